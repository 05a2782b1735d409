/*
 * Holds one day's step record as read from JSON by Moshi: calories, distance, step count, daily
 * target and whether it was met, plus member identifiers, the record date and two untyped detail
 * lists.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing or null key gives null rather than a parse failure.
 */
@JsonClass(generateAdapter = true)
data class StepDayDataBean(
    //卡路里
    @Json(name = "dayCalories")
    val dayCalories: Float?,
    //距离
    @Json(name = "dayDistance")
    val dayDistance: Float?,
    //步数
    @Json(name = "dayStep")
    val dayStep: Int?,
    @Json(name = "detailList")
    val detailList: List<Any?>?,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String?,
    @Json(name = "memberId")
    val memberId: String?,
    //是否达标
    @Json(name = "reach")
    val reach: Boolean?,
    @Json(name = "recordDate")
    val recordDate: String?,
    @Json(name = "stepDetailList")
    val stepDetailList: List<Any?>?,
    @Json(name = "targetDayStep")
    val targetDayStep: Int?
)
