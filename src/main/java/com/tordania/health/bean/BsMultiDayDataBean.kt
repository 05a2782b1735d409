/*
 * Holds parsed JSON for a summary across several days. It nests a list of per-day summaries, and
 * each day nests its individual readings, each with a concentration, a meal code and a record
 * time. The outer bean and Day repeat the same averages, maxima, level and size counts at two
 * scopes.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BsMultiDayDataBean(
    @Json(name = "avgAfterMeal")
    val avgAfterMeal: Float?,
    @Json(name = "avgBeforeMeal")
    val avgBeforeMeal: Float?,
    @Json(name = "dayList")
    val dayList: List<Day>?,
    @Json(name = "desc")
    val desc: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "level")
    val level: Int?,
    @Json(name = "lightSize")
    val lightSize: Int?,
    @Json(name = "maxAfterMeal")
    val maxAfterMeal: Float?,
    @Json(name = "maxBeforeMeal")
    val maxBeforeMeal: Float?,
    @Json(name = "moderateSize")
    val moderateSize: Int?,
    @Json(name = "severeSize")
    val severeSize: Int?
) {
    /**
     * Day.id is a String? while the outer id is an Int?. recordDate stays as raw text, and nothing
     * here parses it as a date.
     */
    @JsonClass(generateAdapter = true)
    data class Day(
        @Json(name = "avgAfterMeal")
        val avgAfterMeal: Float?,
        @Json(name = "avgBeforeMeal")
        val avgBeforeMeal: Float?,
        @Json(name = "desc")
        val desc: String?,
        @Json(name = "detailList")
        val detailList: List<Detail>?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "lightSize")
        val lightSize: Int?,
        @Json(name = "maxAfterMeal")
        val maxAfterMeal: Float?,
        @Json(name = "maxBeforeMeal")
        val maxBeforeMeal: Float?,
        @Json(name = "moderateSize")
        val moderateSize: Int?,
        @Json(name = "recordDate")
        val recordDate: String?,
        @Json(name = "severeSize")
        val severeSize: Int?
    ) {
        /**
         * One reading. meal, level and recordMode are plain Int codes that this class does not map
         * to meanings, and recordTime stays a string.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "concentration")
            val concentration: Float?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "level")
            val level: Int?,
            @Json(name = "meal")
            val meal: Int?,
            @Json(name = "recordMode")
            val recordMode: Int?,
            @Json(name = "recordTime")
            val recordTime: String?,
            @Json(name = "remark")
            val remark: String?
        )
    }
}
