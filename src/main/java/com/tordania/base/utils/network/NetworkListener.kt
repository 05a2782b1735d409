package com.tordania.base.utils.network

/**
 * Told by NetworkManager when the device gets a network, and when it loses or regains one.
 */
interface NetworkListener {
    fun onNetConnected(type: NetType)

    fun onNetStateChanged(isVisible: Boolean)
}
