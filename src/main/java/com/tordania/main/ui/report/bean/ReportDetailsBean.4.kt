package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Every property defaults to null, so a report that
 * lacks any section still parses, and callers must null-check each one.
 */
@JsonClass(generateAdapter = true)
class ReportDetailsBean {
    var bloodOxygen: BloodOxygen? = null
    var bp: Bp? = null
    var score: Int? = null
    var electro: Electro? = null
    var date: String? = null
    var food: Food? = null
    var heartrates: Heartrates? = null
    var sleep: Sleep? = null
    var sport: Sport? = null
    var remark: String? = null
    var step: Step? = null
    var stress: Stress? = null
    var temperature: Temperature? = null
    var water: Water? = null
    var weight: Weight? = null

    @JsonClass(generateAdapter = true)
    data class Heartrates(
            @Json(name = "avgRate") var avgRate: Int?,
            @Json(name = "detailList") var detailList: List<Detail>?,
            @Json(name = "endDay") var endDay: String?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxRate") var maxRate: Int?,
            @Json(name = "memberArchivesId") var memberArchivesId: Int?,
            @Json(name = "memberId") var memberId: Int?,
            @Json(name = "minRate") var minRate: Int?,
            @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * One entry of detailList. Every field is nullable, so a partial entry still parses.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
                @Json(name = "dailyAvgRate") var dailyAvgRate: Int?,
                @Json(name = "dailyMaxRate") var dailyMaxRate: Int?,
                @Json(name = "dailyMinRate") var dailyMinRate: Int?,
                @Json(name = "id") var id: Int?,
                @Json(name = "recordDate") var recordDate: String?,
                @Json(name = "size") var size: Int?,
                @Json(name = "total") var total: Int?
        )
    }
}
