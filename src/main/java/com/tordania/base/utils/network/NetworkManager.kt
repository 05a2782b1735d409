/*
 * Registers one callback on the device's default network and forwards its events to a single
 * listener slot that screens set and clear; while the slot is empty, events are dropped.
 */
package com.tordania.base.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Watches the device's default network and tells the listener of the screen in front.
 */
object NetworkManager {
    /**
     * One slot: registering replaces the previous listener, and unregistering clears whichever one
     * is set.
     */
    private var listener: NetworkListener? = null

    fun init(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // Wi-Fi wins over cellular when both transports are present.
                val type = when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
                    else -> NetType.OTHER
                }
                listener?.onNetConnected(type)
                // Runs on every capability change, so connected can repeat for the same network.
                listener?.onNetStateChanged(true)
            }

            override fun onLost(network: Network) {
                listener?.onNetStateChanged(false)
            }
        })
    }

    fun registerListener(listener: NetworkListener) {
        this.listener = listener
    }

    fun unregisterListener() {
        listener = null
    }
}
