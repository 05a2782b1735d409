package com.tordania.device.ble.client

import com.jstyle.blesdk2301.Util.BleSDK
import com.tordania.base.utils.postEvent
import com.tordania.device.ble.BleDevice
import com.tordania.device.ble.DeviceConnectEvent
import com.tordania.device.ble.DeviceDataEvent
import com.tordania.ui.device.event.BleConnectEvent
import com.tordania.ui.device.event.BleDataEvent
import com.tordania.util.BleManage
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The YouHong ring: a J-Style ring (blesdk2301) on the app's one Bluetooth link. Its commands go
 * out over that link; its answers come back as the link's data events and go on to its screens as
 * DeviceDataEvents.
 */
class YouHongRingDeviceClient(mac: String) : BleDevice(mac) {

    private var batteryCallback: ((Int) -> Unit)? = null
    private var resetCallback: (() -> Unit)? = null

    init {
        EventBus.getDefault().register(this)
    }

    override fun release() {
        EventBus.getDefault().unregister(this)
    }

    fun send(command: ByteArray) {
        BleManage.getInstance()?.sendValue(command)
    }

    fun observeBattery(callback: (Int) -> Unit) {
        batteryCallback = callback
        send(BleSDK.GetDeviceBatteryLevel())
    }

    fun reset(callback: () -> Unit) {
        resetCallback = callback
        send(BleSDK.Reset())
    }

    /**
     * The link's connection changed (an empty address: the phone's Bluetooth was turned off).
     */
    @Subscriber
    fun onConnectionChanged(event: BleConnectEvent) {
        if (event.mac.isNullOrEmpty() || mac.equals(event.mac, ignoreCase = true)) postEvent(DeviceConnectEvent(mac))
    }

    @Suppress("UNCHECKED_CAST")
    @Subscriber
    fun onDeviceData(event: BleDataEvent) {
        if (!mac.equals(event.address, ignoreCase = true)) return
        // "9" battery level, "12" reset done
        when (event.map["dataType"]) {
            "9" -> ((event.map["dicData"] as? Map<String, Any?>)?.get("batteryLevel") as? String)?.toIntOrNull()?.let {
                onBatteryLevel(it)
                batteryCallback?.invoke(it)
            }
            "12" -> resetCallback?.invoke()
        }
        postEvent(DeviceDataEvent(mac, event.map))
    }
}
