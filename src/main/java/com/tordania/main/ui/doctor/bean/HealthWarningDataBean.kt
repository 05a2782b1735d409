/*
 * Holds one health warning record as twelve nullable read-only properties, each bound by @Json to
 * a key of the same name. Getters expose six of these properties under second names.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use the generated HealthWarningDataBeanJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class HealthWarningDataBean(
        @Json(name="alarmLevel")
        val alarmLevel: Int?,
        @Json(name="doctorDesc")
        val doctorDesc: String?,
        @Json(name="metadataId")
        val metadataId: String?,
        @Json(name="pushedContent")
        val pushedContent: String?,
        @Json(name="pushedDevice")
        val pushedDevice: String?,
        @Json(name="thresholdId")
        val thresholdId: String?,
        @Json(name="type")
        val type: String?,
        @Json(name="typeLabel")
        val typeLabel: String?,
        @Json(name="typeStatus")
        val typeStatus: String?,
        @Json(name="typeStatusLabel")
        val typeStatusLabel: String?,
        @Json(name="unit")
        val unit: String?,
        @Json(name="value")
        val value: String?
) {
    // The warning forms read these names (the generated adapter's).
    val alarmLevelValue get() = alarmLevel
    /**
     * These getters have no backing field, so the adapter neither reads nor writes them.
     */
    val metadataIdValue get() = metadataId
    val pushedContentValue get() = pushedContent
    val pushedDeviceValue get() = pushedDevice
    val thresholdIdValue get() = thresholdId
    val valueValue get() = value
}
