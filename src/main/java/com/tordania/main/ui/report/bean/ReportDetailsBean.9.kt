package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every section starts null and stays null when a report leaves it out, so each must be
 * null-checked before use.
 */
@JsonClass(generateAdapter = true)
class ReportDetailsBean {
    /**
     *血氧数据
     */
    var bloodOxygen: BloodOxygen? = null

    /**
     *血压数据
     */
    var bp: Bp? = null

    var score: Int? = null

    /**
     * 心电数据
     */
    var electro: Electro? = null

    /**
     * Kept as a raw string and never parsed here.
     */
    var date: String? = null

    /**
     * 报告饮食数据
     */
    var food: Food? = null

    /**
     * 报告心率数据
     */
    var heartrates: Heartrates? = null

    /**
     * 报告睡眠数据
     */
    var sleep: Sleep? = null

    /**
     * 报告运动数据
     */
    var sport: Sport? = null

    var remark: String? = null

    var step: Step? = null

    /**
     * 报告压力数据
     */
    var stress: Stress? = null

    /**
    体温数据
     */
    var temperature: Temperature? = null

    /**
     * 报告饮水数据
     */
    var water: Water? = null

    /**
     * 报告体重数据
     */
    var weight: Weight? = null

    /**
     * No constructor argument has a default, so all ten must be passed, even if null. Being a data
     * class, equality compares every field, including the whole detailList.
     */
    @JsonClass(generateAdapter = true)
    data class Water(
        @Json(name = "detailList") var detailList: List<Detail>?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "id") var id: Int?,
        @Json(name = "maxCapacity") var maxCapacity: Int?,
        @Json(name = "memberArchivesId") var memberArchivesId: Int?,
        @Json(name = "memberId") var memberId: Int?,
        @Json(name = "minCapacity") var minCapacity: Int?,
        @Json(name = "normalDays") var normalDays: Int?,
        @Json(name = "startDay") var startDay: String?,
        @Json(name = "unormalDays") var unormalDays: Int?
    ) {
        /**
         * This is a different type from Weight.Detail despite the same simple name, so refer to it
         * as Water.Detail wherever both are in scope.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "capacity") var capacity: Int?,
            @Json(name = "id") var id: Int?,
            @Json(name = "recordDate") var recordDate: String?
        )
    }

    /**
     * Like Water, every argument must be passed explicitly, even if null.
     */
    @JsonClass(generateAdapter = true)
    data class Weight(
        @Json(name = "avgWeight") var avgWeight: Int?,
        @Json(name = "changeWeight") var changeWeight: Int?,
        @Json(name = "detailList") var detailList: List<Detail>?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "id") var id: Int?,
        @Json(name = "maxWeight") var maxWeight: Int?,
        @Json(name = "memberArchivesId") var memberArchivesId: Int?,
        @Json(name = "memberId") var memberId: Int?,
        @Json(name = "minWeight") var minWeight: Int?,
        @Json(name = "startDay") var startDay: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "avgWeight") var avgWeight: Int?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxWeight") var maxWeight: Int?,
            @Json(name = "minWeight") var minWeight: Int?,
            @Json(name = "recordDate") var recordDate: String?,
            @Json(name = "size") var size: Int?,
            @Json(name = "totalWeight") var totalWeight: Int?
        )
    }
}
