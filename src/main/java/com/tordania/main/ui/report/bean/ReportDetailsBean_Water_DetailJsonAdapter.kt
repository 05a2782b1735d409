/*
 * Maps a single water detail record, made of capacity, id and recordDate, between a JSON object
 * and ReportDetailsBean.Water.Detail. fromJson accepts the keys in any order and ignores unknown
 * ones. toJson writes all three keys in a fixed order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ReportDetailsBean_Water_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Water.Detail>() {
    /**
     * capacity is index 0, id is 1 and recordDate is 2, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("capacity", "id", "recordDate")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "capacity")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "recordDate")
    override fun toString(): String {
        // Capacity 52 is the 21-character prefix, plus the 30-character type name, plus the
        // closing parenthesis.
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(").append("ReportDetailsBean.Water.Detail").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReportDetailsBean.Water.Detail {
        var capacity: Int? = null
        var id: Int? = null
        var recordDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // capacity must be a whole number or a numeric string; a value like 1.5 makes the Int
            // adapter throw.
            0 -> capacity = intAdapter.fromJson(reader)
            1 -> id = intAdapter.fromJson(reader)
            2 -> recordDate = stringAdapter.fromJson(reader)
            -1 -> {
                reader.skipName()
                // An unknown name is left unread by selectName, so it is skipped along with its
                // value.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Any key missing from the JSON reaches the constructor as null.
        return ReportDetailsBean.Water.Detail(capacity, id, recordDate)
    }

    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Water.Detail?) {
        // A null value cannot be written as an object; use nullSafe to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capacity")
        intAdapter.toJson(writer, value_.capacity)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("recordDate")
        stringAdapter.toJson(writer, value_.recordDate)
        writer.endObject()
    }
}
