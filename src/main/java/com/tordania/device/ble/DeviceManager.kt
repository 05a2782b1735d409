package com.tordania.device.ble

/**
 * The one manager of the Bluetooth devices the member has bound: one device per MAC address (its
 * connection and battery; a DeviceController, since the app's one Bluetooth link is the DD
 * watch's), and the device in use, the one the phone's calls and
 * notifications and the ECG go to.
 */
object DeviceManager {
    private val devices = LinkedHashMap<String, BleDevice>()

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
    fun getDevice(mac: String): BleDevice = devices.getOrPut(mac.uppercase()) { DeviceController(mac.uppercase()) }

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
        (removed as? DeviceController)?.release()
        if (removed != null && removed == device) device = null
    }
}
