package com.tordania.device.ble

/**
 * A device that measures an ECG: the ECG screen sends it the SDK's start and stop commands.
 */
interface EcgDevice {
    fun sendCommand(command: ByteArray)
}
