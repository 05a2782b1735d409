/*
 * Holds one past illness and its time as two nullable strings read from JSON.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedicalHistoryBean(
    @Json(name = "sickness") var sickness: String?,
    @Json(name = "sicknessTime") var sicknessTime: String?

)
