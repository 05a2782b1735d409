package com.tordania.device.event

/**
 * The device with this MAC address was unbound.
 */
class DeviceDeletedEvent(val mac: String)
