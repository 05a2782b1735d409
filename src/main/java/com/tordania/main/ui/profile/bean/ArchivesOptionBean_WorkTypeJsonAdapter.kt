/*
 * Converts ArchivesOptionBean.WorkType to and from a JSON object with two required string fields,
 * desc and key. fromJson reads the object in one pass, matching each name against options and
 * reading values through the one shared string adapter. It builds the object only after both
 * values are found. toJson writes the two fields back in a fixed order.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_WorkTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ArchivesOptionBean.WorkType>() {

    val options: JsonReader.Options = JsonReader.Options.of("desc", "key")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): ArchivesOptionBean.WorkType {
        reader.beginObject()
        var descValue: String? = null
        var keyValue: String? = null
        while (reader.hasNext()) {
            // selectName returns the position in options, so 0 is desc and 1 is key; a repeated
            // name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    descValue = stringAdapter.fromJson(reader)
                    if (descValue == null) {
                        // An explicit JSON null is rejected here, while a name that never appears
                        // is caught after the loop.
                        throw Util.unexpectedNull("desc", "desc", reader)
                    }
                }
                1 -> {
                    keyValue = stringAdapter.fromJson(reader)
                    if (keyValue == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                -1 -> {
                    // Unknown names give -1, and both the name and its value must be skipped so
                    // the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (descValue == null) {
            // If both names are missing, desc is checked first, so only desc is reported.
            throw Util.missingProperty("desc", "desc", reader)
        }
        if (keyValue == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        return ArchivesOptionBean.WorkType(descValue, keyValue)
    }

    override fun toJson(writer: JsonWriter, value_: ArchivesOptionBean.WorkType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact length: 21 characters for "GeneratedJsonAdapter(", 27 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ArchivesOptionBean.WorkType").append(')')
    }
}
