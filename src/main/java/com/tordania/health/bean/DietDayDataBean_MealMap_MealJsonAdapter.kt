/*
 * Converts DietDayDataBean.MealMap.Meal to and from a JSON object holding a list of food entries,
 * a level and three calorie figures. The list adapter is requested from Moshi for a parameterized
 * MutableList of FoodDetail, so each element goes through the FoodDetail adapter Moshi resolves.
 * The Int adapter handles level, and one Float adapter is shared by standardLowCalorie,
 * standardUpCalorie and totalCalorie. fromJson fills locals in any key order and constructs the
 * Meal at the end, and toJson writes the five keys in a fixed order.
 */
package com.tordania.health.bean

import com.tordania.health.bean.DietDayDataBean.MealMap
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DietDayDataBean_MealMap_MealJsonAdapter(moshi: Moshi) :
    JsonAdapter<MealMap.Meal>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "foodDetailList", "level", "standardLowCalorie",
        "standardUpCalorie", "totalCalorie"
    )
    /**
     * Types.newParameterizedType builds the runtime type MutableList<FoodDetail>, which a plain
     * Class object cannot express because of erasure. Moshi needs this full type to pick a
     * collection adapter for the element type.
     */
    private val nullableMutableListOfFoodDetailAdapter:
            JsonAdapter<List<MealMap.Meal.FoodDetail>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MealMap.Meal.FoodDetail::class.java
            ), emptySet<Annotation>(), "foodDetailList")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "level")
    /**
     * Calorie figures in this object are held as Float, at single precision, whereas Total reads
     * the same-named fields as Double.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "standardLowCalorie")

    @Volatile
    private var constructorRef: Constructor<MealMap.Meal>? = null

    override fun fromJson(reader: JsonReader): MealMap.Meal {
        var foodDetailList: List<MealMap.Meal.FoodDetail>? = null
        var level: Int? = null
        var standardLowCalorie: Float? = null
        var standardUpCalorie: Float? = null
        var totalCalorie: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> foodDetailList = nullableMutableListOfFoodDetailAdapter.fromJson(reader)
                1 -> level = nullableIntAdapter.fromJson(reader)
                // The same Float adapter instance is reused for keys 2, 3 and 4; only the target
                // local differs.
                2 -> standardLowCalorie = nullableFloatAdapter.fromJson(reader)
                3 -> standardUpCalorie = nullableFloatAdapter.fromJson(reader)
                4 -> totalCalorie = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MealMap.Meal(
            foodDetailList = foodDetailList,
            level = level,
            standardLowCalorie = standardLowCalorie,
            standardUpCalorie = standardUpCalorie,
            totalCalorie = totalCalorie
        )
    }

    override fun toJson(writer: JsonWriter, value: MealMap.Meal?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foodDetailList")
        nullableMutableListOfFoodDetailAdapter.toJson(writer,
                value.foodDetailList
            )
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("standardLowCalorie")
        nullableFloatAdapter.toJson(writer, value.standardLowCalorie)
        writer.name("standardUpCalorie")
        nullableFloatAdapter.toJson(writer, value.standardUpCalorie)
        writer.name("totalCalorie")
        nullableFloatAdapter.toJson(writer, value.totalCalorie)
        writer.endObject()
    }

    /**
     * Capacity 50 equals 21 prefix characters, the 28-character name and the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DietDayDataBean.MealMap.Meal").append(')')
    }
}
