/*
 * Holds a stress summary spanning several days, bounded by startDay and endDay strings instead of
 * a record date. Every property is nullable, so any key absent from the JSON leaves that property
 * null.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StressMultiDayDataBean(
    @param:Json(name = "anxietyCount") val anxietyCount: Int?,
    @param:Json(name = "avgStress") val avgStress: Int?,
    @param:Json(name = "calmnessCount") val calmnessCount: Int?,
    @param:Json(name = "detailList") val detailList: List<Detail>?,
    @param:Json(name = "endDay") val endDay: String?,
    @param:Json(name = "level") val level: Int?,
    @param:Json(name = "maxStress") val maxStress: Int?,
    @param:Json(name = "minStress") val minStress: Int?,
    @param:Json(name = "nervousCount") val nervousCount: Int?,
    @param:Json(name = "relieveCount") val relieveCount: Int?,
    @param:Json(name = "startDay") val startDay: String?,
    @param:Json(name = "desc") val desc: String?
) {
    /**
     * Unlike the day-level Detail read above, this has no recordTimeStr key.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @param:Json(name = "stress") val stress: Int?,
        @param:Json(name = "level") val level: Int?,
        @param:Json(name = "recordTime") val recordTime: String?
    )
}
