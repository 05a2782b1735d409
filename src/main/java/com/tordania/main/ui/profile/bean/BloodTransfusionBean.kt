package com.tordania.main.ui.profile.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * 输血记录
 */
@JsonClass(generateAdapter = true)
data class BloodTransfusionBean(
        @Json(name = "transfusionReason")
        var transfusionReason: String?,
        @Json(name = "transfusionTime")
        var transfusionTime: String?,
)
