/*
 * Converts a MedicalTreatmentPayType to and from a JSON object with two string fields, "desc" and
 * "key". fromJson fills one local per field through the shared string adapter and builds the value
 * only after the whole object is read. toJson writes the same two fields back, desc first.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.ArchivesOptionBean.MedicalTreatmentPayType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivesOptionBean_MedicalTreatmentPayTypeJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalTreatmentPayType>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("desc", "key")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): MedicalTreatmentPayType {
        reader.beginObject()
        var description: String? = null
        var keyValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> keyValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value; {"desc":"a","key":"b","x":1} gives ("a","b").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are reported only here, after the object is closed; a present but null
        // field has already failed inside the loop.
        return MedicalTreatmentPayType(description ?: throw Util.missingProperty("desc", "desc", reader),
                keyValue ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MedicalTreatmentPayType?) {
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
        return StringBuilder(64).append("GeneratedJsonAdapter(").append("ArchivesOptionBean.MedicalTreatmentPayType").append(')').toString()
    }
}
