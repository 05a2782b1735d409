/*
 * Holds one weight record as read from JSON: current and lost weight values, date and time
 * strings, a mode number, tags and a list of labelled entries. Every property is nullable, so any
 * key missing from the JSON becomes null.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key lxWeightLabelList maps to weightLabelList, and generateAdapter = true makes Moshi
 * use WeightDataDetailBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class WeightDataDetailBean(
    @Json(name = "lossWeightValue")
    val lossWeightValue: Double?,
    @Json(name = "lxWeightLabelList")
    val weightLabelList: List<WeightLabel>?,
    @Json(name = "recordDate")
    val recordDate: String?,
    @Json(name = "tags")
    val tags: List<String>?,
    @Json(name = "weightCurrValue")
    val weightCurrValue: Double?,
    @Json(name = "recordTimeStr")
    val recordTimeStr: String?,
    @Json(name = "mode")
    val mode: Int?
) {
    /**
     * One label on a weight record, converted by WeightDataDetailBean_WeightLabelJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class WeightLabel(
        @Json(name = "id")
        val id: String?,
        @Json(name = "label")
        val label: String?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "levelName")
        val levelName: String?,
        @Json(name = "unit")
        val unit: String?,
        @Json(name = "value")
        val value: String?,
        @Json(name = "weightId")
        val weightId: String?
    )
}
