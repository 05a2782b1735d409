/*
 * Holds an id card number, an isPdfReport flag, and the current and size integers, all non-null,
 * each mapped to the JSON key of the same name.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhysicalRecordParam(
    /** 身份证 */
    @Json(name = "idcard") val idcard: String,

    /** 是否查询报告 */
    @Json(name = "isPdfReport") val isPdfReport: Int,

    @Json(name = "current") val current: Int,

    @Json(name = "size") val size: Int
)
