package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tordania.common.manager.TimeProvider

/**
 * An absent userId is filled from TimeProvider.userProvider() each time an instance is built.
 */
@JsonClass(generateAdapter = true)
data class BindDeviceListParam(
    @Json(name = "userId")
    val userId: String = TimeProvider.userProvider().getUserId()
)
