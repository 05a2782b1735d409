package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
