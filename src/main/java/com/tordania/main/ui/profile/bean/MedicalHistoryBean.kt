package com.tordania.main.ui.profile.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * Both fields are nullable, so missing keys yield null instead of an error.
 */
@JsonClass(generateAdapter = true)
data class MedicalHistoryBean(
    @Json(name = "sickness") var sickness: String?,
    @Json(name = "sicknessTime") var sicknessTime: String?

)
