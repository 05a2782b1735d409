/*
 * Holds one day of diet-tracking data as Moshi-parsed data classes, with adapters generated at
 * build time from the @JsonClass annotations. A response's top-level object maps to
 * DietDayDataBean, and its nested nutrition and meal objects map to the nested classes. Every
 * JSON-backed property is nullable, so a missing key or a JSON null becomes null rather than
 * failing the parse.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 健康管理--饮食管理
 */
@JsonClass(generateAdapter = true)
data class DietDayDataBean(
    @Json(name = "consumeCalorie")
    val consumeCalorie: Double?,
    @Json(name = "desc")
    val desc: String?,
    @Json(name = "mealMap")
    val mealMap: MealMap?,
    @Json(name = "nutritionMap")
    val nutritionMap: NutritionMap?
) {
    /**
     * All four nutrients share the Calorie type, so carb, fat and protein each carry the same
     * intake, level and standard-bound fields as calorie.
     */
    @JsonClass(generateAdapter = true)
    data class NutritionMap(
        @Json(name = "calorie")
        val calorie: Calorie?,
        @Json(name = "carb")
        val carb: Calorie?,
        @Json(name = "fat")
        val fat: Calorie?,
        @Json(name = "protein")
        val protein: Calorie?
    ) {
        @JsonClass(generateAdapter = true)
        data class Calorie(
            @Json(name = "intake")
            val intake: Float?,
            @Json(name = "level")
            val level: Int?,
            @Json(name = "standard")
            val standard: Float?,
            @Json(name = "standardLow")
            val standardLow: Float?,
            @Json(name = "standardUp")
            val standardUp: Float?
        )
    }

    /**
     * The JSON keys are the strings "0" to "4". Keys "0" to "3" decode as Meal, and "4" decodes as
     * Total, which has a different shape.
     */
    @JsonClass(generateAdapter = true)
    data class MealMap(
        @Json(name = "0")
        val breakfast: Meal?,
        @Json(name = "1")
        val lunch: Meal?,
        @Json(name = "2")
        val dinner: Meal?,
        @Json(name = "3")
        val snack: Meal?,
        @Json(name = "4")
        val total: Total?
    ) {
        /**
         * Holds the same-named calorie fields as Meal, but as Double instead of Float.
         */
        @JsonClass(generateAdapter = true)
        data class Total(
            @Json(name = "level")
            val level: Int?,
            @Json(name = "standardLowCalorie")
            val standardLowCalorie: Double?,
            @Json(name = "standardUpCalorie")
            val standardUpCalorie: Double?,
            @Json(name = "totalCalorie")
            val totalCalorie: Double?
        )

        @JsonClass(generateAdapter = true)
        data class Meal(
            @Json(name = "foodDetailList")
            val foodDetailList: List<FoodDetail>?,
            @Json(name = "level")
            val level: Int?,
            @Json(name = "standardLowCalorie")
            val standardLowCalorie: Float?,
            @Json(name = "standardUpCalorie")
            val standardUpCalorie: Float?,
            @Json(name = "totalCalorie")
            val totalCalorie: Float?,
            @Transient var type: Int = 0
        ) {
            /**
             * The time value stays a raw String, and no date parsing happens here.
             */
            @JsonClass(generateAdapter = true)
            data class FoodDetail(
                @Json(name = "calories")
                val calories: Int?,
                @Json(name = "caloriesPerG")
                val caloriesPerG: Double?,
                @Json(name = "foodId")
                val foodId: String?,
                @Json(name = "id")
                val id: String?,
                @Json(name = "name")
                val name: String?,
                @Json(name = "size")
                val size: Int?,
                @Json(name = "time")
                val time: String?
            )
        }
    }
}
