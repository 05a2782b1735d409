/*
 * Holds one day's heart-rate summary as parsed from JSON: top-level average, minimum, maximum,
 * level and three numbered values, plus a list of Detail entries with per-reading figures and
 * record times. Every property is nullable, so an absent key or a JSON null leaves that property
 * null. Each @Json name equals its property name, so the keys match the properties one to one.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi code generation for an adapter; the adapter class HeartRateDayDataBeanJsonAdapter
 * below reads and writes these thirteen keys.
 */
@JsonClass(generateAdapter = true)
data class HeartRateDayDataBean(
    @Json(name = "avgRate")
    val avgRate: Int?,
    @Json(name = "detailList")
    val detailList: List<Detail>?,
    @Json(name = "endDay")
    val endDay: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "level")
    val level: Int?,
    @Json(name = "value1")
    val value1: Int?,
    @Json(name = "value2")
    val value2: Int?,
    @Json(name = "value3")
    val value3: Int?,
    @Json(name = "maxRate")
    val maxRate: Int?,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String?,
    @Json(name = "memberId")
    val memberId: String?,
    @Json(name = "minRate")
    val minRate: Int?,
    @Json(name = "startDay")
    val startDay: String?
){
    /**
     * Detail.avgRate is Float while the outer avgRate is Int, so only detail entries can carry a
     * fractional average.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "avgRate")
        val avgRate: Float?,
        @Json(name = "currentRate")
        val currentRate: Int?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "maxRate")
        val maxRate: Int?,
        @Json(name = "minRate")
        val minRate: Int?,
        @Json(name = "recordDate")
        val recordDate: String?,
        @Json(name = "recordTime")
        val recordTime: String?,
        @Json(name = "recordTimeStr")
        val recordTimeStr: String?,
        @Json(name = "size")
        val size: Int?,
        @Json(name = "total")
        val total: Int?
    )
}
