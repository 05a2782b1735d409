/*
 * Holds the option lists for six living-habit categories, each a list of desc/key pairs read from
 * JSON. Three properties take JSON names that differ from their own, such as drinkJson for
 * drinkOption.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivingHabitOptionBean (
    @Json(name = "dietaryHabit") var dietaryHabit : List<Option>?,
    @Json(name = "drinkJson") var drinkOption : List<Option>?,
    @Json(name = "drinkType") var drinkType : List<Option>?,
    @Json(name = "exerciseMethods") var exerciseMethods : List<Option>?,
    @Json(name = "smokeJson") var smokeOption : List<Option>?,
    @Json(name = "sportJson") var sportOption : List<Option>?
){
    @JsonClass(generateAdapter = true)
    data class Option(
        @Json(name = "desc") var desc: String?,
        @Json(name = "key") var key: String?
    )
}
