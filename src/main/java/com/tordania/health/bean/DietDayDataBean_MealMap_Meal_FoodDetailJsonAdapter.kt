/*
 * Converts DietDayDataBean.MealMap.Meal.FoodDetail, one food entry inside a meal's list, to and
 * from a flat JSON object of seven keys. Only three value adapters are held: Int for calories and
 * size, Double for caloriesPerG, and String for foodId, id, name and time, so fields of the same
 * type share one instance. fromJson accumulates values by option index, drops unknown keys and
 * builds the entry at the end. toJson writes all seven keys in the option order.
 */
package com.tordania.health.bean

import com.tordania.health.bean.DietDayDataBean.MealMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DietDayDataBean_MealMap_Meal_FoodDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<MealMap.Meal.FoodDetail>() {
    /**
     * Indexes 0 to 6 follow this list, with calories at 0 and time at 6, and the when in fromJson
     * relies on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calories", "caloriesPerG",
        "foodId", "id", "name", "size", "time")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "calories")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "caloriesPerG")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "foodId")

    override fun fromJson(reader: JsonReader): MealMap.Meal.FoodDetail {
        var calories: Int? = null
        var caloriesPerG: Double? = null
        var foodId: String? = null
        var id: String? = null
        var name: String? = null
        var size: Int? = null
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> calories = nullableIntAdapter.fromJson(reader)
                1 -> caloriesPerG = nullableDoubleAdapter.fromJson(reader)
                2 -> foodId = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                // size reuses the Int adapter that was obtained under the name calories, so both
                // fields are parsed by the same instance.
                5 -> size = nullableIntAdapter.fromJson(reader)
                6 -> time = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MealMap.Meal.FoodDetail(
            calories = calories,
            caloriesPerG = caloriesPerG,
            foodId = foodId,
            id = id,
            name = name,
            size = size,
            time = time
        )
    }

    /**
     * Throws rather than writing JSON null; callers with a nullable entry use the nullSafe wrapper
     * the message names.
     */
    override fun toJson(writer: JsonWriter, value: MealMap.Meal.FoodDetail?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calories")
        nullableIntAdapter.toJson(writer, value.calories)
        writer.name("caloriesPerG")
        nullableDoubleAdapter.toJson(writer, value.caloriesPerG)
        writer.name("foodId")
        nullableStringAdapter.toJson(writer, value.foodId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value.size)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    /**
     * Capacity 61 is 21 prefix characters plus the 39-character qualified name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("DietDayDataBean.MealMap.Meal.FoodDetail")
        append(')')
    }
}
