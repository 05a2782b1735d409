package com.tordania.main.ui.message.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an item missing any key still parses with that field as null.
 */
@JsonClass(generateAdapter = true)
data class CategoryMessageBean(
    @Json(name = "category")
    var category: Int?,
    @Json(name = "categoryTitle")
    var categoryTitle: String?,
    @Json(name = "content")
    var content: String?,
    @Json(name = "count")
    var count: Int?,
    @Json(name = "countShowValue")
    var countShowValue: String?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "lastSendTime")
    var lastSendTime: String?,
    @Json(name = "lastSendTimeShowValue")
    var lastSendTimeShowValue: String?
)
