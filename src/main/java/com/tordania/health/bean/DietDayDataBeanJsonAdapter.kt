/*
 * Converts DietDayDataBean to and from a JSON object with the keys consumeCalorie, desc, mealMap
 * and nutritionMap, using Moshi's streaming reader and writer. The constructor asks the Moshi
 * instance for one adapter per field type. The mealMap and nutritionMap subtrees are therefore
 * handled by whatever adapters Moshi resolves for MealMap and NutritionMap. fromJson collects each
 * field into a local and skips keys it does not know, building the bean only after the closing
 * brace. toJson writes all four keys in a fixed order and refuses a null bean.
 */
package com.tordania.health.bean

import com.tordania.health.bean.DietDayDataBean.MealMap
import com.tordania.health.bean.DietDayDataBean.NutritionMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DietDayDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DietDayDataBean>() {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "consumeCalorie",
        "desc", "mealMap", "nutritionMap"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "consumeCalorie")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "desc")
    private val nullableMealMapAdapter: JsonAdapter<MealMap?> =
        moshi.adapter(MealMap::class.java, emptySet(), "mealMap")
    private val nullableNutritionMapAdapter: JsonAdapter<NutritionMap?> =
        moshi.adapter(NutritionMap::class.java, emptySet(), "nutritionMap")

    override fun fromJson(reader: JsonReader): DietDayDataBean {
        // Each local stays null when its key is absent from the JSON, and a repeated key
        // overwrites the earlier value.
        var consumeCalorie: Double? = null
        var desc: String? = null
        var mealMap: MealMap? = null
        var nutritionMap: NutritionMap? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consumeCalorie = nullableDoubleAdapter.fromJson(reader)
                1 -> desc = nullableStringAdapter.fromJson(reader)
                2 -> mealMap = nullableMealMapAdapter.fromJson(reader)
                3 -> nutritionMap = nullableNutritionMapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DietDayDataBean(
            consumeCalorie = consumeCalorie,
            desc = desc,
            mealMap = mealMap,
            nutritionMap = nutritionMap
        )
    }

    override fun toJson(writer: JsonWriter, value: DietDayDataBean?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consumeCalorie")
        nullableDoubleAdapter.toJson(writer, value.consumeCalorie)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("mealMap")
        nullableMealMapAdapter.toJson(writer, value.mealMap)
        writer.name("nutritionMap")
        nullableNutritionMapAdapter.toJson(writer, value.nutritionMap)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DietDayDataBean").append(')')
    }
}
