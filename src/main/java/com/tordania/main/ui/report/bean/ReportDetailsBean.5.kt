package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
    var weight: Weight? = null,
) {
    /**
     * Unlike the outer class these parameters have no defaults, so building a Sleep in code needs
     * every argument. Both detailList and its elements are nullable, so a JSON null entry becomes
     * a null element.
     */
    @JsonClass(generateAdapter = true)
    data class Sleep(
        @Json(name = "dayAvgTime")
        var dayAvgTime: Int?,
        @Json(name = "detailList")
        var detailList: List<Detail?>?,
        @Json(name = "endDay")
        var endDay: String?,
        @Json(name = "id")
        var id: Int?,
        @Json(name = "idealDay")
        var idealDay: Int?,
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        @Json(name = "nightAvgTime")
        var nightAvgTime: Int?,
        @Json(name = "nightEarliestSleepTime")
        var nightEarliestSleepTime: String?,
        @Json(name = "nightLatestSleepTime")
        var nightLatestSleepTime: String?,
        @Json(name = "nightLongestDate")
        var nightLongestDate: String?,
        @Json(name = "nightLongestTime")
        var nightLongestTime: Int?,
        @Json(name = "nightShortestDate")
        var nightShortestDate: String?,
        @Json(name = "nightShortestTime")
        var nightShortestTime: Int?,
        @Json(name = "startDay")
        var startDay: String?,
        @Json(name = "workAvgTime")
        var workAvgTime: Int?
    ) {
        /**
         * Entries of Sleep.detailList.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "deepSleepTime")
            var deepSleepTime: Int?,
            @Json(name = "id")
            var id: Int?,
            @Json(name = "lightSleepTime")
            var lightSleepTime: Int?,
            @Json(name = "recordDate")
            var recordDate: String?,
            @Json(name = "sleepStartTime")
            var sleepStartTime: String?,
            @Json(name = "sleepTotalTime")
            var sleepTotalTime: Int?,
            @Json(name = "sober")
            var sober: Int?,
            @Json(name = "wakeupTime")
            var wakeupTime: String?
        )
    }

}
