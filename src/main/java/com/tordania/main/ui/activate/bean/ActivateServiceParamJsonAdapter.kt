/*
 * Converts `ActivateServiceParam` to and from a JSON object with two string fields. Reading
 * matches each key against `options` by index, skips unknown keys and leaves absent fields null.
 * Writing emits both names in a fixed order.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivateServiceParamJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateServiceParam>() {
    /**
     * Index 0 is `memberId` and index 1 is `serviceNo`; this order must match the branches in
     * `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "serviceNo")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "memberId")

    override fun fromJson(reader: JsonReader): ActivateServiceParam {
        var memberId: String? = null
        var serviceNo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> memberId = stringAdapter.fromJson(reader)
                1 -> serviceNo = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the JSON yields null, because both fields are nullable.
        return ActivateServiceParam(
                memberId = memberId,
                serviceNo = serviceNo
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivateServiceParam?) {
        // A top-level null value is rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("serviceNo")
        stringAdapter.toJson(writer, value.serviceNo)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ActivateServiceParam").append(')')
    }
}
