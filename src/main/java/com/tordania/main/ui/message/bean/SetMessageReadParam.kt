package com.tordania.main.ui.message.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Marks messages read: one message by id, or a whole category of the user's when id is null.
 */
@JsonClass(generateAdapter = true)
data class SetMessageReadParam(
    @Json(name = "id") val id: String?,
    @Json(name = "category") val category: Int?,
    @Json(name = "userId") val userId: String,
)
