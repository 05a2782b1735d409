package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReportDetailsBean {
    /**
     * Every field is nullable, so a key missing from the response becomes null instead of failing
     * the parse.
     */
    @JsonClass(generateAdapter = true)
    data class Step(
            @Json(name = "avgStepNum")
            var avgStepNum: Int?,
            @Json(name = "detailList")
            var detailList: List<Detail>?,
            @Json(name = "endDay")
            var endDay: String?,
            @Json(name = "id")
            var id: Int?,
            @Json(name = "maxStepNum")
            var maxStepNum: Int?,
            @Json(name = "memberArchivesId")
            var memberArchivesId: Int?,
            @Json(name = "memberId")
            var memberId: Int?,
            @Json(name = "minStepNum")
            var minStepNum: Int?,
            @Json(name = "noPassDay")
            var noPassDay: Int?,
            @Json(name = "passDay")
            var passDay: Int?,
            @Json(name = "startDay")
            var startDay: String?,
            @Json(name = "totalCalories")
            var totalCalories: Int?,
            @Json(name = "totalCaloriesText")
            var totalCaloriesText: String?,
            @Json(name = "totalDistance")
            var totalDistance: Int?,
            @Json(name = "totalDistanceText")
            var totalDistanceText: String?,
            @Json(name = "totalStepNum")
            var totalStepNum: Int?) {

        @JsonClass(generateAdapter = true)
        data class Detail(
                @Json(name = "avgStepNum")
                var avgStepNum: Int?,
                @Json(name = "calories")
                var calories: Int?,
                @Json(name = "distance")
                var distance: Int?,
                @Json(name = "id")
                var id: Int?,
                @Json(name = "maxStepNum")
                var maxStepNum: Int?,
                @Json(name = "recordDate")
                var recordDate: String?,
                @Json(name = "totalStepNum")
                var totalStepNum: Int?)
    }

    /**
     * Every section defaults to null and stays null when the response omits it.
     */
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


}
