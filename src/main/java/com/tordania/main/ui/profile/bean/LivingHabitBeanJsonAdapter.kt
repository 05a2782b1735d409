/*
 * Converts LivingHabitBean to and from a flat JSON object of ten string fields, using one string
 * adapter from Moshi. fromJson fills local variables key by key, skips unknown keys and builds the
 * bean after the object closes. toJson writes all ten keys in the same order as the options list.
 * Every property is nullable, so absent keys become null rather than errors.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LivingHabitBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivingHabitBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("archivesId", "dietaryHabit", "dietaryHabit_cn", "drinkJson", "drinkJson_cn", "id", "smokeJson", "smokeJson_cn", "sportJson", "sportJson_cn")

    /**
     * All ten properties share this adapter; the archivesId argument names a field for Moshi's
     * messages and does not limit which keys use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "archivesId")

    override  fun fromJson(reader: JsonReader): LivingHabitBean {
        // No key is required: a missing key leaves its variable null, and a repeated key keeps the
        // last value read.
        var archivesId: String? = null
        var dietaryHabit: String? = null
        var dietaryHabitCn: String? = null
        var drinkJson: String? = null
        var drinkJsonCn: String? = null
        var id: String? = null
        var smokeJson: String? = null
        var smokeJsonCn: String? = null
        var sportJson: String? = null
        var sportJsonCn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"id":"7","smokeJson_cn":"x"} gives index 5 and then 7, so the bean
            // gets id 7 and smokeJsonCn x, with every other property null.
            when (reader.selectName(this.options)) {
                0 -> archivesId = this.stringAdapter.fromJson(reader)
                1 -> dietaryHabit = this.stringAdapter.fromJson(reader)
                2 -> dietaryHabitCn = this.stringAdapter.fromJson(reader)
                3 -> drinkJson = this.stringAdapter.fromJson(reader)
                4 -> drinkJsonCn = this.stringAdapter.fromJson(reader)
                5 -> id = this.stringAdapter.fromJson(reader)
                6 -> smokeJson = this.stringAdapter.fromJson(reader)
                7 -> smokeJsonCn = this.stringAdapter.fromJson(reader)
                8 -> sportJson = this.stringAdapter.fromJson(reader)
                9 -> sportJsonCn = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the unknown name and its whole value keeps the reader aligned on
                    // the next key, so unrecognised keys are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructor arguments are positional and all String?, so swapping two of them would
        // compile but mix up the properties.
        return LivingHabitBean(archivesId, dietaryHabit, dietaryHabitCn, drinkJson, drinkJsonCn, id, smokeJson, smokeJsonCn, sportJson, sportJsonCn)
    }

    override  fun toJson(writer: JsonWriter, bean: LivingHabitBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Properties are read here by name rather than through component functions, so writing
        // does not depend on constructor order.
        writer.name("archivesId")
        this.stringAdapter.toJson(writer, bean.archivesId)
        writer.name("dietaryHabit")
        this.stringAdapter.toJson(writer, bean.dietaryHabit)
        writer.name("dietaryHabit_cn")
        this.stringAdapter.toJson(writer, bean.dietaryHabitCn)
        writer.name("drinkJson")
        this.stringAdapter.toJson(writer, bean.drinkJson)
        writer.name("drinkJson_cn")
        this.stringAdapter.toJson(writer, bean.drinkJsonCn)
        writer.name("id")
        this.stringAdapter.toJson(writer, bean.id)
        writer.name("smokeJson")
        this.stringAdapter.toJson(writer, bean.smokeJson)
        writer.name("smokeJson_cn")
        this.stringAdapter.toJson(writer, bean.smokeJsonCn)
        writer.name("sportJson")
        this.stringAdapter.toJson(writer, bean.sportJson)
        writer.name("sportJson_cn")
        this.stringAdapter.toJson(writer, bean.sportJsonCn)
        writer.endObject()
    }

    override  fun toString(): String {
        return "GeneratedJsonAdapter(LivingHabitBean)".toString()
    }
}
