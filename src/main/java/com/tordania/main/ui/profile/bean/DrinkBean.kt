/*
 * Holds six nullable string fields that Moshi maps to JSON keys of the same names; each field
 * falls back to an empty string when the constructor omits it.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrinkBean constructor(
    @Json(name = "beginDrinkAge")
    var beginDrinkAge: String? = "",
    @Json(name = "drink")
    var drink: String? = "",
    @Json(name = "drinkNearlyAYear")
    var drinkNearlyAYear: String? = "",
    @Json(name = "drinkTimeAvg")
    var drinkTimeAvg: String? = "",
    @Json(name = "drinkVariety")
    var drinkVariety: String? = "",
    @Json(name = "quitDrinkYear")
    var quitDrinkYear: String? = ""
)
