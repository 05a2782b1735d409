/*
 * Maps one entry of the bloodOxygen detailList (avgConcen, maxConcen, minConcen, recordDate, size
 * and total) between a JSON object and ReportDetailsBean.BloodOxygen.Detail. fromJson reads the
 * six known keys in any order, ignores any others and leaves absent ones null, and toJson writes
 * all six keys in options order. The five Int keys share one boxed-Int adapter and recordDate uses
 * a String adapter, both fetched once from Moshi.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportDetailsBean_BloodOxygen_DetailJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReportDetailsBean.BloodOxygen.Detail>() {
    /**
     * Positions 0 to 5 are the branch numbers used in fromJson; "recordDate" at 3 is the only
     * string key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgConcen", "maxConcen",
            "minConcen", "recordDate", "size", "total")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "avgConcen")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "recordDate")

    /**
     * Each key reassigns its local, so a repeated key keeps the last value; for example
     * {"size":2,"size":5} yields a size of 5, and a missing "total" yields null.
     */
    override fun fromJson(reader: JsonReader): ReportDetailsBean.BloodOxygen.Detail {
        var avgConcen: Int? = null
        var maxConcen: Int? = null
        var minConcen: Int? = null
        var recordDate: String? = null
        var size: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a name outside options, and skipping both the name and its value keeps the
            // reader aligned on the next key.
            when (reader.selectName(options)) {
                0 -> avgConcen = integerAdapter.fromJson(reader)
                1 -> maxConcen = integerAdapter.fromJson(reader)
                2 -> minConcen = integerAdapter.fromJson(reader)
                3 -> recordDate = stringAdapter.fromJson(reader)
                4 -> size = integerAdapter.fromJson(reader)
                5 -> total = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace matters when this object sits inside an array, because the
        // next element can only be read once the reader is past it.
        reader.endObject()
        return ReportDetailsBean.BloodOxygen.Detail(
                avgConcen,
                maxConcen,
                minConcen,
                recordDate,
                size,
                total
        )
    }

    /**
     * Throws on null instead of emitting JSON null; wrap the adapter with nullSafe() where a
     * Detail may be absent.
     */
    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.BloodOxygen.Detail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avgConcen")
        integerAdapter.toJson(writer, value_.avgConcen)
        writer.name("maxConcen")
        integerAdapter.toJson(writer, value_.maxConcen)
        writer.name("minConcen")
        integerAdapter.toJson(writer, value_.minConcen)
        writer.name("recordDate")
        stringAdapter.toJson(writer, value_.recordDate)
        writer.name("size")
        integerAdapter.toJson(writer, value_.size)
        writer.name("total")
        integerAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 36 of "ReportDetailsBean.BloodOxygen.Detail" and one ')' give the
     * capacity of 58.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.BloodOxygen.Detail").append(')')
    }
}
