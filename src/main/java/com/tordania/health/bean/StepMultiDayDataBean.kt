/*
 * Holds step totals over several days as read from JSON: average, total and highest step count,
 * the number of days that met the target, total calories and total distance, plus a per-day list.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepMultiDayDataBean(
    //平均步数
    @Json(name = "averageStep")
    val averageStep: Int?,
    //总步数
    @Json(name = "totalStep")
    val totalStep: Int?,
    @Json(name = "detailList")
    val detailList: List<Detail>?,
    @Json(name = "maxStep")
    val maxStep: Int?,
    @Json(name = "reachCount")
    val reachCount: Int?,
    @Json(name = "totalCalorie")
    val totalCalorie: Double?,
    @Json(name = "totalDistance")
    val totalDistance: Double?
) {
    /**
     * One entry of detailList: a date, that day's steps, a weekday string and whether the target
     * was met, with every field nullable.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        //时间
        @Json(name = "measurementDate")
        val measurementDate: String?,
        @Json(name = "step")
        val step: Int?,
        //周几
        @Json(name = "week")
        val week: String?,
        //是否达标
        @Json(name = "reach")
        val reach: Boolean?
    )
}
