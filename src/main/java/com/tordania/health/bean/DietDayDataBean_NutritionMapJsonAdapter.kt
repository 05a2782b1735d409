/*
 * Converts DietDayDataBean.NutritionMap to and from a JSON object with the keys calorie, carb, fat
 * and protein. All four values have the type NutritionMap.Calorie, so a single nested adapter from
 * Moshi handles every key and only the target local changes. fromJson builds the map after the
 * object closes and leaves absent keys null. toJson writes the four keys in order.
 */
package com.tordania.health.bean

import com.tordania.health.bean.DietDayDataBean.NutritionMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DietDayDataBean_NutritionMapJsonAdapter(moshi: Moshi) :
    JsonAdapter<NutritionMap>() {
    /**
     * calorie, carb, fat and protein become indexes 0 to 3 of selectName, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "calorie", "carb",
        "fat", "protein"
    )
    private val nullableCalorieAdapter: JsonAdapter<NutritionMap.Calorie?> =
        moshi.adapter(NutritionMap.Calorie::class.java, emptySet(), "calorie")

    override fun fromJson(reader: JsonReader): NutritionMap {
        var calorie: NutritionMap.Calorie? = null
        var carb: NutritionMap.Calorie? = null
        var fat: NutritionMap.Calorie? = null
        var protein: NutritionMap.Calorie? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> calorie = nullableCalorieAdapter.fromJson(reader)
                1 -> carb = nullableCalorieAdapter.fromJson(reader)
                2 -> fat = nullableCalorieAdapter.fromJson(reader)
                3 -> protein = nullableCalorieAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so an unknown key holding
                    // a subtree leaves the loop positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NutritionMap(
            calorie = calorie,
            carb = carb,
            fat = fat,
            protein = protein
        )
    }

    override fun toJson(writer: JsonWriter, value: NutritionMap?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calorie")
        nullableCalorieAdapter.toJson(writer, value.calorie)
        writer.name("carb")
        nullableCalorieAdapter.toJson(writer, value.carb)
        writer.name("fat")
        nullableCalorieAdapter.toJson(writer, value.fat)
        writer.name("protein")
        nullableCalorieAdapter.toJson(writer, value.protein)
        writer.endObject()
    }

    /**
     * Capacity 50 is 21 prefix characters, 28 for the name and one for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DietDayDataBean.NutritionMap").append(')')
    }
}
