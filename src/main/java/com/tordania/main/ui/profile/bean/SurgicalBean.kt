/*
 * Holds one surgery's name and time, both nullable strings under same-named JSON keys.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurgicalBean(
        @Json(name = "surgeryName")
        var surgeryName: String?,
        @Json(name = "surgeryTime")
        var surgeryTime: String?
)
