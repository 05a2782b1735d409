/*
 * Converts a Sex to and from a JSON object whose "desc" is a string and whose "key" is an integer.
 * Two adapters are therefore held, one per field type, and each field is read and written through
 * its own adapter. Both fields are required on input, and extra fields are skipped.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.ArchivesOptionBean.Sex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_SexJsonAdapter(moshi: Moshi) : JsonAdapter<Sex>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("desc", "key")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): Sex {
        reader.beginObject()
        var description: String? = null
        var keyValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                // keyValue is a nullable Int, so an absent key stays distinguishable from a real 0
                // until the final check.
                1 -> keyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"desc":"d","key":2} builds Sex("d", 2), while {"desc":"d"} throws
        // missingProperty for "key".
        return Sex(description ?: throw Util.missingProperty("desc", "desc", reader),
                keyValue ?: throw Util.missingProperty("key", "key", reader))
    }

    override fun toJson(writer: JsonWriter, value: Sex?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("key")
        // key is written as a JSON number, not a quoted string.
        intAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("ArchivesOptionBean.Sex").append(')').toString()
    }
}
