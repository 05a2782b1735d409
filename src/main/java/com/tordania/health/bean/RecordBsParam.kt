/*
 * Holds one record's values for Moshi JSON. Every property is nullable, so a missing or null key
 * becomes null. Seven properties have defaults: source defaults to 1 and the rest to null.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated RecordBsParamJsonAdapter instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class RecordBsParam(
    @Json(name = "concentration") val concentration: Float?,
    @Json(name = "deviceBrand") val deviceBrand: Int? = null,
    @Json(name = "deviceId") val deviceId: String? = null,
    @Json(name = "deviceMac") val deviceMac: String? = null,
    @Json(name = "deviceType") val deviceType: Int? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "level") val level: Int? = null,
    @Json(name = "meal") val meal: Int?,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "memberId") val memberId: String?,
    @Json(name = "organizationId") val organizationId: String?,
    @Json(name = "recordMode") val recordMode: Int?,
    @Json(name = "recordTime") val recordTime: String?,
    @Json(name = "remark") val remark: String?,
    @Json(name = "source") val source: Int? = 1
)
