/*
 * Models a multi-day weight summary decoded from JSON with Moshi: top-level aggregate weight and
 * pbf values, a detailList of per-entry Detail objects, and each Detail's own list of WeightRecord
 * entries. Every property is nullable and has no default, so with the generated adapters a missing
 * key or JSON null decodes as null rather than failing.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightMultiDayDataBean(
    @Json(name = "avgWeightValue")
    val avgWeightValue: Float?,
    @Json(name = "averagePbfValue")
    val averagePbfValue: Float?,
    @Json(name = "detailList")
    val detailList: List<Detail?>?,
    @Json(name = "lossWeightValue")
    val lossWeightValue: Float?,
    @Json(name = "maxPbfValue")
    val maxPbfValue: Float?,
    @Json(name = "maxWeightValue")
    val maxWeightValue: Float?,
    @Json(name = "minPbfValue")
    val minPbfValue: Float?,
    @Json(name = "minWeightValue")
    val minWeightValue: Float?
) {
    /**
     * Elements of detailList are nullable, so a null inside the array survives decoding and
     * callers must filter it out.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "averagePbfValue")
        val averagePbfValue: Float?,
        @Json(name = "averageWeightValue")
        val averageWeightValue: Float?,
        @Json(name = "createTime")
        val createTime: String?,
        @Json(name = "initWeightValue")
        val initWeightValue: Float?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "lossWeightValue")
        val lossWeightValue: Float?,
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
        val tags: List<String?>?,
        @Json(name = "weightCurrValue")
        val weightCurrValue: Float?,
        @Json(name = "weightId")
        val weightId: String?,
        @Json(name = "weightRecords")
        val weightRecords: List<WeightRecord?>?,
        @Json(name = "weightTargetValue")
        val weightTargetValue: Float?,
        @Json(name = "weightUnit")
        val weightUnit: String?
    ) {
        /**
         * Time and unit fields stay as raw strings and level and recordMode as raw ints; nothing
         * here parses or validates them.
         */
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
}
