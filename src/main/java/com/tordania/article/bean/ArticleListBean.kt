/*
 * Models one page of articles read from JSON: the page's id, title, index and size, plus its list
 * of items. Each item holds counters, flags stored as integers, and two fields that may be null.
 */
package com.tordania.article.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleListBean(
    @Json(name = "id") val id: String,
    @Json(name = "items") val items: List<Item>,
    @Json(name = "pageIndex") val pageIndex: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "title") val title: String
) {
    /**
     * Only listImage and source accept null; every other field must be present with a non-null
     * value.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "channelId") val channelId: Int,
        @Json(name = "favorites") val favorites: Int,
        @Json(name = "id") val id: String,
        @Json(name = "isFavorite") val isFavorite: Int,
        @Json(name = "isPraised") val isPraised: Int,
        @Json(name = "listImage") val listImage: String?,
        @Json(name = "praises") val praises: Int,
        @Json(name = "publishDate") val publishDate: String,
        @Json(name = "source") val source: String?,
        @Json(name = "title") val title: String
    )
}
