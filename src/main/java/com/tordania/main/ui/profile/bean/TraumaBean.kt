package com.tordania.main.ui.profile.bean

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class TraumaBean(
        @Json(name = "injuredName")
        var injuredName: String?,
        @Json(name = "injuredTime")
        var injuredTime: String?
)
