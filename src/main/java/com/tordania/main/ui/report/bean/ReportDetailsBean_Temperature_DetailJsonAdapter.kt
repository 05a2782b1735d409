/*
 * Maps one temperature detail entry between a JSON object and
 * ReportDetailsBean.Temperature.Detail, covering seven keys from avgRature to total. fromJson
 * gathers each recognised value into a nullable local and builds the Detail only once the object
 * is closed. toJson writes the seven keys back in the same fixed order. One Int adapter handles
 * six properties, and one String adapter handles recordDate.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ReportDetailsBean_Temperature_DetailJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReportDetailsBean.Temperature.Detail>() {
    /**
     * The index of each name drives the when in fromJson: recordDate is 4, size is 5 and total is
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgRature", "id", "maxRature",
        "minRature", "recordDate", "size", "total")
    /**
     * The same Int adapter decodes avgRature, id, maxRature, minRature, size and total.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "avgRature")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "recordDate")
    override fun toString(): String {
        // Capacity 58 is the 21-character prefix, plus the 36-character type name, plus the
        // closing parenthesis.
        val sb = StringBuilder(58)
        sb.append("GeneratedJsonAdapter(").append("ReportDetailsBean.Temperature.Detail").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReportDetailsBean.Temperature.Detail {
        var avgRature: Int? = null
        var id: Int? = null
        var maxRature: Int? = null
        var minRature: Int? = null
        var recordDate: String? = null
        var size: Int? = null
        var total: Int? = null
        // beginObject throws if the next token is not an object, including a JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A fractional value such as 36.5 makes the Int adapter throw, while a missing key
            // simply leaves the property null.
            0 -> avgRature = intAdapter.fromJson(reader)
            1 -> id = intAdapter.fromJson(reader)
            2 -> maxRature = intAdapter.fromJson(reader)
            3 -> minRature = intAdapter.fromJson(reader)
            4 -> recordDate = stringAdapter.fromJson(reader)
            5 -> size = intAdapter.fromJson(reader)
            6 -> total = intAdapter.fromJson(reader)
            -1 -> {
                // An unmatched name is not consumed by selectName, so it is skipped first and then
                // its value, whatever its shape.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // The arguments are positional and six of them are Int, so swapping two would compile but
        // put values in the wrong properties.
        return ReportDetailsBean.Temperature.Detail(avgRature, id, maxRature, minRature, recordDate, size, total)
    }

    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Temperature.Detail?) {
        if (value_ == null) {
            // A null value cannot start an object; wrap this adapter with nullSafe to write JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Under Moshi's default settings, a null property is left out of the output entirely
        // instead of being written as null.
        writer.name("avgRature")
        intAdapter.toJson(writer, value_.avgRature)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("maxRature")
        intAdapter.toJson(writer, value_.maxRature)
        writer.name("minRature")
        intAdapter.toJson(writer, value_.minRature)
        writer.name("recordDate")
        stringAdapter.toJson(writer, value_.recordDate)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
