/*
 * A request body with one optional typeName field, read and written by a Moshi-generated adapter.
 */
package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceListParam(
    @Json(name = "typeName")
    val typeName: String? = ""
)
