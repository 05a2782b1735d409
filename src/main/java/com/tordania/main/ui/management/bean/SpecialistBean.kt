/*
 * Holds five nullable values under JSON keys equal to their names; with generateAdapter set, Moshi
 * loads SpecialistBeanJsonAdapter by name to read and write it.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialistBean(
        @Json(name = "createTime")
        var createTime: String?,
        @Json(name = "specDeptName")
        var specDeptName: String?,
        @Json(name = "specDeptStatus")
        var specDeptStatus: Int?,
        @Json(name = "status")
        var status: Int?,
        @Json(name = "url")
        var url: String?
)
