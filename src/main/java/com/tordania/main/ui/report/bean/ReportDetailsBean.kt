package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Details of a health report, grouped by section (blood oxygen, heart rate, sleep, steps and more).
@JsonClass(generateAdapter = true)
data class ReportDetailsBean(
        @Json(name = "bloodOxygen") var bloodOxygen: BloodOxygen?,
        @Json(name = "bp") var bp: Bp?,
        @Json(name = "category") var category: Int?,
        @Json(name = "electro") var electro: Electro?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "food") var food: Food?,
        @Json(name = "heartrates") var heartrates: Heartrates?,
        @Json(name = "sleep") var sleep: Sleep?,
        @Json(name = "sport") var sport: Sport?,
        @Json(name = "startDay") var startDay: String?,
        @Json(name = "step") var step: Step?,
        @Json(name = "stress") var stress: Stress?,
        @Json(name = "temperature") var temperature: Temperature?,
        @Json(name = "water") var water: Water?,
        @Json(name = "weight") var weight: Weight?
) {
    /**
     * Every field is nullable with no default, so the generated adapter maps a missing or null key
     * to null instead of failing. Readers must handle null for each value.
     */
    @JsonClass(generateAdapter = true)
    data class BloodOxygen(
            @Json(name = "avgConcen") var avgConcen: Int?,
            @Json(name = "detailList") var detailList: List<Detail?>?,
            @Json(name = "endDay") var endDay: String?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxConcen") var maxConcen: Int?,
            @Json(name = "memberArchivesId") var memberArchivesId: Int?,
            @Json(name = "memberId") var memberId: Int?,
            @Json(name = "minConcen") var minConcen: Int?,
            @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * This nested type carries its own annotation so an adapter is generated for it too. Since
         * detailList is List<Detail?>?, both the list and each entry in it may be null.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
                @Json(name = "avgConcen") var avgConcen: Int?,
                @Json(name = "maxConcen") var maxConcen: Int?,
                @Json(name = "minConcen") var minConcen: Int?,
                @Json(name = "recordDate") var recordDate: String?,
                @Json(name = "size") var size: Int?,
                @Json(name = "total") var total: Int?
        )
    }

}
