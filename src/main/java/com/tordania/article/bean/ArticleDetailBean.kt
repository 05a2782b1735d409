/*
 * Holds one article's details as decoded from a JSON object, with each property bound to a key by
 * @Json. The generateAdapter flag makes Moshi use a generated adapter for this type. The four
 * String? properties may be null, and every other property is required.
 */
package com.tordania.article.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * The favorite and praise flags are kept as Int rather than Boolean, so callers compare the
 * numbers themselves.
 */
data class ArticleDetailBean(

    @Json(name = "author")
    val author: String?,
    @Json(name = "channelId")
    val channelId: Int,
    @Json(name = "contentUrl")
    val contentUrl: String,
    @Json(name = "digest")
    val digest: String?,
    @Json(name = "favorites")
    val favorites: Int,
    @Json(name = "id")
    val id: String,
    @Json(name = "isFavorite")
    val isFavorite: Int,
    @Json(name = "isPraised")
    val isPraised: Int,
    @Json(name = "listImage")
    val listImage: String,
    @Json(name = "praises")
    val praises: Int,
    @Json(name = "publishDate")
    val publishDate: String,
    @Json(name = "source")
    val source: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "mediaPath")
    val mediaPath: String?

)
