/*
 * Holds one day's blood pressure summary read from JSON by Moshi: average and maximum sbp and dbp,
 * level, description, three size counts and the day's individual readings in boList. Each @Json
 * name equals its property name, and every property is nullable, so a missing key yields null.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  血压每天数据
 *  以天为区分，该天中多次的血压值
 */
@JsonClass(generateAdapter = true)
data class BpDayDataBean(
    @Json(name = "avgDbp")
    val avgDbp: Float?,
    @Json(name = "avgSbp")
    val avgSbp: Float?,
    @Json(name = "boList")
    val boList: List<Bo>?,
    @Json(name = "desc")
    val desc: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "level")
    val level: Int?,
    @Json(name = "lightSize")
    val lightSize: Int?,
    @Json(name = "maxDbp")
    val maxDbp: Float?,
    @Json(name = "maxSbp")
    val maxSbp: Float?,
    @Json(name = "moderateSize")
    val moderateSize: Int?,
    @Json(name = "recordDate")
    val recordDate: String?,
    @Json(name = "severeSize")
    val severeSize: Int?
) {
    /**
     * One reading within the day, with its own sbp, dbp, level, mode, time and remark, all
     * nullable.
     */
    @JsonClass(generateAdapter = true)
    data class Bo(
        @Json(name = "dbp")
        val dbp: Float?,
        @Json(name = "id")
        val id: Int?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "recordMode")
        val recordMode: Int?,
        @Json(name = "recordTime")
        val recordTime: String?,
        @Json(name = "remark")
        val remark: String?,
        @Json(name = "sbp")
        val sbp: Float?
    )
}
