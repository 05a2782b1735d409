/*
 * Holds a multi-day summary parsed from JSON, with average, maximum and minimum concentration plus
 * a level, and one Detail per record. Every field is nullable, so absent keys leave null.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoMultiDayDataBean(

    @Json(name = "avgConcen")
    val avgConcen: Double?,

    @Json(name = "detailList")
    val detailList: List<Detail>?,

    @Json(name = "level")
    val level: Int?,

    @Json(name = "maxConcen")
    val maxConcen: Double?,

    @Json(name = "minConcen")
    val minConcen: Double?,

) {
    /**
     * The Detail average is a Float, while the outer bean uses Double for its averages.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(

        @Json(name = "avgConcen")
        val avgConcen: Float?,

        @Json(name = "level")
        val level: Int?,

        @Json(name = "recordTime")
        val recordTime: String?,

        @Json(name = "week")
        val week: String?,

        )
}
