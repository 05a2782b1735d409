package com.tordania.health.bean

import unnamed.pq4
import unnamed.tq4

/**
 * Each property names its key in pq4, so a Kotlin name can change without changing the key.
 * weightLabelList is read from "lxWeightLabelList", not from its own name. Every field is
 * nullable, so callers must handle null in any of them.
 */
@tq4(generateAdapter = true)
data class WeightDayDataBean(

    @pq4(name = "averagePbfValue")
    val averagePbfValue: Float?,
    @pq4(name = "averageWeightValue")
    val averageWeightValue: Float?,
    @pq4(name = "createTime")
    val createTime: String?,
    @pq4(name = "initWeightValue")
    val initWeightValue: Float?,
    @pq4(name = "latestLossWeightValue")
    val latestLossWeightValue: Float?,
    @pq4(name = "latestRecordTime")
    val latestRecordTime: String?,
    @pq4(name = "latestWeightValue")
    val latestWeightValue: Float?,
    @pq4(name = "level")
    val level: Int?,
    @pq4(name = "lossWeightValue")
    val lossWeightValue: Float?,
    @pq4(name = "lxWeightLabelList")
    val weightLabelList: List<WeightLabel>?,
    @pq4(name = "pbfUnit")
    val pbfUnit: String?,
    @pq4(name = "pbfValue")
    val pbfValue: Float?,
    @pq4(name = "peopleId")
    val peopleId: String?,
    @pq4(name = "recordDate")
    val recordDate: String?,
    @pq4(name = "recordTime")
    val recordTime: String?,
    @pq4(name = "recordTimeStr")
    val recordTimeStr: String?,
    @pq4(name = "tags")
    val tags: List<String>?,
    @pq4(name = "weightCurrValue")
    val weightCurrValue: Float?,
    @pq4(name = "weightId")
    val weightId: String?,
    @pq4(name = "weightRecords")
    val weightRecords: List<WeightRecord>?,
    @pq4(name = "weightTargetValue")
    val weightTargetValue: Float?,
    @pq4(name = "weightUnit")
    val weightUnit: String?,
    @pq4(name = "weightCurrentId")
    val weightCurrentId: String?,
    @pq4(name = "latestWeightId")
    val latestWeightId: String?,
    @pq4(name = "mode")
    val mode: Int?,
) {

    // Unlike the Float weight fields of the outer class, value is a String here. Numeric use needs
    // a parse that can fail.
    @tq4(generateAdapter = true)
    data class WeightLabel(

        @pq4(name = "id")
        val id: String?,
        @pq4(name = "label")
        val label: String?,
        @pq4(name = "levelName")
        val levelName: String?,
        @pq4(name = "unit")
        val unit: String?,
        @pq4(name = "value")
        val value: String?,
        @pq4(name = "weightId")
        val weightId: String?,
    )

    // recordTime is kept as a raw String. Comparing records by it compares text unless the caller
    // parses it first.
    @tq4(generateAdapter = true)
    data class WeightRecord(

        @pq4(name = "currWeight")
        val currWeight: Float?,
        @pq4(name = "id")
        val id: String?,
        @pq4(name = "level")
        val level: Int?,
        @pq4(name = "recordMode")
        val recordMode: Int?,
        @pq4(name = "recordTime")
        val recordTime: String?,
        @pq4(name = "weightUnit")
        val weightUnit: String?
    )
}
