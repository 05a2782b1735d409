/*
 * Reads and writes one sober interval, the element type of soberSleepList in
 * SleepDayDateBean.Detail, as a JSON object with endTime and startTime strings. Both values share
 * one string adapter from Moshi and remain text, with no time parsing. Unknown keys are skipped
 * and missing ones become null. Writing always emits endTime then startTime.
 */
package com.tordania.health.bean

import com.tordania.health.bean.SleepDayDateBean.Detail.SoberSleep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SleepDayDateBean_Detail_SoberSleepJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoberSleep>() {
    /**
     * The order here fixes the indices: 0 for endTime and 1 for startTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endTime", "startTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endTime")

    override fun fromJson(reader: JsonReader): SoberSleep {
        // Both values stay null until their keys appear; a duplicate key overwrites the earlier
        // value.
        var endTimeText: String? = null
        var startTimeText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endTimeText = nullableStringAdapter.fromJson(reader)
                1 -> startTimeText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoberSleep(
            endTime = endTimeText,
            startTime = startTimeText)
    }

    override fun toJson(writer: JsonWriter, sleep: SoberSleep?) {
        // Rejects null with NullPointerException; wrap with nullSafe() to write null.
        if (sleep == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, sleep.endTime)

        writer.name("startTime")
        nullableStringAdapter.toJson(writer, sleep.startTime)

        writer.endObject()
    }

    /**
     * 56 = 21 for the prefix + 34 for SleepDayDateBean.Detail.SoberSleep + 1.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SleepDayDateBean.Detail.SoberSleep").append(')')
    }
}
