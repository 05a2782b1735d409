/*
 * Converts LivingHabitOptionBean.Option to and from a JSON object with desc and key strings. The
 * init block pairs a two-name table with one string adapter used for both fields. The table's
 * order sets the indices that fromJson matches.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.LivingHabitOptionBean.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LivingHabitOptionBean_OptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<Option?>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    /**
     * Keys may come in any order. Absent ones stay null, unknown ones are skipped along with their
     * values, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Option {
        reader.beginObject()
        var descValue: String? = null
        var keyValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> descValue = stringAdapter.fromJson(reader)
                1 -> keyValue = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Option(descValue, keyValue)
    }

    override fun toJson(writer: JsonWriter, option: Option?) {
        // Null input throws instead of writing a JSON null; callers need nullSafe() for that.
        if (option == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, option.desc)
        writer.name("key")
        stringAdapter.toJson(writer, option.key)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 50 is exact: 21 for the prefix, 28 for the nested class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("LivingHabitOptionBean.Option").append(')')
        return sb.toString()
    }

    init {
        val pair0 = "desc"
        val pair1 = "key"
        options = JsonReader.Options.of(pair0, pair1)
        stringAdapter =
            moshi.adapter(String::class.java, emptySet(), "desc")
    }
}
