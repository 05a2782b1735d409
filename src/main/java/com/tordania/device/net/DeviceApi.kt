/*
 * Retrofit builds the implementation: each suspend method is one back-end call whose reply is
 * unwrapped from a BaseResponse envelope. Names in braces in a path are filled from the @Path
 * argument of the same name, and @Body objects are sent as the request body. DeviceRepository is
 * the only caller shown; it fixes some of these arguments (command names, DeviceType paths, empty
 * list params) so that screens never pass them.
 */
package com.tordania.device.net

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.device.bean.BindDeviceBean
import com.tordania.device.bean.BindDeviceListParam
import com.tordania.device.bean.BindDeviceParam
import com.tordania.device.bean.DeviceListParam
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.bean.PostBoParam
import com.tordania.device.bean.RemoteDeviceAutoMeasureSettingBean
import com.tordania.device.bean.RemoteDeviceContactBean
import com.tordania.device.bean.RemoteDeviceDetailBean
import com.tordania.device.bean.RemoteDeviceIdParam
import com.tordania.device.bean.RemoteDeviceSosBean
import com.tordania.device.bean.UnbindDeviceParam
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The back end's calls for devices: the models one can add, binding, and the remote (4G) devices'
 * settings and commands.
 */
interface DeviceApi {
    /**
     * The repository sends a default-built DeviceListParam here.
     */
    @POST("memberapi/device/types")
    suspend fun getDeviceList(@Body param: DeviceListParam): BaseResponse<List<DeviceTypeBean>>

    @POST("memberapi/device/bind")
    suspend fun bindDevice(@Body param: BindDeviceParam): BaseResponse<Any>

    /**
     * Each returned bean carries the mac, deviceModule and connection that DeviceManager reads to
     * pick a client and the device to connect.
     */
    @POST("memberapi/device/bind/list")
    suspend fun getBindDevices(@Body param: BindDeviceListParam): BaseResponse<List<BindDeviceBean>>

    /**
     * The device is named by its MAC; for a remote device that field holds the IMEI it was bound
     * with.
     */
    @POST("memberapi/device/unbind")
    suspend fun unbindDevice(@Body param: UnbindDeviceParam): BaseResponse<Any>

    /**
     * deviceId is put into the path, so it must not be empty or the URL loses a segment.
     */
    @GET("memberapi/device/remote/{deviceId}")
    suspend fun getRemoteDeviceDetail(@Path("deviceId") deviceId: String): BaseResponse<RemoteDeviceDetailBean>

    /**
     * command: reboot, reset or shutdown.
     */
    @POST("memberapi/device/remote/command/{command}")
    suspend fun remoteDeviceCommand(@Path("command") command: String, @Body param: RemoteDeviceIdParam): BaseResponse<Any>

    /**
     * type is DeviceType.path, passed in by the repository; the body names the device.
     */
    @POST("memberapi/device/remote/measure/{type}")
    suspend fun remoteDeviceMeasure(@Path("type") type: String, @Body param: RemoteDeviceIdParam): BaseResponse<Any>

    @GET("memberapi/device/remote/{deviceId}/contacts")
    suspend fun getRemoteDeviceContacts(@Path("deviceId") deviceId: String): BaseResponse<List<RemoteDeviceContactBean>>

    /**
     * Adding and editing both go through this call; the contacts screen uses it for a new blank
     * contact and for an edited copy.
     */
    @POST("memberapi/device/remote/contact")
    suspend fun editRemoteDeviceContact(@Body param: RemoteDeviceContactBean): BaseResponse<Any>

    /**
     * The contact is removed by its own id, not by the device's id.
     */
    @DELETE("memberapi/device/remote/contact/{id}")
    suspend fun deleteRemoteDeviceContact(@Path("id") id: String): BaseResponse<Any>

    /**
     * Read and write of the SOS setting use the same bean type, so a loaded bean can be sent back
     * as it is.
     */
    @GET("memberapi/device/remote/{deviceId}/sos")
    suspend fun getRemoteDeviceSosSetting(@Path("deviceId") deviceId: String): BaseResponse<RemoteDeviceSosBean>

    @POST("memberapi/device/remote/sos")
    suspend fun setRemoteDeviceSosSetting(@Body param: RemoteDeviceSosBean): BaseResponse<Any>

    /**
     * Retrofit matches path arguments by name, so type and deviceId may stand in either order in
     * the parameter list.
     */
    @GET("memberapi/device/remote/{deviceId}/auto-measure/{type}")
    suspend fun getRemoteDeviceAutoMeasureSetting(@Path("type") type: String, @Path("deviceId") deviceId: String): BaseResponse<RemoteDeviceAutoMeasureSettingBean>

    /**
     * The body holds the device and the edited values; the measurement kind travels only in the
     * path.
     */
    @POST("memberapi/device/remote/auto-measure/{type}")
    suspend fun saveRemoteDeviceAutoMeasureSetting(@Path("type") type: String, @Body param: RemoteDeviceAutoMeasureSettingBean): BaseResponse<Any>

    /**
     * The only write here whose reply body is a String instead of Any.
     */
    @POST("memberapi/device/data/bo")
    suspend fun postBo(@Body param: PostBoParam): BaseResponse<String>
}
