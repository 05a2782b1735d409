/*
 * Converts LivingHabitOptionBean to and from a JSON object with six list-valued fields. The init
 * block builds the name table and one list adapter. That adapter is shared by every field, since
 * all six have the same type. fromJson and toJson then route each field through it. The order of
 * names in the table fixes the indices that fromJson matches, so the table and the when branches
 * must change together.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.LivingHabitOptionBean.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LivingHabitOptionBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<LivingHabitOptionBean>() {
    private val options: JsonReader.Options
    private val listAdapter: JsonAdapter<List<Option>?>
    /**
     * Reads fields in any order. A missing key leaves its list null, a repeated key keeps the last
     * value, and an empty object yields a bean of six nulls.
     */
    override fun fromJson(reader: JsonReader): LivingHabitOptionBean {
        reader.beginObject()
        var dietaryHabits: List<Option>? = null
        var drinkOptions: List<Option>? = null
        var drinkTypes: List<Option>? = null
        var exerciseMethods: List<Option>? = null
        var smokeOptions: List<Option>? = null
        var sportOptions: List<Option>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dietaryHabits = listAdapter.fromJson(reader)
                1 -> drinkOptions = listAdapter.fromJson(reader)
                2 -> drinkTypes = listAdapter.fromJson(reader)
                3 -> exerciseMethods = listAdapter.fromJson(reader)
                4 -> smokeOptions = listAdapter.fromJson(reader)
                5 -> sportOptions = listAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name outside the table. Both the name and its
                    // whole value are skipped, so unknown keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LivingHabitOptionBean(dietaryHabits, drinkOptions, drinkTypes, exerciseMethods, smokeOptions, sportOptions)
    }

    override fun toJson(writer: JsonWriter, livingHabitOptionBean: LivingHabitOptionBean?) {
        if (livingHabitOptionBean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field name is written, including those whose list is null. Null lists are passed
        // to listAdapter as they are.
        writer.name("dietaryHabit")
        listAdapter.toJson(writer, livingHabitOptionBean.dietaryHabit)
        writer.name("drinkJson")
        listAdapter.toJson(writer, livingHabitOptionBean.drinkOption)
        writer.name("drinkType")
        listAdapter.toJson(writer, livingHabitOptionBean.drinkType)
        writer.name("exerciseMethods")
        listAdapter.toJson(writer, livingHabitOptionBean.exerciseMethods)
        writer.name("smokeJson")
        listAdapter.toJson(writer, livingHabitOptionBean.smokeOption)
        writer.name("sportJson")
        listAdapter.toJson(writer, livingHabitOptionBean.sportOption)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("LivingHabitOptionBean").append(')')
        return sb.toString()
    }

    init {
        val pair0 = "dietaryHabit"
        val pair1 = "drinkJson"
        val pair2 = "drinkType"
        val pair3 = "exerciseMethods"
        val pair4 = "smokeJson"
        val pair5 = "sportJson"
        options = JsonReader.Options.of(pair0, pair1, pair2, pair3, pair4, pair5)

        val type0 = Types.newParameterizedType(List::class.java, LivingHabitOptionBean.Option::class.java)
        listAdapter = moshi.adapter(type0, emptySet(), "dietaryHabit")
    }
}
