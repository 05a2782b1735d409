/*
 * Converts DietDayDataBean.MealMap to and from a JSON object whose keys are the digit strings "0"
 * to "4" rather than the property names. Keys "0" to "3" carry breakfast, lunch, dinner and snack,
 * and "4" carries total. One Meal adapter serves all four meal slots and a separate adapter serves
 * Total; both are obtained from Moshi when this adapter is built. Reading ignores unknown keys and
 * builds the MealMap once the object ends, and writing emits the five keys in numeric order.
 */
package com.tordania.health.bean

import com.tordania.health.bean.DietDayDataBean.MealMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DietDayDataBean_MealMapJsonAdapter(moshi: Moshi) :
    JsonAdapter<MealMap>() {
    /**
     * selectName maps "0" to index 0 and so on, which lines up with the breakfast-to-total order
     * used in fromJson. Renaming a key here must be mirrored in the literal names written by
     * toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "0", "1", "2", "3", "4"
    )
    private val nullableMealAdapter: JsonAdapter<MealMap.Meal?> =
        moshi.adapter(MealMap.Meal::class.java, emptySet(), "breakfast")
    private val nullableTotalAdapter: JsonAdapter<MealMap.Total?> =
        moshi.adapter(MealMap.Total::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): MealMap {
        var breakfast: MealMap.Meal? = null
        var lunch: MealMap.Meal? = null
        var dinner: MealMap.Meal? = null
        var snack: MealMap.Meal? = null
        var total: MealMap.Total? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> breakfast = nullableMealAdapter.fromJson(reader)
                1 -> lunch = nullableMealAdapter.fromJson(reader)
                2 -> dinner = nullableMealAdapter.fromJson(reader)
                3 -> snack = nullableMealAdapter.fromJson(reader)
                4 -> total = nullableTotalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MealMap(
            breakfast = breakfast,
            lunch = lunch,
            dinner = dinner,
            snack = snack,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value: MealMap?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output keys must stay identical to the option strings, or a written MealMap would not
        // read back into the same slots.
        writer.name("0")
        nullableMealAdapter.toJson(writer, value.breakfast)
        writer.name("1")
        nullableMealAdapter.toJson(writer, value.lunch)
        writer.name("2")
        nullableMealAdapter.toJson(writer, value.dinner)
        writer.name("3")
        nullableMealAdapter.toJson(writer, value.snack)
        writer.name("4")
        nullableTotalAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DietDayDataBean.MealMap").append(')')
    }
}
