package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tordania.common.manager.TimeProvider

/**
 * When no userId is supplied, it defaults to the logged-in user's id.
 */
@JsonClass(generateAdapter = true)
data class UnbindDeviceParam(
    @Json(name = "deviceMac") val deviceMac:String,
    @Json(name = "userId") val userId: String = TimeProvider.getUserInfo()?.id ?: ""
)
