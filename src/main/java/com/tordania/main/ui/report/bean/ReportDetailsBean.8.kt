package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Health report details, including the nested Stress and Temperature beans
// that hold the stress and body temperature data of the report.
@JsonClass(generateAdapter = true)
data class ReportDetailsBean(
    var bloodOxygen: BloodOxygen? = null, // 血氧
    var bp: Bp? = null,                   // 血压
    var score: Int? = null,               // 体检评分
    var electro: Electro? = null,
    var remark: String? = null,           // 体检评语
    var food: Food? = null,               // 饮食
    var heartrates: Heartrates? = null,   // 心率
    var sleep: Sleep? = null,             // 睡眠
    var sport: Sport? = null,             // 运动
    var date: String? = null,             // 体检时间
    var step: Step? = null,               // 步数
    var stress: Stress? = null,           // 压力
    var temperature: Temperature? = null, // 体温
    var water: Water? = null,             // 饮水
    var weight: Weight? = null            // 体重
) {

    @JsonClass(generateAdapter = true)
    data class Stress(
        @Json(name = "avgStress") var avgStress: Int?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "hrvList") var hrvList: List<Hrv>?,
        @Json(name = "maxStress") var maxStress: Int?,
        @Json(name = "minStress") var minStress: Int?,
        @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * One entry of hrvList, keyed by recordTime. Its fields are nullable, so a missing value
         * reads as null rather than zero.
         */
        @JsonClass(generateAdapter = true)
        data class Hrv(
            @Json(name = "avgStress") var avgStress: Int?,
            @Json(name = "maxStress") var maxStress: Int?,
            @Json(name = "minStress") var minStress: Int?,
            @Json(name = "recordTime") var recordTime: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Temperature(
        @Json(name = "avgRature") var avgRature: Int?,
        @Json(name = "detailList") var detailList: List<Detail>?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "id") var id: Int?,
        @Json(name = "maxRature") var maxRature: Int?,
        @Json(name = "memberArchivesId") var memberArchivesId: Int?,
        @Json(name = "memberId") var memberId: Int?,
        @Json(name = "minRature") var minRature: Int?,
        @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * One entry of detailList, keyed by recordDate. Its fields are nullable, so a missing
         * value reads as null.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "avgRature") var avgRature: Int?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxRature") var maxRature: Int?,
            @Json(name = "minRature") var minRature: Int?,
            @Json(name = "recordDate") var recordDate: String?,
            @Json(name = "size") var size: Int?,
            @Json(name = "total") var total: Int?
        )
    }
}
