package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.jetbrains.annotations.Nullable

/**
 * Moshi generates this adapter at build time. Every property defaults to null, so a report may
 * carry any subset of sections, and a missing key leaves its section null.
 */
@JsonClass(generateAdapter = true)
class ReportDetailsBean {
    @Nullable
    var date: String? = null

    @Nullable
    var step: Step? = null

    @Nullable
    var sleep: Sleep? = null

    @Nullable
    var bloodOxygen: BloodOxygen? = null

    @Nullable
    var sport: Sport? = null

    @Nullable
    var temperature: Temperature? = null

    @Nullable
    var electro: Electro? = null

    @Nullable
    var stress: Stress? = null

    @Nullable
    var water: Water? = null

    @Nullable
    var weight: Weight? = null

    @Nullable
    var bp: Bp? = null

    @Nullable
    var heartrates: Heartrates? = null

    @Nullable
    var food: Food? = null

    /**
     * A null score means the field was absent, which is not the same as a score of zero.
     */
    @Nullable
    var score: Int? = null

    @Nullable
    var remark: String? = null

    @JsonClass(generateAdapter = true)
    data class Sport(@Json(name = "cycleDistance") @Nullable var cycleDistance: Int?,
                     @Json(name = "detailList") @Nullable var detailList: List<Detail>?,
                     @Json(name = "endDay") @Nullable var endDay: String?,
                     @Json(name = "id") @Nullable var id: Int?,
                     @Json(name = "memberArchivesId") @Nullable var memberArchivesId: Int?,
                     @Json(name = "memberId") @Nullable var memberId: Int?,
                     @Json(name = "runDistance") @Nullable var runDistance: Int?,
                     @Json(name = "startDay") @Nullable var startDay: String?,
                     @Json(name = "walkDistance") @Nullable var walkDistance: Int?
    ) {
        @JsonClass(generateAdapter = true)
        data class Detail(@Json(name = "avgDistance") @Nullable var avgDistance: Int?,
                          @Json(name = "detailBoList") @Nullable var detailBoList: List<DetailBo>?,
                          @Json(name = "id") @Nullable var id: Int?,
                          @Json(name = "recordDate") @Nullable var recordDate: String?
        ) {
            @JsonClass(generateAdapter = true)
            data class DetailBo(@Json(name = "duration") @Nullable var duration: Int?,
                                @Json(name = "id") @Nullable var id: Int?,
                                @Json(name = "speed") @Nullable var speed: String?,
                                @Json(name = "startTime") @Nullable var startTime: String?,
                                @Json(name = "type") @Nullable var type: Int?
            )
        }
    }

}
