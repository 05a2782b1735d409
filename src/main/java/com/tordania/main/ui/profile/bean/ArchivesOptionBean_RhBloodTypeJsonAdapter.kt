/*
 * Converts an RhBloodType to and from a JSON object whose "desc" and "key" are both strings.
 * Parsing collects each field into a nullable local, then checks both at the end before building
 * the value. Writing mirrors the same two names.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.ArchivesOptionBean.RhBloodType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_RhBloodTypeJsonAdapter(moshi: Moshi) : JsonAdapter<RhBloodType>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("desc", "key")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): RhBloodType {
        reader.beginObject()
        var description: String? = null
        var keyValue: String? = null
        while (reader.hasNext()) {
            // The when has no else branch; selectName yields only -1, 0 or 1 for these two
            // options.
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> keyValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"k","desc":"d"} still builds ("d","k"), because the values are
        // matched by name and only then placed by position.
        return RhBloodType(description ?: throw Util.missingProperty("desc", "desc", reader),
                keyValue ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RhBloodType?) {
        // Writing null throws instead of emitting JSON null; nullSafe() is the route for nullable
        // values.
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
        return StringBuilder(52).append("GeneratedJsonAdapter(").append("ArchivesOptionBean.RhBloodType").append(')').toString()
    }
}
