/*
 * HrvRecordListBean holds a display date and a list of individual HRV readings, each modelled by
 * the nested Detail type; Moshi serializes both through the matching adapter classes.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *HRV测量记录
 */
@JsonClass(generateAdapter = true)
data class HrvRecordListBean(
    @Json(name = "detailList")
    val detailList: List<Detail>?,
    @Json(name = "displayDate")
    val displayDate: String?
) {

    /**
     * Every field is nullable, so any key may be missing or null in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "hrv")
        val hrv: Int?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "recordDate")
        val recordDate: String?,
        @Json(name = "recordMode")
        val recordMode: Int?,
        @Json(name = "type")
        val type: Int?
    )
}
