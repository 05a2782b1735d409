/*
 * Converts between a JSON object with string fields desc and key and ArchivesOptionBean.BloodType,
 * the element type of the bloodType list in ArchivesOptionBean. fromJson requires both names with
 * non-null values and skips unknown names, and toJson writes desc and then key.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_BloodTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArchivesOptionBean.BloodType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "key")

    /**
     * One String adapter serves both desc and key; "desc" is only the name passed with this
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "desc")

    override fun toString(): String {
        // 50 is the exact length: 21 for the prefix, 28 for ArchivesOptionBean.BloodType and 1 for
        // the parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ArchivesOptionBean.BloodType").append(')')
        }
    }

    /**
     * A JSON null for either field throws at once, while a field that never appears throws after
     * endObject. desc is checked first, so an object missing both fields reports desc.
     */
    override fun fromJson(reader: JsonReader): ArchivesOptionBean.BloodType {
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
        return ArchivesOptionBean.BloodType(
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArchivesOptionBean.BloodType?) {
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
