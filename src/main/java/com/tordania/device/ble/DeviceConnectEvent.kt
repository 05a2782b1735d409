package com.tordania.device.ble

/**
 * A device's Bluetooth connection changed.
 */
class DeviceConnectEvent(val mac: String)
