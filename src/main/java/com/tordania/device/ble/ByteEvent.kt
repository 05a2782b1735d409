package com.tordania.device.ble

/**
 * Raw bytes a device sent (the ECG's 0xAA sample frames).
 */
class ByteEvent(val mac: String, val bytes: ByteArray)
