package com.tordania.device.ble

/**
 * A watch or ring that shows the phone's calls and notifications.
 */
abstract class WatchDevice(mac: String) : BleDevice(mac) {

    /**
     * type: 0 an incoming call, 0xFF the call answered or ended, else the app's notification kind.
     */
    abstract fun notifyDevice(title: String, text: String, type: Int)
}
