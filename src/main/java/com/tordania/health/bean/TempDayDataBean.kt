/*
 * Holds a record that Moshi reads and writes as JSON: top-level fields plus a nested list of
 * Detail entries. Every field is nullable, so an absent or null JSON value gives null instead of
 * an error.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempDayDataBean(
        @Json(name = "avgRature")
        val avgRature: Float?,
        @Json(name = "desc")
        val desc: String?,
        @Json(name = "boList")
        val detailList: List<Detail>?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "lightSize")
        val lightSize: Int?,
        @Json(name = "maxRature")
        val maxRature: Float?,
        @Json(name = "minRature")
        val minRature: Float?,
        @Json(name = "recordDate")
        val recordDate: String?,
        @Json(name = "severeSize")
        val severeSize: Int?
) {
    /**
     * Entries of detailList, read and written through Moshi's List adapter for this type.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
            @Json(name = "currRature")
            val currRature: Float?,
            @Json(name = "desc")
            val desc: String?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "level")
            val level: Int?,
            @Json(name = "recordMode")
            val recordMode: Int?,
            @Json(name = "recordTime")
            val recordTime: String?,
            @Json(name = "remark")
            val remark: String?
    )
}
