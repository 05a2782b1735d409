/*
 * Models a record list read from JSON: a display date, an id and a nullable list of Day entries.
 * Every field is nullable, so a key that is missing or null leaves its field null.
 */
package com.tordania.health.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class BsRecordListBean(
    @Json(name = "dayList")
    val dayList: List<Day>?,
    @Json(name = "displayDate")
    val displayDate: String?,
    @Json(name = "id")
    val id: String?
) {
    /**
     * Day is Parcelable, so one entry can be put in a Bundle; concentration, meal, recordTime and
     * remark are var and can be changed after reading.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Day(
        @Json(name = "concentration")
        var concentration: Float?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "meal")
        var meal: Int?,
        @Json(name = "recordMode")
        val recordMode: Int?,
        @Json(name = "recordTime")
        var recordTime: String?,
        @Json(name = "remark")
        var remark: String?
    ) : Parcelable
}
