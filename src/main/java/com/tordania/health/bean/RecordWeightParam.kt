/*
 * Holds one weight record sent as a JSON body; every field is nullable, so any key may be missing
 * or null.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi pairs this class with RecordWeightParamJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class RecordWeightParam(
    @Json(name = "currentWeight") val currentWeight: Float?,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "memberId") val memberId: String?,
    @Json(name = "organizationId") val organizationId: String?,
    @Json(name = "recordMode") val recordMode: Int?,
    @Json(name = "recordTime") val recordTime: String?,
    @Json(name = "remark") val remark: String?,
    @Json(name = "source") val source: Int?
)
