/*
 * Converts WeightDataDetailBean.WeightLabel to and from a JSON object with seven keys. Six
 * properties go through one shared String? adapter and level goes through an Int? adapter, both
 * obtained from Moshi in the constructor. fromJson gathers the values before constructing the
 * label, and toJson writes every key in the order of options.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeightDataDetailBean_WeightLabelJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeightDataDetailBean.WeightLabel>() {
    /**
     * selectName returns the position of a key in this list, and those positions are the numbers 0
     * to 6 in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "label",
        "level",
        "levelName",
        "unit",
        "value",
        "weightId"
    )

    /**
     * This adapter is reused for id, label, levelName, unit, value and weightId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "level"
    )

    override fun fromJson(reader: JsonReader): WeightDataDetailBean.WeightLabel {
        reader.beginObject()
        var id: String? = null
        var label: String? = null
        var level: Int? = null
        var levelName: String? = null
        var unit: String? = null
        var value: String? = null
        var weightId: String? = null
        while (reader.hasNext()) {
            // A -1 result means the key is unknown, so its name and value are skipped. A missing
            // key leaves its field null, and a duplicated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                // level is the only property read as a number, and value is read as a string.
                2 -> level = nullableIntAdapter.fromJson(reader)
                3 -> levelName = nullableStringAdapter.fromJson(reader)
                4 -> unit = nullableStringAdapter.fromJson(reader)
                5 -> value = nullableStringAdapter.fromJson(reader)
                6 -> weightId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WeightDataDetailBean.WeightLabel(
            id = id,
            label = label,
            level = level,
            levelName = levelName,
            unit = unit,
            value = value,
            weightId = weightId
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeightDataDetailBean.WeightLabel?) {
        // Passing null throws instead of writing JSON null, and the message points callers to
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("levelName")
        nullableStringAdapter.toJson(writer, value_.levelName)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("weightId")
        nullableStringAdapter.toJson(writer, value_.weightId)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is the exact length: 21 characters of prefix, 32 of type name and one closing
        // parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("WeightDataDetailBean.WeightLabel")
            append(')')
        }
    }
}
