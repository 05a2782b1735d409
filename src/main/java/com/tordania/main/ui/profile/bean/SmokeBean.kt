/*
 * Declares four nullable smoking-related string fields mapped by @Json to same-named JSON keys,
 * each defaulting to an empty string when its constructor argument is omitted.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmokeBean(
        @Json(name = "beginSmokingAge")
        var beginSmokingAge: String? = "",
        @Json(name = "quitSmokingYear")
        var quitSmokingYear: String? = "",
        @Json(name = "smoke")
        var smoke: String? = "",
        @Json(name = "smokeDailyAvg")
        var smokeDailyAvg: String? = ""
)
