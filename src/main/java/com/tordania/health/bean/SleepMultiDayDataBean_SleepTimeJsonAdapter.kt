/*
 * Converts SleepMultiDayDataBean.SleepTime to and from JSON. It follows the same pattern as the
 * outer adapter, with four keys and Int, String and Long delegates. Unknown keys are skipped on
 * read, and the four keys are written in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * The underscore joins the outer and nested class names. Moshi uses this form to find the adapter
 * for a nested class.
 */
class SleepMultiDayDataBean_SleepTimeJsonAdapter(moshi: Moshi) : JsonAdapter<SleepMultiDayDataBean.SleepTime>() {
    /**
     * The index of each name here is the branch number used in fromJson's when, so the two must
     * stay in the same order.
     */
    private val options: JsonReader.Options
            = JsonReader.Options.of("level", "recordDate", "recordDateStr", "sleepTotalTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "level")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "recordDate")

    /**
     * Boxed Long type, which lets sleepTotalTime hold values beyond the Int range that the outer
     * class uses for its totals.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "sleepTotalTime")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "SleepMultiDayDataBean.SleepTime" + ")"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SleepMultiDayDataBean.SleepTime {
        // Absent keys stay null, and a repeated key keeps its last value.
        var level: Int? = null
        var recordDate: String? = null
        var recordDateStr: String? = null
        var sleepTotalTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An index from 0 to 3 selects a property, and -1 marks a key not listed in options.
            when (reader.selectName(options)) {
                0 -> level = nullableIntAdapter.fromJson(reader)
                1 -> recordDate = nullableStringAdapter.fromJson(reader)
                2 -> recordDateStr = nullableStringAdapter.fromJson(reader)
                3 -> sleepTotalTime = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned at the next
                    // key. For example, {"level":2,"note":"x"} yields level = 2, with the note key
                    // discarded and the other three properties null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SleepMultiDayDataBean.SleepTime(
                level = level,
                recordDate = recordDate,
                recordDateStr = recordDateStr,
                sleepTotalTime = sleepTotalTime
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SleepMultiDayDataBean.SleepTime?) {
        // The value itself may not be null. Nullable writes need nullSafe(), including list
        // elements that may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are emitted in the same order as options. Null properties are written as null
        // or omitted according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, value.recordDate)
        writer.name("recordDateStr")
        nullableStringAdapter.toJson(writer, value.recordDateStr)
        writer.name("sleepTotalTime")
        nullableLongAdapter.toJson(writer, value.sleepTotalTime)
        writer.endObject()
    }
}
