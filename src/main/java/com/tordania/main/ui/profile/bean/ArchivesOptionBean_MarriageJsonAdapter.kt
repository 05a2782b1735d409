/*
 * Converts between a JSON object and ArchivesOptionBean.Marriage, the element type of the marriage
 * list, whose desc is a string and whose key is an integer. Both names must appear with non-null
 * values when reading, unknown names are skipped, and writing emits desc and then key.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_MarriageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArchivesOptionBean.Marriage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "desc")

    /**
     * Unlike the String key of BloodType and Educational, this key goes through an Int adapter, so
     * a JSON value that adapter cannot turn into an Int fails the read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "key")

    override fun toString(): String {
        // 49 is the exact length: 21 for the prefix, 27 for ArchivesOptionBean.Marriage and 1 for
        // the parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ArchivesOptionBean.Marriage").append(')')
        }
    }

    /**
     * key is kept as a nullable Int until the end, so a missing key can be told apart from 0. A
     * JSON null in either field throws during the loop.
     */
    override fun fromJson(reader: JsonReader): ArchivesOptionBean.Marriage {
        var desc: String? = null
        var key: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> desc = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("desc", "desc", reader)
                1 -> key = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArchivesOptionBean.Marriage(
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    /**
     * A null value throws NullPointerException; to write JSON null, wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ArchivesOptionBean.Marriage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("key")
        intAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
