/*
 * Holds one day's weight summary decoded from Json with Moshi, and each @JsonClass(generateAdapter
 * = true) type gets its own adapter built at compile time. The outer bean's adapter hands each
 * element of the "lxWeightLabelList" and "weightRecords" arrays to the adapters of the two nested
 * types, so the whole tree decodes in one pass. Day-level totals and the latest values sit on the
 * outer bean, while each record and label keeps its own fields.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property names its key in Json, so a Kotlin name can change without changing the key.
 * weightLabelList is read from "lxWeightLabelList", not from its own name. Every field is
 * nullable, so callers must handle null in any of them.
 */
@JsonClass(generateAdapter = true)
data class WeightDayDataBean(

    @Json(name = "averagePbfValue")
    val averagePbfValue: Float?,
    @Json(name = "averageWeightValue")
    val averageWeightValue: Float?,
    @Json(name = "createTime")
    val createTime: String?,
    @Json(name = "initWeightValue")
    val initWeightValue: Float?,
    @Json(name = "latestLossWeightValue")
    val latestLossWeightValue: Float?,
    @Json(name = "latestRecordTime")
    val latestRecordTime: String?,
    @Json(name = "latestWeightValue")
    val latestWeightValue: Float?,
    @Json(name = "level")
    val level: Int?,
    @Json(name = "lossWeightValue")
    val lossWeightValue: Float?,
    @Json(name = "lxWeightLabelList")
    val weightLabelList: List<WeightLabel>?,
    @Json(name = "pbfUnit")
    val pbfUnit: String?,
    @Json(name = "pbfValue")
    val pbfValue: Float?,
    @Json(name = "peopleId")
    val peopleId: String?,
    @Json(name = "recordDate")
    val recordDate: String?,
    @Json(name = "recordTime")
    val recordTime: String?,
    @Json(name = "recordTimeStr")
    val recordTimeStr: String?,
    @Json(name = "tags")
    val tags: List<String>?,
    @Json(name = "weightCurrValue")
    val weightCurrValue: Float?,
    @Json(name = "weightId")
    val weightId: String?,
    @Json(name = "weightRecords")
    val weightRecords: List<WeightRecord>?,
    @Json(name = "weightTargetValue")
    val weightTargetValue: Float?,
    @Json(name = "weightUnit")
    val weightUnit: String?,
    @Json(name = "weightCurrentId")
    val weightCurrentId: String?,
    @Json(name = "latestWeightId")
    val latestWeightId: String?,
    @Json(name = "mode")
    val mode: Int?,
) {

    // One labelled reading for the day, where every field arrives as a String, value and unit
    // included. Callers that need value as a number must parse it themselves and handle text that
    // does not parse, as well as null.
    @JsonClass(generateAdapter = true)
    data class WeightLabel(

        @Json(name = "id")
        val id: String?,
        @Json(name = "label")
        val label: String?,
        @Json(name = "levelName")
        val levelName: String?,
        @Json(name = "unit")
        val unit: String?,
        @Json(name = "value")
        val value: String?,
        @Json(name = "weightId")
        val weightId: String?,
    )

    // One weight entry in the day's list, with currWeight as a Float beside its own weightUnit and
    // level. Because each record carries its own unit, callers comparing currWeight across records
    // or with the outer bean's values should check weightUnit rather than assume the outer one
    // applies.
    @JsonClass(generateAdapter = true)
    data class WeightRecord(

        @Json(name = "currWeight")
        val currWeight: Float?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "recordMode")
        val recordMode: Int?,
        @Json(name = "recordTime")
        val recordTime: String?,
        @Json(name = "weightUnit")
        val weightUnit: String?
    )
}
