/*
 * Holds seven nullable values that Moshi maps to and from JSON keys of the same names; because
 * generateAdapter is set, Moshi uses ReportListParamJsonAdapter for this class.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportListParam(
    @Json(name = "category")
    var category: Int?,
    @Json(name = "current")
    var current: Int?,
    @Json(name = "endTime")
    var endTime: String?,
    @Json(name = "memberId")
    var memberId: String?,
    @Json(name = "size")
    var size: Int?,
    @Json(name = "startTime")
    var startTime: String?,
    @Json(name = "type")
    var type: Int?
)
