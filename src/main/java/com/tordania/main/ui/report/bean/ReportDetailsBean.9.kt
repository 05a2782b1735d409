package com.tordania.main.ui.report.bean

import unnamed.pq4
import unnamed.tq4

/**
 * Every section starts null and stays null when a report leaves it out, so each must be
 * null-checked before use.
 */
@tq4(generateAdapter = true)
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
    @tq4(generateAdapter = true)
    data class Water(
        @pq4(name = "detailList") var detailList: List<Detail>?,
        @pq4(name = "endDay") var endDay: String?,
        @pq4(name = "id") var id: Int?,
        @pq4(name = "maxCapacity") var maxCapacity: Int?,
        @pq4(name = "memberArchivesId") var memberArchivesId: Int?,
        @pq4(name = "memberId") var memberId: Int?,
        @pq4(name = "minCapacity") var minCapacity: Int?,
        @pq4(name = "normalDays") var normalDays: Int?,
        @pq4(name = "startDay") var startDay: String?,
        @pq4(name = "unormalDays") var unormalDays: Int?
    ) {
        /**
         * This is a different type from Weight.Detail despite the same simple name, so refer to it
         * as Water.Detail wherever both are in scope.
         */
        @tq4(generateAdapter = true)
        data class Detail(
            @pq4(name = "capacity") var capacity: Int?,
            @pq4(name = "id") var id: Int?,
            @pq4(name = "recordDate") var recordDate: String?
        )
    }

    /**
     * Like Water, every argument must be passed explicitly, even if null.
     */
    @tq4(generateAdapter = true)
    data class Weight(
        @pq4(name = "avgWeight") var avgWeight: Int?,
        @pq4(name = "changeWeight") var changeWeight: Int?,
        @pq4(name = "detailList") var detailList: List<Detail>?,
        @pq4(name = "endDay") var endDay: String?,
        @pq4(name = "id") var id: Int?,
        @pq4(name = "maxWeight") var maxWeight: Int?,
        @pq4(name = "memberArchivesId") var memberArchivesId: Int?,
        @pq4(name = "memberId") var memberId: Int?,
        @pq4(name = "minWeight") var minWeight: Int?,
        @pq4(name = "startDay") var startDay: String?
    ) {
        @tq4(generateAdapter = true)
        data class Detail(
            @pq4(name = "avgWeight") var avgWeight: Int?,
            @pq4(name = "id") var id: Int?,
            @pq4(name = "maxWeight") var maxWeight: Int?,
            @pq4(name = "minWeight") var minWeight: Int?,
            @pq4(name = "recordDate") var recordDate: String?,
            @pq4(name = "size") var size: Int?,
            @pq4(name = "totalWeight") var totalWeight: Int?
        )
    }
}
