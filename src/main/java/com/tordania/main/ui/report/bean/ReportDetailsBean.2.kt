package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Every section defaults to null, so a report missing
 * any of them still parses, and callers must null-check each one. The Json names fix the wire
 * keys, so renaming a property leaves the JSON unchanged.
 */
@JsonClass(generateAdapter = true)
data class ReportDetailsBean(
    @Json(name = "bloodOxygen")
    var bloodOxygen: BloodOxygen? = null,
    @Json(name = "bp")
    var bp: Bp? = null,
    @Json(name = "score")
    var score: Int? = null,
    @Json(name = "electro")
    var electro: Electro? = null,
    @Json(name = "date")
    var date: String? = null,
    @Json(name = "food")
    var food: Food? = null,
    @Json(name = "heartrates")
    var heartrates: Heartrates? = null,
    @Json(name = "sleep")
    var sleep: Sleep? = null,
    @Json(name = "sport")
    var sport: Sport? = null,
    @Json(name = "remark")
    var remark: String? = null,
    @Json(name = "step")
    var step: Step? = null,
    @Json(name = "stress")
    var stress: Stress? = null,
    @Json(name = "temperature")
    var temperature: Temperature? = null,
    @Json(name = "water")
    var water: Water? = null,
    @Json(name = "weight")
    var weight: Weight? = null
) {

    /**
     * These fields have no defaults, but since they are nullable, a JSON null still parses.
     */
    @JsonClass(generateAdapter = true)
    data class Bp(
        @Json(name = "bpStatsList")
        var bpStatsList: List<BpStats>?,
        @Json(name = "endDay")
        var endDay: String?,
        @Json(name = "id")
        var id: Int?,
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        @Json(name = "startDay")
        var startDay: String?
    ) {
        /**
         * The aggregates are stored as received and are never computed from detailList here, so
         * the two can disagree.
         */
        @JsonClass(generateAdapter = true)
        data class BpStats(
            @Json(name = "avgDbp")
            var avgDbp: Int?,
            @Json(name = "avgSbp")
            var avgSbp: Int?,
            @Json(name = "detailList")
            var detailList: List<Detail>?,
            @Json(name = "id")
            var id: Int?,
            @Json(name = "maxDbp")
            var maxDbp: Int?,
            @Json(name = "maxSbp")
            var maxSbp: Int?,
            @Json(name = "minDbp")
            var minDbp: Int?,
            @Json(name = "minSbp")
            var minSbp: Int?,
            @Json(name = "recordDate")
            var recordDate: String?,
            @Json(name = "size")
            var size: Int?,
            @Json(name = "totalDbp")
            var totalDbp: Int?,
            @Json(name = "totalSbp")
            var totalSbp: Int?
        ) {
            /**
             * sbp and dbp are separate nullable Ints, so one can be missing while the other is
             * set.
             */
            @JsonClass(generateAdapter = true)
            data class Detail(
                @Json(name = "dbp")
                var dbp: Int?,
                @Json(name = "id")
                var id: Int?,
                @Json(name = "recordTime")
                var recordTime: String?,
                @Json(name = "sbp")
                var sbp: Int?
            )
        }
    }

}
