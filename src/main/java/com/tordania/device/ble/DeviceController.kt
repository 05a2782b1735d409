/*
 * Controls one watch identified by mac. Settings and queries go through DdDeviceManager, and raw
 * commands go through BleManage. Answers come back later as EventBus events, which this instance
 * keeps only when they match its address. A query first stores its callback, then asks the watch,
 * and onDeviceData delivers the answer. The instance subscribes in init and stays subscribed until
 * release is called. Every data event for this address is also reposted as a DeviceDataEvent.
 */
package com.tordania.device.ble

import com.jstyle.blesdk2025.Util.BleSDK
import com.tordania.base.utils.postEvent
import com.tordania.ui.device.event.BleByteEvent
import com.tordania.ui.device.event.BleConnectEvent
import com.tordania.ui.device.event.BleDataEvent
import com.tordania.util.BleManage
import com.tordania.util.DdDeviceManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The DD watch: the J-Style watch the app's Bluetooth service links to. Its commands go through
 * the DD version's DdDeviceManager; its answers come back as that service's data events and reach
 * whoever asked for them.
 */
class DeviceController(mac: String) : WatchDevice(mac), DialHelper, EcgDevice {

    /**
     * There is one slot per kind of answer. A second observe call before the answer arrives
     * replaces the first caller's callback, and the first caller then hears nothing.
     */
    private var settingsCallback: ((Map<String, Any?>) -> Unit)? = null
    private var batteryCallback: ((Int) -> Unit)? = null
    private var firmwareCallback: ((String) -> Unit)? = null
    private var resetCallback: ((Boolean) -> Unit)? = null

    init {
        EventBus.getDefault().register(this)
    }

    override fun release() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Looked up on every use rather than kept.
     */
    private val manager get() = DdDeviceManager.getInstance()

    override fun notifyDevice(title: String, text: String, type: Int) = manager.sendNotifyData(title, text, type)

    fun setWristWake(on: Boolean) = manager.setWristOnEnable(on)

    fun set24HourEnabled(enabled: Boolean) = manager.setTimeMode(enabled)

    fun setChineseLanguage(chinese: Boolean) = manager.setLanguage(chinese)

    fun setScreenBrightness(level: Int) = manager.setScreenBright(level)

    override fun isReady(): Boolean = isConnected

    override fun supportsEcg(): Boolean = true

    override fun sendCommand(command: ByteArray) {
        // Does nothing when BleManage.getInstance() is null. The bytes go over whatever link
        // BleManage holds, without checking it against mac.
        BleManage.getInstance()?.sendValue(command)
    }

    override fun stopMeasuring() = sendCommand(BleSDK.stopEcgPPg())

    override fun selectDial(position: Int) = manager.setWatchDial(position)

    /**
     * The watch's settings (its device-info map: wristOn, timeUnit, ChineseOrEnglish, dialinterface…).
     */
    fun observeSettings(callback: (Map<String, Any?>) -> Unit) {
        // The callback is stored before the request, so an answer that arrives quickly still finds
        // it.
        settingsCallback = callback
        manager.getDeviceInfo()
    }

    fun observeBattery(callback: (Int) -> Unit) {
        batteryCallback = callback
        manager.getBatteryPower()
    }

    fun observeFirmware(callback: (String) -> Unit) {
        firmwareCallback = callback
        manager.getDeviceVersion()
    }

    fun resetDevice(callback: (Boolean) -> Unit) {
        resetCallback = callback
        manager.resetDevice()
    }

    /**
     * The link's connection changed (an empty address: the phone's Bluetooth was turned off).
     */
    @Subscriber
    fun onConnectionChanged(event: BleConnectEvent) {
        // A null or empty address makes every controller post its own DeviceConnectEvent.
        // Otherwise the addresses must match, ignoring letter case.
        if (event.mac.isNullOrEmpty() || mac.equals(event.mac, ignoreCase = true)) postEvent(DeviceConnectEvent(mac))
    }

    @Suppress("UNCHECKED_CAST")
    @Subscriber
    fun onDeviceData(event: BleDataEvent) {
        if (!mac.equals(event.address, ignoreCase = true)) return
        // If dicData is not a map, data is null. Types 4, 9 and 11 then call nothing, but type 12
        // and the repost below still happen.
        val data = event.map["dicData"] as? Map<String, Any?>
        // "4" device info, "9" battery level, "11" firmware version, "12" reset done
        when (event.map["dataType"]) {
            "4" -> data?.let { settingsCallback?.invoke(it) }
            "9" -> (data?.get("batteryLevel") as? String)?.toIntOrNull()?.let {
                // For example, a batteryLevel of "85" becomes 85 and goes first to onBatteryLevel,
                // then to batteryCallback. "85%" or a non-string value reaches neither.
                onBatteryLevel(it)
                batteryCallback?.invoke(it)
            }
            "11" -> (data?.get("deviceVersion") as? String)?.let { firmwareCallback?.invoke(it) }
            "12" -> resetCallback?.invoke(true)
        }
        // Posted after the callbacks, including for data types not handled above.
        postEvent(DeviceDataEvent(mac, event.map))
    }

    @Subscriber
    fun onDeviceBytes(event: BleByteEvent) {
        // The bytes are passed on unchanged, wrapped with this controller's own mac.
        if (mac.equals(event.address, ignoreCase = true)) postEvent(ByteEvent(mac, event.bytes))
    }
}
