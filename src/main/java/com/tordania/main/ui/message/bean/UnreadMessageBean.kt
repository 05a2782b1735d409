package com.tordania.main.ui.message.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unread messages of one message type.
 */
@JsonClass(generateAdapter = true)
data class UnreadMessageBean(
    @Json(name = "count")
    val count: Int,
    @Json(name = "countShowValue")
    val countShowValue: String?,
    @Json(name = "type")
    val type: Int?
)
