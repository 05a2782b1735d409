package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tordania.common.manager.TimeProvider

/**
 * An absent userId is filled from the logged-in user (TimeProvider.getUserInfo()) each time an instance is built.
 */
@JsonClass(generateAdapter = true)
data class BindDeviceListParam(
    @Json(name = "userId")
    val userId: String = TimeProvider.getUserInfo()?.id ?: ""
)
