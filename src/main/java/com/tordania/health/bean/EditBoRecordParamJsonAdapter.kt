/*
 * Converts EditBoRecordParam objects to and from JSON with Moshi. Known keys may arrive in any
 * order and are written back in a fixed order. Every field is nullable, so a missing key and an
 * explicit JSON null both become null, and unknown keys are skipped.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EditBoRecordParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditBoRecordParam>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for
     * "concentration" through 3 for "remark", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "concentration",
        "id",
        "recordTime",
        "remark")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "concentration")

    /**
     * This one nullable string adapter serves id, recordTime and remark.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): EditBoRecordParam {
        var concentration: Int? = null
        var id: String? = null
        var recordTime: String? = null
        var remark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, because each match overwrites the
            // local variable.
            when (reader.selectName(options)) {
                0 -> concentration = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> recordTime = nullableStringAdapter.fromJson(reader)
                3 -> remark = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty JSON object gives an instance with all four properties
        // null.
        return EditBoRecordParam(
            concentration = concentration,
            id = id,
            recordTime = recordTime,
            remark = remark
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditBoRecordParam?) {
        // Only non-null values are accepted here; wrapping the adapter with nullSafe() writes JSON
        // null for a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("concentration")
        nullableIntAdapter.toJson(writer, value_.concentration)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value_.recordTime)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EditBoRecordParam").append(')')
    }
}
