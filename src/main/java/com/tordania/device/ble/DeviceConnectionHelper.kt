package com.tordania.device.ble

import com.tordania.device.bean.BindDeviceBean

/**
 * What follows when a bound Bluetooth device is found connected: it becomes the device in use.
 */
object DeviceConnectionHelper {
    fun onConnected(bean: BindDeviceBean) {
        DeviceManager.use(DeviceManager.getDevice(bean.mac))
    }
}
