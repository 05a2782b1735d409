/*
 * Holds a heart-rate edit request for Moshi code generation; every field is nullable except
 * source, which defaults to 1.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class EditHeartRateParam (
    @Json(name="currHeartrate")
    val currHeartrate: Int?,
    @Json(name="id")
    val id: String?,
    @Json(name="recordTime")
    val recordTime: String?,
    @Json(name="remark")
    val remark: String?,
    @Json(name="source")
    val source: Int=1
)
