/*
 * Declares a multi-day water summary, with a Detail entry for each date, as Moshi data classes.
 * Every property is nullable, so absent keys become null. The @Json names fix the JSON keys.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaterMultiDayDataBean(
    @Json(name = "dateDisqualifiedCount")
    val dateDisqualifiedCount: Int?,
    @Json(name = "dateMaxCapacity")
    val dateMaxCapacity: Int?,
    @Json(name = "dateMinCapacity")
    val dateMinCapacity: Int?,
    @Json(name = "dateQualifiedCount")
    val dateQualifiedCount: Int?,
    @Json(name = "detailList")
    val detailList: List<Detail>?,
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "startDate")
    val startDate: String?,
    @Json(name = "totalCapacity")
    val totalCapacity: Int?
){
    /**
     * generateAdapter asks Moshi codegen to create this entry's adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "capacity")
        val capacity: Int?,
        @Json(name = "quality")
        val quality: Boolean?,
        @Json(name = "recordDate")
        val recordDate: String?,
        @Json(name = "size")
        val size: Int?
    )
}
