/*
 * Holds a request payload of Food entries, string identifiers, a record time string and an Int
 * type, each read and written under a JSON key of the same name by Moshi adapters. The FOOD_TYPE
 * constants are plain Int values 0 to 3, and nothing in these classes links them to the type
 * field.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

const val FOOD_TYPE_BREAKFAST = 0
const val FOOD_TYPE_LUNCH = 1
const val FOOD_TYPE_DINNER = 2
const val FOOD_TYPE_ADD = 3

@JsonClass(generateAdapter = true)
data class RecordDietParam(
    @Json(name = "foods")
    val foods: List<Food>,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String,
    @Json(name = "memberId")
    val memberId: String,
    @Json(name = "organizationId")
    val organizationId: String?,
    @Json(name = "recordTime")
    val recordTime: String,
    @Json(name = "type")
    val type: Int
) {
    /**
     * countCalorie and measure are var, so they can change after construction, while id, name and
     * value are fixed once built.
     */
    @JsonClass(generateAdapter = true)
    data class Food(
        @Json(name = "countCalorie")
        var countCalorie: Double,
        @Json(name = "id")
        val id: Long,
        @Json(name = "measure")
        var measure: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "value")
        val value: Double
    )
}
