package com.tordania.main.ui.message.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One message of a category's list; every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class MessageBean(
    @Json(name = "id") val idValue: String?,
    @Json(name = "title") val titleValue: String?,
    @Json(name = "content") val contentValue: String?,
    @Json(name = "sendTime") val sendTimeValue: String?,
    @Json(name = "category") val categoryValue: Int?,
)
