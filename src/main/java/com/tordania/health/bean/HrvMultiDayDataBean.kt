/*
 * Holds the decoded multi-day payload as plain values plus two nested lists, each bound to the
 * JSON key in its @Json annotation. Every property is nullable, so an absent key yields null
 * rather than a failure.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look up the generated HrvMultiDayDataBeanJsonAdapter instead
 * of using reflection.
 */
@JsonClass(generateAdapter = true)
data class HrvMultiDayDataBean(
        @Json(name = "avgValue") val avgValue: Int?,
        @Json(name = "desc") val desc: String?,
        @Json(name = "detailList") val detailList: List<Detail>?,
        @Json(name = "excellentSize") val excellentSize: Int?,
        @Json(name = "goodSize") val goodSize: Int?,
        @Json(name = "groupDataList") val groupDataList: List<GroupData>?,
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

    @JsonClass(generateAdapter = true)
    data class GroupData(
            @Json(name = "dateStr") val dateStr: String?,
            @Json(name = "maxValue") val maxValue: Int?,
            @Json(name = "minValue") val minValue: Int?
    )
}
