/*
 * Holds a display date and an optional list of stress records, all fields nullable. @JsonClass
 * asks Moshi for a generated adapter, and each @Json name gives the JSON key for its property.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StressRecordListBean(
        @Json(name = "detailList")
        val detailList: List<Detail>?,
        @Json(name = "displayDate")
        val displayDate: String?
) {
    @JsonClass(generateAdapter = true)
    data class Detail(
            @Json(name = "level")
            val level: Int?,
            @Json(name = "recordTime")
            val recordTime: String?,
            @Json(name = "recordTimeStr")
            val recordTimeStr: String?,
            @Json(name = "stress")
            val stress: Int?
    )
}
