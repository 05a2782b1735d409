/*
 * Request body carrying a member id and a service number, serialized by Moshi under the same JSON
 * names.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateServiceParam(
    @Json(name = "memberId")
    var memberId: String?,

    @Json(name = "serviceNo")
    var serviceNo: String?
)
