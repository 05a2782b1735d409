/*
 * Reads and writes BloodTransfusionBean as a JSON object with two optional strings,
 * transfusionReason and transfusionTime. Names are matched through options, values come from one
 * shared string adapter, and unknown names are skipped. The bean is built only after the closing
 * brace.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BloodTransfusionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BloodTransfusionBean>() {

    val options: JsonReader.Options = JsonReader.Options.of("transfusionReason", "transfusionTime")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transfusionReason")

    override fun fromJson(reader: JsonReader): BloodTransfusionBean {
        reader.beginObject()
        var transfusionReasonValue: String? = null
        var transfusionTimeValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows, so a missing name leaves the value null and a repeated
                // name keeps the last value.
                0 -> transfusionReasonValue = stringAdapter.fromJson(reader)
                1 -> transfusionTimeValue = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BloodTransfusionBean(
                transfusionReason = transfusionReasonValue,
                transfusionTime = transfusionTimeValue
        )
    }

    /**
     * A null bean throws at once, but null fields inside a bean are still passed to the string
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BloodTransfusionBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfusionReason")
        stringAdapter.toJson(writer, value_.transfusionReason)
        writer.name("transfusionTime")
        stringAdapter.toJson(writer, value_.transfusionTime)
        writer.endObject()
    }

    /**
     * The capacity 42 is 21 characters for "GeneratedJsonAdapter(", 20 for BloodTransfusionBean
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BloodTransfusionBean").append(')')
    }
}
