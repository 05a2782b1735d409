/*
 * Reads and writes a Type as a JSON object with string fields "desc" and "key". fromJson walks the
 * object once, keeping the last value seen for each known name and skipping the rest. It then
 * requires both fields before constructing the value. toJson writes desc and then key.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.ArchivesOptionBean.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_TypeJsonAdapter(moshi: Moshi) : JsonAdapter<Type>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("desc", "key")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): Type {
        reader.beginObject()
        var description: String? = null
        var keyValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull immediately, instead of waiting for the
                // missing-field check after the loop.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> keyValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    reader.skipName()
                    // The unmatched name must be consumed before its value, or the reader would be
                    // positioned on a name when skipValue runs.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructor arguments are positional, desc then key; either missing field throws
        // missingProperty here.
        return Type(description ?: throw Util.missingProperty("desc", "desc", reader),
                keyValue ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Type?) {
        // A null value throws; callers needing null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("ArchivesOptionBean.Type").append(')').toString()
    }
}
