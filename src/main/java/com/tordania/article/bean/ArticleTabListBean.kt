package com.tordania.article.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The article channels under a parent channel: one tab each.
 */
@JsonClass(generateAdapter = true)
data class ArticleTabListBean(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "items") val items: List<Item>
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String
    )
}
