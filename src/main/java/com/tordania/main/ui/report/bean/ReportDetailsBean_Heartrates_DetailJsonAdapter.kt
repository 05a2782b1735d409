/*
 * Converts the JSON object for one daily heart-rate entry to and from
 * ReportDetailsBean.Heartrates.Detail, the element type of the Heartrates detail list. fromJson
 * reads the seven properties in any order into nullable locals, skips unknown keys and constructs
 * the bean after endObject. toJson writes them back in a fixed order through the same two delegate
 * adapters.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ReportDetailsBean_Heartrates_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Heartrates.Detail>() {
    /**
     * Branch numbers in fromJson follow this order, so 4 must stay recordDate and 6 must stay
     * total when names change.
     */
    val options: JsonReader.Options = JsonReader.Options.of("dailyAvgRate", "dailyMaxRate", "dailyMinRate", "id", "recordDate", "size", "total")
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dailyAvgRate")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recordDate")
    override fun fromJson(reader: JsonReader): ReportDetailsBean.Heartrates.Detail {
        // A JSON null or array here fails, so a nullable Detail must come through a nullSafe()
        // wrapper.
        reader.beginObject()
        var dailyAvgRate: Int? = null
        var dailyMaxRate: Int? = null
        var dailyMinRate: Int? = null
        var id: Int? = null
        var recordDate: String? = null
        var size: Int? = null
        var total: Int? = null
        // An empty object {} is valid and gives a Detail whose seven fields are all null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dailyAvgRate = intAdapter.fromJson(reader)
                1 -> dailyMaxRate = intAdapter.fromJson(reader)
                2 -> dailyMinRate = intAdapter.fromJson(reader)
                3 -> id = intAdapter.fromJson(reader)
                4 -> recordDate = stringAdapter.fromJson(reader)
                5 -> size = intAdapter.fromJson(reader)
                6 -> total = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReportDetailsBean.Heartrates.Detail(
            dailyAvgRate = dailyAvgRate,
            dailyMaxRate = dailyMaxRate,
            dailyMinRate = dailyMinRate,
            id = id,
            recordDate = recordDate,
            size = size,
            total = total
        )
    }

    /**
     * Writes every property, including nulls, which the writer drops when serializeNulls is off.
     */
    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Heartrates.Detail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyAvgRate")
        intAdapter.toJson(writer, value_.dailyAvgRate)
        writer.name("dailyMaxRate")
        intAdapter.toJson(writer, value_.dailyMaxRate)
        writer.name("dailyMinRate")
        intAdapter.toJson(writer, value_.dailyMinRate)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("recordDate")
        stringAdapter.toJson(writer, value_.recordDate)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 57 is exactly 21 prefix characters, 35 for the type name and one for the
        // parenthesis.
        return StringBuilder(57).append("GeneratedJsonAdapter(").append("ReportDetailsBean.Heartrates.Detail").append(')').toString()
    }
}
