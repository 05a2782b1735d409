/*
 * Reads and writes a single Option as a JSON object with the string keys desc and key, mapping
 * desc to the description parameter. Both values are mandatory, unlike the list fields of the
 * outer bean. fromJson fails on a JSON null and on a missing key, and toJson always writes both.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HealthHistoryOptionBean_OptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthHistoryOptionBean.Option>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "desc")

    override  fun fromJson(reader: JsonReader): HealthHistoryOptionBean.Option {
        // These stay null only until their key is read; the checks in the constructor call turn a
        // still-null value into a missing-property error.
        var description: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here through Util.unexpectedNull, which names the
                // property and the JSON key, before the missing-key check below is reached.
                0 -> description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"3"} with no desc reaches this point with description null and
        // throws Util.missingProperty for desc.
        return HealthHistoryOptionBean.Option(
                description ?: throw Util.missingProperty("desc", "desc", reader),
                key ?: throw Util.missingProperty("key", "key", reader))
    }

    override  fun toJson(writer: JsonWriter, option: HealthHistoryOptionBean.Option?) {
        if (option == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        this.stringAdapter.toJson(writer, option.component1())
        writer.name("key")
        this.stringAdapter.toJson(writer, option.component2())
        writer.endObject()
    }

    override  fun toString(): String {
        return "GeneratedJsonAdapter(HealthHistoryOptionBean.Option)".toString()
    }
}
