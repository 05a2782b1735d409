/*
 * Holds a Moshi-mapped record: a nullable list of DrinkWater entries, a recordTime and a
 * totalCapacity. Every field is nullable, so incomplete JSON still parses. Nothing here checks
 * totalCapacity against the entries' capacity values.
 */
package com.tordania.health.bean

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class WaterDayDateBean(
    @com.squareup.moshi.Json(name = "drinkWaterList") val drinkWaterList: List<DrinkWater>?,
    @com.squareup.moshi.Json(name = "recordTime") val recordTime: String?,
    @com.squareup.moshi.Json(name = "totalCapacity") val totalCapacity: Int?
) {
    /**
     * Its own recordTime is separate from the outer one, and the two are not compared.
     */
    @com.squareup.moshi.JsonClass(generateAdapter = true)
    data class DrinkWater(
        @com.squareup.moshi.Json(name = "id") val id: String?,
        @com.squareup.moshi.Json(name = "capacity") val capacity: Int?,
        @com.squareup.moshi.Json(name = "quality") val quality: Boolean?,
        @com.squareup.moshi.Json(name = "recordTime") val recordTime: String?
    )
}
