package com.tordania.device.ble.client

import com.tordania.device.ble.BleDevice
import com.veepoo.protocol.VPOperateManager

/**
 * The Veepoo watch: linked through the Veepoo SDK (connected when asked, while the watch is in
 * range); its screens talk to the watch through the SDK's manager.
 */
class VeepooWatchDeviceClient(mac: String) : BleDevice(mac) {

    private val sdk get() = VPOperateManager.getInstance()

    override val isConnected: Boolean
        get() {
            if (!sdk.isDeviceConnected(mac)) sdk.connectDevice(mac) { }
            return sdk.isDeviceConnected(mac)
        }

    override fun connect() {
        sdk.connectDevice(mac) { }
    }

    fun observeBattery(callback: (Int) -> Unit) {
        sdk.readBattery({ }) {
            onBatteryLevel(it)
            callback(it)
        }
    }

    fun reset(callback: (Boolean) -> Unit) {
        sdk.resetDevice { callback(it == 0) }
    }
}
