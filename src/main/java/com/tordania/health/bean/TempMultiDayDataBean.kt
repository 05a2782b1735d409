/*
 * Moshi maps JSON objects onto these classes. The outer record holds summary figures and a
 * detailList of Detail entries, and each entry has its own figures and a recordDate. Every
 * property is nullable, so a missing or null key gives null instead of an error.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * json解析
 *
 */
@JsonClass(generateAdapter = true)
data class TempMultiDayDataBean(
    @Json(name = "avgRature") val avgRature: Double?,
    @Json(name = "desc") val desc: String?,
    @Json(name = "detailList") val detailList: List<Detail>?,
    @Json(name = "level") val level: Int?,
    @Json(name = "lightSize") val lightSize: Int?,
    @Json(name = "maxRature") val maxRature: Double?,
    @Json(name = "minRature") val minRature: Double?,
    @Json(name = "severeSize") val severeSize: Int?
) {
    /**
     * Detail holds avgRature as a Float, while the outer record uses a Double, so the same key is
     * read through a different adapter at each level.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "avgRature") val avgRature: Float?,
        @Json(name = "desc") val desc: String?,
        @Json(name = "level") val level: Int?,
        @Json(name = "lightSize") val lightSize: Int?,
        @Json(name = "maxRature") val maxRature: Double?,
        @Json(name = "minRature") val minRature: Double?,
        @Json(name = "recordDate") val recordDate: String?,
        @Json(name = "severeSize") val severeSize: Int?
    )
}
