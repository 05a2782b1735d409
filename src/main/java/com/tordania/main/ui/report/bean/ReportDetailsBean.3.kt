package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReportDetailsBean {
    /* bloodOxygen */
    var bloodOxygen: BloodOxygen? = null

    /* bloodPressure */
    var bp: Bp? = null

    /**
     * Like every field here, the score may be null, so callers must handle a report without one.
     */
    var score : Int? = null

    /* electrocardiogram */
    var electro: Electro? = null

    /* date */
    var date: String? = null

    /* food */
    var food: Food? = null

    /* heart rate */
    var heartrates: Heartrates? = null

    /* sleep */
    var sleep: Sleep? = null

    /* sport */
    var sport: Sport? = null

    /* remark */
    var remark: String? = null

    /* step */
    var step: Step? = null

    /* stress */
    var stress: Stress? = null

    /* temperature */
    var temperature: Temperature? = null

    /* water */
    var water: Water? = null

    /* weight */
    var weight: Weight? = null

    @JsonClass(generateAdapter = true)
    data class Electro(
        /* 平均心率变异性 */
        @Json(name = "avgHrv")
        var avgHrv: Int?,
        @Json(name = "detailList")
        var detailList: List<Detail?>?,
        /* 检测 结束时间 */
        @Json(name = "endDay")
        var endDay: String?,
        /* id */
        @Json(name = "id")
        var id: Int?,
        /* 最大心率变异性 */
        @Json(name = "maxHrv")
        var maxHrv: Int?,
        /* 成员id */
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        /* 最小心率变异性 */
        @Json(name = "minHrv")
        var minHrv: Int?,
        /* 检测 开始时间 */
        @Json(name = "startDay")
        var startDay: String?
    ) {
        /**
         * Electro.Detail and Food.Detail are different types with the same simple name, so refer
         * to them by their outer class.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            /* 平均心率变异性 */
            @Json(name = "avgHrv")
            var avgHrv: Int?,
            /* 最大心率变异性 */
            @Json(name = "maxHrv")
            var maxHrv: Int?,
            /* 最小心率变异性 */
            @Json(name = "minHrv")
            var minHrv: Int?,
            /* recordDate */
            @Json(name = "recordDate")
            var recordDate: String?,
            @Json(name = "size")
            var size: Int?,
            @Json(name = "total")
            var total: Int?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Food(
        /* detailList */
        @Json(name = "detailList")
        var detailList: List<Detail?>?,
        /* 检测 结束时间 */
        @Json(name = "endDay")
        var endDay: String?,
        /* id */
        @Json(name = "id")
        var id: Int?,
        /* 最高 检测 值 */
        @Json(name = "maxCalories")
        var maxCalories: Int?,
        /* 成员id */
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        /* 最低 检测 值 */
        @Json(name = "minCalories")
        var minCalories: Int?,
        @Json(name = "passDay")
        var passDay: Int?,
        /* 检测 开始时间 */
        @Json(name = "startDay")
        var startDay: String?,
        /* 总 检测 值 */
        @Json(name = "totalCalories")
        var totalCalories: Int?
    ) {
        /**
         * Entries in Food.detailList can be null, not just the list itself.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "passStatus")
            var passStatus: Int?,
            /* recordDate */
            @Json(name = "recordDate")
            var recordDate: String?,
            /* 总 检测 值 */
            @Json(name = "totalCalories")
            var totalCalories: Int?
        )
    }

}
