/*
 * Maps a ResidentType to and from a JSON object of two strings, "desc" and "key". The loop in
 * fromJson accepts the fields in any order and passes over unrelated ones. After the object
 * closes, the constructor receives both values or the read fails. toJson emits the pair in a fixed
 * order.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.ArchivesOptionBean.ResidentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_ResidentTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ResidentType>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("desc", "key")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): ResidentType {
        reader.beginObject()
        var description: String? = null
        var keyValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, which is separate
                // from a field that is simply absent.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> keyValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    reader.skipName()
                    // Skipping the value consumes a whole nested object or array, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResidentType(description ?: throw Util.missingProperty("desc", "desc", reader),
                keyValue ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResidentType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always desc, then key, whatever order the fields arrived in.
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String {
        // The number given to StringBuilder only sets its starting buffer size; the returned text
        // is the same for any value.
        return StringBuilder(53).append("GeneratedJsonAdapter(").append("ArchivesOptionBean.ResidentType").append(')').toString()
    }
}
