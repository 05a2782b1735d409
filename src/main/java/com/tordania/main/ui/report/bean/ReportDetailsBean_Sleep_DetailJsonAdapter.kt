/*
 * Converts one nightly sleep record between JSON and ReportDetailsBean.Sleep.Detail, the element
 * type of the Sleep adapter's detailList. fromJson walks the object once, sends each of eight
 * known keys to the Integer or String delegate, skips the rest and then builds the bean. toJson
 * emits the same eight names in options order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ReportDetailsBean_Sleep_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Sleep.Detail>() {
    /**
     * A name's position in this list is its selectName result; for example "sober" is 6, which
     * must match its branch in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("deepSleepTime", "id", "lightSleepTime", "recordDate", "sleepStartTime", "sleepTotalTime", "sober", "wakeupTime")
    /**
     * Shared by the five Int properties, while the three date and time strings use stringAdapter
     * and are kept as text.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deepSleepTime")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recordDate")
    override fun fromJson(reader: JsonReader): ReportDetailsBean.Sleep.Detail {
        reader.beginObject()
        var deepSleepTime: Int? = null
        var id: Int? = null
        var lightSleepTime: Int? = null
        var recordDate: String? = null
        var sleepStartTime: String? = null
        var sleepTotalTime: Int? = null
        var sober: Int? = null
        var wakeupTime: String? = null
        // A JSON null value for a known key yields null through the null-safe delegates, the same
        // as an absent key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deepSleepTime = intAdapter.fromJson(reader)
                1 -> id = intAdapter.fromJson(reader)
                2 -> lightSleepTime = intAdapter.fromJson(reader)
                3 -> recordDate = stringAdapter.fromJson(reader)
                4 -> sleepStartTime = stringAdapter.fromJson(reader)
                5 -> sleepTotalTime = intAdapter.fromJson(reader)
                6 -> sober = intAdapter.fromJson(reader)
                7 -> wakeupTime = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Constructed only after endObject, so a malformed or truncated object throws before any
        // Detail is created.
        return ReportDetailsBean.Sleep.Detail(
            deepSleepTime = deepSleepTime,
            id = id,
            lightSleepTime = lightSleepTime,
            recordDate = recordDate,
            sleepStartTime = sleepStartTime,
            sleepTotalTime = sleepTotalTime,
            sober = sober,
            wakeupTime = wakeupTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Sleep.Detail?) {
        // A null bean cannot be written directly; wrap the adapter with nullSafe() to emit JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepSleepTime")
        intAdapter.toJson(writer, value_.deepSleepTime)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("lightSleepTime")
        intAdapter.toJson(writer, value_.lightSleepTime)
        writer.name("recordDate")
        stringAdapter.toJson(writer, value_.recordDate)
        writer.name("sleepStartTime")
        stringAdapter.toJson(writer, value_.sleepStartTime)
        writer.name("sleepTotalTime")
        intAdapter.toJson(writer, value_.sleepTotalTime)
        writer.name("sober")
        intAdapter.toJson(writer, value_.sober)
        writer.name("wakeupTime")
        stringAdapter.toJson(writer, value_.wakeupTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 52 is exactly 21 prefix characters, 30 for the type name and one for the
        // parenthesis.
        return StringBuilder(52).append("GeneratedJsonAdapter(").append("ReportDetailsBean.Sleep.Detail").append(')').toString()
    }
}
