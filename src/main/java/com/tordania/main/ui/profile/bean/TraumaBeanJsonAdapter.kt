/*
 * Converts TraumaBean to and from a JSON object with keys injuredName and injuredTime, using one
 * shared nullable-string adapter for both. fromJson needs no presence mask: a missing key leaves
 * its local null, and the constructor is called directly with whatever was read.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TraumaBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TraumaBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("injuredName", "injuredTime")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "injuredName")

    override fun fromJson(reader: JsonReader): TraumaBean {
        var injuredName: String? = null
        var injuredTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name, which is
            // skipped along with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> injuredName = stringAdapter.fromJson(reader)
                1 -> injuredTime = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TraumaBean(injuredName, injuredTime)
    }

    override fun toJson(writer: JsonWriter, value: TraumaBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written every time, and null values are handed to the string adapter.
        writer.beginObject()
        writer.name("injuredName")
        stringAdapter.toJson(writer, value.injuredName)

        writer.name("injuredTime")
        stringAdapter.toJson(writer, value.injuredTime)

        writer.endObject()
    }

    /**
     * 32 is the exact length of the built text.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TraumaBean").append(')')
    }
}
