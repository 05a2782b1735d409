/*
 * Converts SurgicalBean to and from a JSON object with keys surgeryName and surgeryTime, using one
 * shared nullable-string adapter for both. fromJson needs no presence mask: a missing key leaves
 * its local null, and the constructor is called directly with whatever was read.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SurgicalBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SurgicalBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("surgeryName", "surgeryTime")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "surgeryName")

    override fun fromJson(reader: JsonReader): SurgicalBean {
        var surgeryName: String? = null
        var surgeryTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name, which is
            // skipped along with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> surgeryName = stringAdapter.fromJson(reader)
                1 -> surgeryTime = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SurgicalBean(surgeryName, surgeryTime)
    }

    override fun toJson(writer: JsonWriter, value: SurgicalBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written every time, and null values are handed to the string adapter.
        writer.beginObject()
        writer.name("surgeryName")
        stringAdapter.toJson(writer, value.surgeryName)

        writer.name("surgeryTime")
        stringAdapter.toJson(writer, value.surgeryTime)

        writer.endObject()
    }

    /**
     * 34 is the exact length of the built text.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SurgicalBean").append(')')
    }
}
