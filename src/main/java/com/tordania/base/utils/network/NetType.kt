package com.tordania.base.utils.network

/**
 * The kind of network the device is connected through.
 */
enum class NetType {
    WIFI,
    MOBILE,
    OTHER
}
