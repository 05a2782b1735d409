/*
 * Holds a warning id and handling text, both nullable, under the JSON names dealContext and id.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealWarningParam(
    @Json(name = "dealContext") val dealContext: String?,
    @Json(name = "id") val id: String?
)
