/*
 * Converts SleepMultiDayDataBean to and from JSON by hand. Reading matches each key against a
 * fixed option table and hands the value to one of three delegate adapters. Writing emits the ten
 * keys in the same order. The list field goes through Moshi's List adapter, which looks up the
 * adapter registered for SleepMultiDayDataBean.SleepTime for each element.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * Moshi builds this adapter from its class name. The delegate adapters are resolved once, in the
 * constructor, and then shared by all calls.
 */
class SleepMultiDayDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SleepMultiDayDataBean>() {
    /**
     * The position of each name is the index that selectName returns. The when branches in
     * fromJson depend on this exact order, so inserting or reordering a name shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgSleepTime", "avgSleepTimeStr", "maxSleep", "maxSleepStr",
	    "minSleep", "minSleepStr", "sleepTimeList", "totalSleepTime", "totalSleepTimeStr", "level")

    /**
     * One instance serves all four Int? properties, not only avgSleepTime.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
	    "avgSleepTime")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
	    "avgSleepTimeStr")


    /**
     * Built from a parameterized List<SleepTime> type, so each array element is decoded by the
     * SleepTime adapter Moshi finds for that type.
     */
    private val nullableListOfSleepTimeAdapter: JsonAdapter<List<SleepMultiDayDataBean.SleepTime>?> =
	    moshi.adapter(Types.newParameterizedType(List::class.java, SleepMultiDayDataBean.SleepTime::class.java), emptySet(), "sleepTimeList")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SleepMultiDayDataBean" + ")"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SleepMultiDayDataBean {
        // Every local starts as null, so any key the JSON omits leaves its property null. If a key
        // appears twice, the later value wins.
        var avgSleepTime: Int? = null
        var avgSleepTimeStr: String? = null
        var maxSleep: Int? = null
        var maxSleepStr: String? = null
        var minSleep: Int? = null
        var minSleepStr: String? = null
        var sleepTimeList: List<SleepMultiDayDataBean.SleepTime>? = null
        var totalSleepTime: Int? = null
        var totalSleepTimeStr: String? = null
        var level: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                0 -> avgSleepTime = nullableIntAdapter.fromJson(reader)
                1 -> avgSleepTimeStr = nullableStringAdapter.fromJson(reader)
                2 -> maxSleep = nullableIntAdapter.fromJson(reader)
                3 -> maxSleepStr = nullableStringAdapter.fromJson(reader)
                4 -> minSleep = nullableIntAdapter.fromJson(reader)
                5 -> minSleepStr = nullableStringAdapter.fromJson(reader)
                6 -> sleepTimeList = nullableListOfSleepTimeAdapter.fromJson(reader)
                7 -> totalSleepTime = nullableIntAdapter.fromJson(reader)
                8 -> totalSleepTimeStr = nullableStringAdapter.fromJson(reader)
                9 -> level = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key must have both its name and its value consumed before the
                    // next hasNext or selectName call. For example, {"maxSleep":480,"extra":1}
                    // gives maxSleep = 480, drops extra, and leaves the other properties null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SleepMultiDayDataBean(
                avgSleepTime = avgSleepTime,
                avgSleepTimeStr = avgSleepTimeStr,
                maxSleep = maxSleep,
                maxSleepStr = maxSleepStr,
                minSleep = minSleep,
                minSleepStr = minSleepStr,
                sleepTimeList = sleepTimeList,
                totalSleepTime = totalSleepTime,
                totalSleepTimeStr = totalSleepTimeStr,
                level = level
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SleepMultiDayDataBean?) {
        // A null top-level value is rejected here. Callers that need to write null must use the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are written. Whether a key whose value is null actually appears depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("avgSleepTime")
        nullableIntAdapter.toJson(writer, value.avgSleepTime)
        writer.name("avgSleepTimeStr")
        nullableStringAdapter.toJson(writer, value.avgSleepTimeStr)
        writer.name("maxSleep")
        nullableIntAdapter.toJson(writer, value.maxSleep)
        writer.name("maxSleepStr")
        nullableStringAdapter.toJson(writer, value.maxSleepStr)
        writer.name("minSleep")
        nullableIntAdapter.toJson(writer, value.minSleep)
        writer.name("minSleepStr")
        nullableStringAdapter.toJson(writer, value.minSleepStr)
        writer.name("sleepTimeList")
        nullableListOfSleepTimeAdapter.toJson(writer, value.sleepTimeList)
        writer.name("totalSleepTime")
        nullableIntAdapter.toJson(writer, value.totalSleepTime)
        writer.name("totalSleepTimeStr")
        nullableStringAdapter.toJson(writer, value.totalSleepTimeStr)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.endObject()
    }
}
