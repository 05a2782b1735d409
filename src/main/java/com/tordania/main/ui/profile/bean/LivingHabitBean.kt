/*
 * Holds one living-habit record as ten nullable, mutable string properties, with each _cn JSON key
 * mapped to a Cn-suffixed property.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivingHabitBean(

    @Json(name = "archivesId")
    var archivesId: String?,
    @Json(name = "dietaryHabit")
    var dietaryHabit: String?,
    @Json(name = "dietaryHabit_cn")
    var dietaryHabitCn: String?,

    @Json(name = "drinkJson")
    var drinkJson: String?,

    @Json(name = "drinkJson_cn")
    var drinkJsonCn: String?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "smokeJson")
    var smokeJson: String?,
    @Json(name = "smokeJson_cn")
    var smokeJsonCn: String?,
    @Json(name = "sportJson")
    var sportJson: String?,
    @Json(name = "sportJson_cn")
    var sportJsonCn: String?
) {

}
