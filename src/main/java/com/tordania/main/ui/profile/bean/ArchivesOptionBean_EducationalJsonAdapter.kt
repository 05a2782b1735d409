/*
 * Converts between a JSON object holding desc and key strings and ArchivesOptionBean.Educational,
 * the element type of the educational list. Reading accepts the two names in any order, ignores
 * others, and fails unless both carry non-null strings; writing always emits desc before key.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_EducationalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArchivesOptionBean.Educational>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "key")

    /**
     * A single String adapter reads and writes both fields, despite being looked up under the desc
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "desc")

    override fun toString(): String {
        // 52 equals 21 prefix characters plus 30 for ArchivesOptionBean.Educational plus 1 for the
        // closing parenthesis.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("ArchivesOptionBean.Educational").append(')')
        }
    }

    /**
     * If key appears twice, only its last value is kept. A present null throws through
     * unexpectedNull during the loop, and an absent field throws through missingProperty once the
     * object is closed.
     */
    override fun fromJson(reader: JsonReader): ArchivesOptionBean.Educational {
        var desc: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> desc = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("desc", "desc", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArchivesOptionBean.Educational(
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    /**
     * Rejects null with NullPointerException instead of writing JSON null; wrap the adapter with
     * nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: ArchivesOptionBean.Educational?) {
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
}
