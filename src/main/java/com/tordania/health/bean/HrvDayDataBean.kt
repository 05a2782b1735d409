/*
 * Describes one JSON object of summary figures (average, minimum, maximum, level, four size counts
 * and a text field) plus a list of Detail records and a list of GroupData entries. Every property
 * is nullable, so a key that is missing or null in the JSON becomes null here instead of failing
 * decoding.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HrvDayDataBean(
    @Json(name = "avgValue") val avgValue: Int?,
    @Json(name = "desc") val desc: String?,
    @Json(name = "detailList") val detailList: List<Detail>?,
    @Json(name = "excellentSize") val excellentSize: Int?,
    @Json(name = "goodSize") val goodSize: Int?,
    @Json(name = "groupDataList") val groupDataList: List<GroupData?>?,
    @Json(name = "level") val level: Int?,
    @Json(name = "lowSize") val lowSize: Int?,
    @Json(name = "maxValue") val maxValue: Int?,
    @Json(name = "minValue") val minValue: Int?,
    @Json(name = "normalSize") val normalSize: Int?
) {
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "hrv") val hrv: Int?,
        @Json(name = "level") val level: Int?,
        @Json(name = "recordDateStr") val recordDateStr: String?,
        @Json(name = "recordDate") val recordDate: String?
    )

    /**
     * Element type of groupDataList; that list's element type allows null entries, while
     * detailList's does not.
     */
    @JsonClass(generateAdapter = true)
    data class GroupData(
        @Json(name = "dateStr") val dateStr: String?,
        @Json(name = "maxValue") val maxValue: Int?,
        @Json(name = "minValue") val minValue: Int?
    )
}
