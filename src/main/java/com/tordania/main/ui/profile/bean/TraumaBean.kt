/*
 * Holds one injury's name and time, both nullable strings under same-named JSON keys.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraumaBean(
        @Json(name = "injuredName")
        var injuredName: String?,
        @Json(name = "injuredTime")
        var injuredTime: String?
)
