package com.tordania.device.bean

/**
 * What a remote device measures; picks the back end's path for measuring now and for its
 * automatic measurement.
 */
enum class DeviceType(val path: String) {
    BLOOD_PRESSURE("bp"),
    BLOOD_OXYGEN("bo"),
    HEART_RATE("heart-rate"),
    TEMPERATURE("temperature")
}
