package com.tordania.device.ble

import com.tordania.util.DdDeviceManager

/**
 * The DD watch: the J-Style watch the app's Bluetooth service links to. Its commands go through
 * the DD version's DdDeviceManager.
 */
class DeviceController(mac: String) : WatchDevice(mac) {

    override fun notifyDevice(title: String, text: String, type: Int) {
        DdDeviceManager.getInstance().sendNotifyData(title, text, type)
    }
}
