/*
 * Exposes device binding, remote device settings and remote commands to the UI as a Hilt view
 * model whose every action method runs the matching DeviceRepository call inside the base class's
 * launch block. The repository gets the ResponseLiveData field for that action and posts the
 * outcome into it, so no method returns a value. A screen must observe the matching field before
 * or after calling the method to see the response. Each action writes to its own field; no two
 * methods share one.
 */
package com.tordania.device.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.device.bean.BindDeviceBean
import com.tordania.device.bean.BindDeviceParam
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.bean.PostBoParam
import com.tordania.device.bean.RemoteDeviceAutoMeasureSettingBean
import com.tordania.device.bean.RemoteDeviceContactBean
import com.tordania.device.bean.RemoteDeviceDetailBean
import com.tordania.device.bean.RemoteDeviceIdParam
import com.tordania.device.bean.RemoteDeviceSosBean
import com.tordania.device.bean.DeviceType
import com.tordania.device.repository.DeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this view model and injects the DeviceRepository through the constructor.
 */
@HiltViewModel
class DeviceViewModel @Inject constructor(private val mRepository: DeviceRepository) : BaseViewModel() {

    /**
     * 已绑定的设备
     */
    val bindDevicesResult = ResponseLiveData<List<BindDeviceBean>>()

    //绑定设备
    fun bindDevice(param: BindDeviceParam) {
        launch {
            // The result object goes into the repository call, so a response appears only in
            // bindResult, not as a return value.
            mRepository.bindDevice(param, bindResult)
        }
    }

    /**
     * It is declared after bindDevice. That is fine because all property initializers run during
     * construction, before any method can be called.
     */
    val bindResult = ResponseLiveData<Any>()

    /**
     * 设备列表
     */
    val deviceTypesResult = ResponseLiveData<List<DeviceTypeBean>>()

    /**
     * Delete and edit have separate result fields, so a screen observing both can tell which
     * action a response belongs to.
     */
    fun deleteRemoteDeviceContact(id: String) {
        launch {
            mRepository.deleteRemoteDeviceContact(id, deleteContactResult)
        }
    }

    fun editRemoteDeviceContact(param:RemoteDeviceContactBean) {
        launch {
            mRepository.editRemoteDeviceContact(param, editContactResult)
        }
    }

    fun getBindDevices() {
        launch {
            mRepository.getBindDevices(bindDevicesResult)
        }
    }

    fun getDeviceList() {
        launch {
            mRepository.getDeviceList(deviceTypesResult)
        }
    }

    /**
     * The DeviceType is passed to the repository unchanged, together with the device id.
     */
    fun getRemoteDeviceAutoMeasureSetting(type: DeviceType, deviceId: String) {
        launch {
            mRepository.getRemoteDeviceAutoMeasureSetting(
                type, deviceId, autoMeasureSettingResult
            )
        }
    }

    fun getRemoteDeviceContacts(deviceId: String) {
        launch {
            mRepository.getRemoteDeviceContacts(deviceId, remoteDeviceContactsResult)
        }
    }

    fun getRemoteDeviceDetail(deviceId: String) {
        launch {
            mRepository.getRemoteDeviceDetail(deviceId, remoteDeviceDetailResult)
        }
    }

    fun getRemoteDeviceSosSetting(deviceId: String) {
        launch {
            mRepository.getRemoteDeviceSosSetting(deviceId, sosSettingResult)
        }
    }

    /**
     * 解绑设备
     */
    fun unbindDevice(deviceMac: String) {
        // Unbinding is keyed by the device MAC, while the remote calls below use a device id or a
        // RemoteDeviceIdParam.
        launch {
            mRepository.unbindDevice(deviceMac, unbindResult)
        }
    }

    val unbindResult = ResponseLiveData<Any>()


    /**
     * 关机
     */
    fun remoteDeviceShutdown(param: RemoteDeviceIdParam) {
        // Shutdown, reset and reboot take the same RemoteDeviceIdParam but report to three
        // separate result fields.
        launch {
            mRepository.remoteDeviceShutdown(param, shutdownResult)
        }
    }

    val shutdownResult = ResponseLiveData<Any>()


    /**
     * 重置
     */
    fun remoteDeviceReset(param: RemoteDeviceIdParam) {
        launch {
            mRepository.remoteDeviceReset(param, resetResult)
        }
    }

    val resetResult = ResponseLiveData<Any>()


    /**
     * 重启
     */
    fun remoteDeviceReboot(param: RemoteDeviceIdParam) {
        launch {
            mRepository.remoteDeviceReboot(param, rebootResult)
        }
    }

    val rebootResult = ResponseLiveData<Any>()

    /**
     * 设备详情
     */
    val remoteDeviceDetailResult = ResponseLiveData<RemoteDeviceDetailBean>()

    /**
     * 获取设备测量设置
     */
    val autoMeasureSettingResult = ResponseLiveData<RemoteDeviceAutoMeasureSettingBean>()

    /**
     * 保存测量设置
     */
    fun saveRemoteDeviceAutoMeasureSetting(
        type: DeviceType,
        param: RemoteDeviceAutoMeasureSettingBean
    ) {
        launch {
            // A save result arrives in saveAutoMeasureResult, apart from autoMeasureSettingResult,
            // which holds the fetched setting.
            mRepository.saveRemoteDeviceAutoMeasureSetting(type, param, saveAutoMeasureResult)
        }
    }

    val saveAutoMeasureResult = ResponseLiveData<Any>()


    /**
     * 马上测量
     */
    fun remoteDeviceMeasure(type: DeviceType, param: RemoteDeviceIdParam) {
        launch {
            mRepository.remoteDeviceMeasure(type, param, measureResult)
        }
    }

    val measureResult = ResponseLiveData<Any>()

    /**
     * 拨号与通讯录
     */
    val remoteDeviceContactsResult = ResponseLiveData<List<RemoteDeviceContactBean>>()


    /**
     * Delete and edit results carry Any, so observers should not depend on the payload type.
     */
    val deleteContactResult = ResponseLiveData<Any>()
    val editContactResult = ResponseLiveData<Any>()

    /**
     * SOS设置
     */
    val sosSettingResult = ResponseLiveData<RemoteDeviceSosBean>()

    /**
     * SOS设置
     */
    fun setRemoteDeviceSosSetting(param: RemoteDeviceSosBean) {
        // Writing the SOS setting reports to setSosResult, while reading it fills
        // sosSettingResult.
        launch {
            mRepository.setRemoteDeviceSosSetting(param, setSosResult)
        }
    }

    val setSosResult = ResponseLiveData<Any>()

    /**
     * 上推数据
     */
    fun postBo(param: PostBoParam) {
        launch {
            mRepository.postBo(param, postBoResult)
        }
    }

    /**
     * Unlike the other write results, this one is typed String.
     */
    val postBoResult = ResponseLiveData<String>()

}
