/*
 * Converts DietDayDataBean.MealMap.Total, the summary that MealMap stores under key "4", to and
 * from a JSON object with a level and three calorie figures. An Int adapter handles level and a
 * single Double adapter serves all three calorie keys; both are requested from Moshi at
 * construction. Reading accepts keys in any order and skips unknown ones, and writing emits the
 * four keys in option order.
 */
package com.tordania.health.bean

import com.tordania.health.bean.DietDayDataBean.MealMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DietDayDataBean_MealMap_TotalJsonAdapter(moshi: Moshi) :
    JsonAdapter<MealMap.Total>() {
    /**
     * Index order here drives the when in fromJson: level is 0 and totalCalorie is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "standardLowCalorie",
        "standardUpCalorie", "totalCalorie")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "level")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "standardLowCalorie")

    override fun fromJson(reader: JsonReader): MealMap.Total {
        var level: Int? = null
        // Meal reads these same key names as Float, while Total keeps them as Double.
        var standardLowCalorie: Double? = null
        var standardUpCalorie: Double? = null
        var totalCalorie: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> level = nullableIntAdapter.fromJson(reader)
                1 -> standardLowCalorie = nullableDoubleAdapter.fromJson(reader)
                2 -> standardUpCalorie = nullableDoubleAdapter.fromJson(reader)
                3 -> totalCalorie = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MealMap.Total(
            level = level,
            standardLowCalorie = standardLowCalorie,
            standardUpCalorie = standardUpCalorie,
            totalCalorie = totalCalorie
        )
    }

    override fun toJson(writer: JsonWriter, value: MealMap.Total?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null reaches the output is
        // left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("standardLowCalorie")
        nullableDoubleAdapter.toJson(writer, value.standardLowCalorie)
        writer.name("standardUpCalorie")
        nullableDoubleAdapter.toJson(writer, value.standardUpCalorie)
        writer.name("totalCalorie")
        nullableDoubleAdapter.toJson(writer, value.totalCalorie)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact output length.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("DietDayDataBean.MealMap.Total").append(')')
    }
}
