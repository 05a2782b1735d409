/*
 * Holds a list of Day entries and a display date, both nullable so absent JSON keys become null;
 * Day is Parcelable and keeps dbp, recordTime, sbp and remark mutable.
 */
package com.tordania.health.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class BpRecordListBean(
    @Json(name = "dayList") val dayList: List<Day>?,
    @Json(name = "displayDate") val displayDate: String?
) {
    /**
     * Parcelable lets a Day travel in an Android Intent or Bundle.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Day(
        @Json(name = "dbp") var dbp: Float?,
        @Json(name = "id") val id: String?,
        @Json(name = "level") val level: Int?,
        @Json(name = "recordMode") val recordMode: Int?,
        @Json(name = "recordTime") var recordTime: String?,
        @Json(name = "sbp") var sbp: Float?,
        @Json(name = "remark") var remark: String?
    ) : Parcelable
}
