package com.tordania.device.ble

/**
 * Changes a watch's face.
 */
interface DialHelper {
    fun isReady(): Boolean

    fun selectDial(position: Int)
}
