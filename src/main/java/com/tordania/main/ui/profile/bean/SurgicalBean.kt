package com.tordania.main.ui.profile.bean

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SurgicalBean(
        @Json(name = "surgeryName")
        var surgeryName: String?,
        @Json(name = "surgeryTime")
        var surgeryTime: String?
)
