package com.tordania.device.ble

/**
 * What a device sent, as the SDK parsed it: dataType, dataEnd and dicData.
 */
class DeviceDataEvent(val mac: String, private val map: Map<String, Any?>) {
    fun data(): Map<String, Any?> = map
}
