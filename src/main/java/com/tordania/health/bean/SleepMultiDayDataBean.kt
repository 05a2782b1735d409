/*
 * Holds multi-day sleep statistics as parsed by Moshi: aggregate values with text versions, a
 * per-record list of SleepTime entries, and an overall level. Every property is nullable, so a key
 * missing from the JSON yields null rather than a parse failure.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepMultiDayDataBean(@Json(name = "avgSleepTime")
                                 val avgSleepTime: Int?,
                                 @Json(name = "avgSleepTimeStr")
                                 val avgSleepTimeStr: String?,
                                 @Json(name = "maxSleep")
                                 val maxSleep: Int?,
                                 @Json(name = "maxSleepStr")
                                 val maxSleepStr: String?,
                                 @Json(name = "minSleep")
                                 val minSleep: Int?,
                                 @Json(name = "minSleepStr")
                                 val minSleepStr: String?,
                                 @Json(name = "sleepTimeList")
                                 val sleepTimeList: List<SleepTime>?,
                                 @Json(name = "totalSleepTime")
                                 val totalSleepTime: Int?,
                                 @Json(name = "totalSleepTimeStr")
                                 val totalSleepTimeStr: String?,
                                 @Json(name = "level")
                                 val level: Int?) {

    /**
     * One entry of sleepTimeList. Its sleepTotalTime is a Long, while the aggregate time fields of
     * the outer class are Int.
     */
    @JsonClass(generateAdapter = true)
    data class SleepTime(@Json(name = "level")
                         val level: Int?,
                         @Json(name = "recordDate")
                         val recordDate: String?,
                         @Json(name = "recordDateStr")
                         val recordDateStr: String?,
                         @Json(name = "sleepTotalTime")
                         val sleepTotalTime: Long?)
}
