package com.tordania.device.ble

import com.tordania.device.bean.BindDeviceBean
import com.tordania.device.ble.client.VeepooWatchDeviceClient
import com.tordania.device.ble.client.YouHongRingDeviceClient

/**
 * The one manager of the Bluetooth devices the member has bound: one device per MAC address (its
 * connection and battery), the client of its model (a Veepoo watch's, a YouHong ring's, else the
 * DD watch's DeviceController), and the device in use, the one the phone's calls and
 * notifications and the ECG go to.
 */
object DeviceManager {
    private const val VEEPOO_WATCH = "VEEPOO"
    private const val YOUHONG_RING = "YH_RING"
    private val devices = LinkedHashMap<String, BleDevice>()

    /**
     * The bound devices' models by MAC address.
     */
    private val models = HashMap<String, String>()

    /**
     * The device in use; null while none is bound.
     */
    var device: BleDevice? = null
        private set

    fun isBound(): Boolean = device != null

    fun isConnected(): Boolean = device?.isConnected == true

    /**
     * The device with this MAC address, made when first asked for.
     */
    fun getDevice(mac: String): BleDevice = devices.getOrPut(mac.uppercase()) { make(mac.uppercase()) }

    private fun make(mac: String): BleDevice = when (models[mac]) {
        VEEPOO_WATCH -> VeepooWatchDeviceClient(mac)
        YOUHONG_RING -> YouHongRingDeviceClient(mac)
        else -> DeviceController(mac)
    }

    /**
     * The member's bound devices: each MAC address gets the client of its model (a device made
     * before its model was known is made again).
     */
    fun setBoundDevices(beans: List<BindDeviceBean>) {
        for (bean in beans) {
            val mac = bean.mac.uppercase()
            if (models.put(mac, bean.deviceModule) != bean.deviceModule && devices.containsKey(mac)) {
                val wasInUse = device?.mac.equals(mac, ignoreCase = true)
                delete(mac)
                if (wasInUse) use(getDevice(mac))
            }
        }
    }

    /**
     * The device in use, else the first bound Bluetooth device, becomes the one in use and connects.
     */
    fun connectInUse(beans: List<BindDeviceBean>) {
        val mac = device?.mac?.takeIf { inUse -> beans.any { it.mac.equals(inUse, ignoreCase = true) } }
            ?: beans.firstOrNull { it.connection.contains("1") }?.mac ?: return
        connect(mac)
    }

    /**
     * Makes the device the one in use and connects it, unless it is connected.
     */
    fun connect(mac: String) {
        val bleDevice = getDevice(mac)
        use(bleDevice)
        if (!bleDevice.isConnected) bleDevice.connect()
    }

    /**
     * The device with this MAC address, as its screens cast it (DeviceController, a ring client…).
     */
    fun get(mac: String): Any = getDevice(mac)

    fun getClient(mac: String): Any = getDevice(mac)

    /**
     * Makes the device the one in use.
     */
    fun use(bleDevice: BleDevice) {
        devices[bleDevice.mac] = bleDevice
        device = bleDevice
    }

    fun delete(mac: String) {
        val removed = devices.remove(mac.uppercase())
        removed?.release()
        if (removed != null && removed == device) device = null
    }
}
