package com.tordania.main.ui.activate.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * Both fields are nullable, so absent keys decode to null.
 */
@JsonClass(generateAdapter = true)
data class ActivateServiceParam(
    @Json(name = "memberId")
    var memberId: String?,

    @Json(name = "serviceNo")
    var serviceNo: String?
)
