/*
 * Describes one page of a health-education video list as read from JSON by Moshi. An outer page
 * record holds the paging numbers and a list of Item entries, and each Item carries the display,
 * media and counter fields of one piece of content. Only items, pageIndex and pageSize are
 * non-null, so a page without them cannot be built.
 */
package com.tordania.article.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to true, Moshi uses the adapter class HealthEduVideoListBeanJsonAdapter
 * in this package instead of reading the fields by reflection.
 */
@JsonClass(generateAdapter = true)
data class HealthEduVideoListBean(
    @Json(name = "id")
    val id: String?,
    @Json(name = "items")
    val items: List<Item>,
    @Json(name = "pageIndex")
    val pageIndex: Int,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?
) {
    /**
     * Every Item property is nullable, so a missing or null key in an entry never fails parsing.
     * Flags such as isFavorite and isPraised are kept as the Int value sent, not as a Boolean.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "author")
        val author: String?,
        @Json(name = "bgMusicUrl")
        val bgMusicUrl: String?,
        @Json(name = "channelId")
        val channelId: Int?,
        @Json(name = "contentClass")
        val contentClass: String?,
        @Json(name = "contentMark")
        val contentMark: String?,
        @Json(name = "contentType")
        val contentType: String?,
        @Json(name = "contentUrl")
        val contentUrl: String?,
        @Json(name = "digest")
        val digest: String?,
        @Json(name = "favorites")
        val favorites: Int?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "isFavorite")
        val isFavorite: Int?,
        @Json(name = "isPraised")
        val isPraised: Int?,
        @Json(name = "listImage")
        val listImage: String?,
        @Json(name = "mediaPath")
        val mediaPath: String?,
        @Json(name = "praises")
        val praises: Int?,
        @Json(name = "publishDate")
        val publishDate: String?,
        @Json(name = "source")
        val source: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "topUrl")
        val topUrl: String?,
        @Json(name = "videoChannelContent")
        val videoChannelContent:Boolean?,
        @Json(name = "views")
        val views: Int?

    )
}
