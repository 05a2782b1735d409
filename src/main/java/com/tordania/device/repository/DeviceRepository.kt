/*
 * Hands each DeviceApi call, together with the ResponseLiveData the caller passes in, to
 * BaseRepository.request, so every method has the same shape: a suspend call, one LiveData, one
 * lambda. The repository fills in the fixed parts so callers cannot get them wrong: default list
 * params, the command name for reboot, reset and shutdown, and DeviceType.path for the measurement
 * calls. The view model is the caller; the screens shown observe its result LiveData.
 */
package com.tordania.device.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.device.bean.BindDeviceBean
import com.tordania.device.bean.BindDeviceListParam
import com.tordania.device.bean.BindDeviceParam
import com.tordania.device.bean.DeviceListParam
import com.tordania.device.bean.DeviceType
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.bean.PostBoParam
import com.tordania.device.bean.RemoteDeviceAutoMeasureSettingBean
import com.tordania.device.bean.RemoteDeviceContactBean
import com.tordania.device.bean.RemoteDeviceDetailBean
import com.tordania.device.bean.RemoteDeviceIdParam
import com.tordania.device.bean.RemoteDeviceSosBean
import com.tordania.device.bean.UnbindDeviceParam
import com.tordania.device.net.DeviceApi
import javax.inject.Inject

/**
 * Built by injection with no arguments; all state is the lazily made API proxy.
 */
class DeviceRepository @Inject constructor() : BaseRepository() {
    /**
     * Created on the first call and then shared by every method of this instance.
     */
    private val api by lazy { ApiClient.create(DeviceApi::class.java) }

    /**
     * The list params are built here with their defaults, so callers pass only the LiveData.
     */
    suspend fun getDeviceList(liveData: ResponseLiveData<List<DeviceTypeBean>>) =
        request(liveData) { api.getDeviceList(DeviceListParam()) }

    suspend fun bindDevice(param: BindDeviceParam, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.bindDevice(param) }

    suspend fun getBindDevices(liveData: ResponseLiveData<List<BindDeviceBean>>) =
        request(liveData) { api.getBindDevices(BindDeviceListParam()) }

    /**
     * Takes only the MAC, which for a device bound by IMEI is the IMEI, and wraps it in
     * UnbindDeviceParam.
     */
    suspend fun unbindDevice(deviceMac: String, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.unbindDevice(UnbindDeviceParam(deviceMac)) }

    suspend fun getRemoteDeviceDetail(deviceId: String, liveData: ResponseLiveData<RemoteDeviceDetailBean>) =
        request(liveData) { api.getRemoteDeviceDetail(deviceId) }

    /**
     * Reboot, reset and shutdown share one endpoint and differ only in the literal passed as
     * command; each has its own method so that each can report into its own LiveData.
     */
    suspend fun remoteDeviceReboot(param: RemoteDeviceIdParam, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.remoteDeviceCommand("reboot", param) }

    suspend fun remoteDeviceReset(param: RemoteDeviceIdParam, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.remoteDeviceCommand("reset", param) }

    suspend fun remoteDeviceShutdown(param: RemoteDeviceIdParam, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.remoteDeviceCommand("shutdown", param) }

    /**
     * The enum is turned into its path string here; for example the detail screen's blood pressure
     * row leads to DeviceType.BLOOD_PRESSURE.path in the URL.
     */
    suspend fun remoteDeviceMeasure(type: DeviceType, param: RemoteDeviceIdParam, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.remoteDeviceMeasure(type.path, param) }

    suspend fun getRemoteDeviceContacts(deviceId: String, liveData: ResponseLiveData<List<RemoteDeviceContactBean>>) =
        request(liveData) { api.getRemoteDeviceContacts(deviceId) }

    /**
     * Used both for new contacts and for edits; the bean alone tells the back end which.
     */
    suspend fun editRemoteDeviceContact(param: RemoteDeviceContactBean, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.editRemoteDeviceContact(param) }

    suspend fun deleteRemoteDeviceContact(id: String, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.deleteRemoteDeviceContact(id) }

    suspend fun getRemoteDeviceSosSetting(deviceId: String, liveData: ResponseLiveData<RemoteDeviceSosBean>) =
        request(liveData) { api.getRemoteDeviceSosSetting(deviceId) }

    suspend fun setRemoteDeviceSosSetting(param: RemoteDeviceSosBean, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.setRemoteDeviceSosSetting(param) }

    /**
     * type and deviceId are passed on by name to the two path parameters.
     */
    suspend fun getRemoteDeviceAutoMeasureSetting(type: DeviceType, deviceId: String,
                                                  liveData: ResponseLiveData<RemoteDeviceAutoMeasureSettingBean>) =
        request(liveData) { api.getRemoteDeviceAutoMeasureSetting(type.path, deviceId) }

    suspend fun saveRemoteDeviceAutoMeasureSetting(type: DeviceType, param: RemoteDeviceAutoMeasureSettingBean,
                                                   liveData: ResponseLiveData<Any>) =
        request(liveData) { api.saveRemoteDeviceAutoMeasureSetting(type.path, param) }

    /**
     * The only call here whose LiveData carries a String.
     */
    suspend fun postBo(param: PostBoParam, liveData: ResponseLiveData<String>) =
        request(liveData) { api.postBo(param) }
}
