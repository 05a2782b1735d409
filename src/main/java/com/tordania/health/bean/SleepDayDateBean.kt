/*
 * Maps one day's sleep record from JSON onto Kotlin objects through Moshi adapters generated at
 * build time. Summary fields sit at the top, and Detail nests three lists of start and end pairs.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepDayDateBean(
    @Json(name = "dayTimeStr") val dayTimeStr: String?,
    @Json(name = "deepSleepStr") val deepSleepStr: String?,
    @Json(name = "desc") val desc: String?,
    @Json(name = "detail") val detail: Detail?,
    @Json(name = "id") val id: Int?,
    @Json(name = "level") val level: Int?,
    @Json(name = "lightSleepStr") val lightSleepStr: String?,
    @Json(name = "nightTimeStr") val nightTimeStr: String?,
    @Json(name = "recordDate") val recordDate: String?,
    @Json(name = "recordMode") val recordMode: Int?,
    @Json(name = "soberStr") val soberStr: String?,
    @Json(name = "totalSleepTime") val totalSleepTime: Int?,
    @Json(name = "totalSleepTimeStr") val totalSleepTimeStr: String?
) {
    /**
     * Each list has its own time field, and no code here checks one against the other.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "deepSleepList") val deepSleepList: List<DeepSleep>?,
        @Json(name = "deepSleepTime") val deepSleepTime: Int?,
        @Json(name = "lightSleepList") val lightSleepList: List<LightSleep>?,
        @Json(name = "lightSleepTime") val lightSleepTime: Int?,
        @Json(name = "soberSleepList") val soberSleepList: List<SoberSleep>?,
        @Json(name = "soberSleepTime") val soberSleepTime: Int?
    ) {
        /**
         * Times stay raw strings, parsed or checked by nothing here.
         */
        @JsonClass(generateAdapter = true)
        data class DeepSleep(
            @Json(name = "endTime") val endTime: String?,
            @Json(name = "startTime") val startTime: String?
        )

        /**
         * This has the same shape as DeepSleep but is a separate type, so the kinds of list can't
         * be mixed.
         */
        @JsonClass(generateAdapter = true)
        data class LightSleep(
            @Json(name = "endTime") val endTime: String?,
            @Json(name = "startTime") val startTime: String?
        )

        /**
         * It fills soberSleepList entries, with both times unparsed.
         */
        @JsonClass(generateAdapter = true)
        data class SoberSleep(
            @Json(name = "endTime") val endTime: String?,
            @Json(name = "startTime") val startTime: String?
        )
    }
}
