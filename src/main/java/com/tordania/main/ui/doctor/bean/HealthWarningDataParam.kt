/*
 * Mutable request body for a health warning, with ten nullable properties mapped by @Json to keys
 * of the same name.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a caller can construct it empty and assign fields one at a
 * time.
 */
@JsonClass(generateAdapter = true)
data class HealthWarningDataParam(
        @Json(name="alarmLevel")
        var alarmLevel: Int? = null,
        @Json(name="metadataId")
        var metadataId: String? = null,
        @Json(name="pushedContent")
        var pushedContent: String? = null,
        @Json(name="pushedDevice")
        var pushedDevice: String? = null,
        @Json(name="thresholdId")
        var thresholdId: String? = null,
        @Json(name="value")
        var value: String? = null,
        @Json(name="organizationId")
        var organizationId: String? = null,
        @Json(name="tenantCode")
        var tenantCode: String? = null,
        @Json(name="memberId")
        var memberId: String? = null,
        @Json(name="memberArchivesId")
        var memberArchivesId: String? = null
)
