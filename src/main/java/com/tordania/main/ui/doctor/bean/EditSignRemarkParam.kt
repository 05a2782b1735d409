/*
 * Holds an id and an order remark as nullable strings under JSON keys of the same names.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditSignRemarkParam(
        @Json(name = "id") val id: String?,
        @Json(name = "orderRemark") val orderRemark: String?
)
