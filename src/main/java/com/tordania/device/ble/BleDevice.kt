package com.tordania.device.ble

import com.tordania.util.BleManage

/**
 * A bound Bluetooth device: connected while the phone's BLE link to its address is up; reports its
 * battery level to whoever asked for it.
 */
open class BleDevice(val mac: String) {

    private var batteryLevelCallback: ((Int) -> Unit)? = null

    open val isConnected: Boolean
        get() = BleManage.getInstance()?.getBleBind() != null && BleManage.getInstance().isConnected(mac)

    fun setBatteryLevelCallback(callback: (Int) -> Unit) {
        batteryLevelCallback = callback
    }

    /**
     * A battery level the device reported.
     */
    fun onBatteryLevel(level: Int) {
        batteryLevelCallback?.invoke(level)
    }

    /**
     * Opens the phone's Bluetooth link to the device (the app's one link: a device it held is dropped).
     */
    open fun connect() {
        BleManage.getInstance()?.connect(mac)
    }

    open fun isBusy(): Boolean = false

    open fun supportsEcg(): Boolean = false

    open fun stopMeasuring() {}

    /**
     * The device is deleted: it stops listening for its link's events.
     */
    open fun release() {}
}
