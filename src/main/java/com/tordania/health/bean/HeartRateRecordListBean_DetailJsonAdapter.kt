/*
 * Maps one JSON heart-rate detail object to and from HeartRateRecordListBean.Detail. The adapter
 * uses just two value adapters: one nullable Int adapter shared by the three numeric keys, and one
 * nullable String adapter shared by the four text keys. fromJson accepts the keys in any order and
 * skips unknown ones. toJson always writes all eight keys in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeartRateRecordListBean_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<HeartRateRecordListBean.Detail>() {
    /**
     * Positions 0 to 7 match the when branches in fromJson, so adding a key means changing both
     * places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgHeartrate", "currHeartrate", "heartrateId", "level", "recordMode",
        "recordTime", "recordTimeStr", "remark")

    /**
     * javaObjectType selects the boxed Integer rather than primitive int, so a JSON null can
     * decode to a Kotlin null. This adapter also reads and writes currHeartrate, level and
     * recordMode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "avgHeartrate")

    /**
     * The name passed here is just the first field that uses this adapter. The same adapter also
     * handles recordTime, recordTimeStr and remark.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "heartrateId")

    override fun fromJson(reader: JsonReader): HeartRateRecordListBean.Detail {
        var avgHeartrate: Int? = null
        var currHeartrate: Int? = null
        var heartrateId: String? = null
        // This local holds the JSON key "level", matched at index 3, and is passed to the
        // constructor parameter level.
        var healthLevel: Int? = null
        var recordMode: Int? = null
        var recordTime: String? = null
        var recordTimeStr: String? = null
        var remark: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key absent from the input stays null in the result. For example, an object with
            // only currHeartrate gives a Detail where every other field is null.
            when (reader.selectName(options)) {
                0 -> avgHeartrate = nullableIntAdapter.fromJson(reader)
                1 -> currHeartrate = nullableIntAdapter.fromJson(reader)
                2 -> heartrateId = nullableStringAdapter.fromJson(reader)
                3 -> healthLevel = nullableIntAdapter.fromJson(reader)
                4 -> recordMode = nullableIntAdapter.fromJson(reader)
                5 -> recordTime = nullableStringAdapter.fromJson(reader)
                6 -> recordTimeStr = nullableStringAdapter.fromJson(reader)
                7 -> remark = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its parameter. This matters most for healthLevel,
        // whose name differs from level.
        return HeartRateRecordListBean.Detail(
                avgHeartrate = avgHeartrate,
                currHeartrate = currHeartrate,
                heartrateId = heartrateId,
                level = healthLevel,
                recordMode = recordMode,
                recordTime = recordTime,
                recordTimeStr = recordTimeStr,
                remark = remark)
    }

    override fun toJson(writer: JsonWriter, value: HeartRateRecordListBean.Detail?) {
        if (value == null) {
            // Writing a null Detail throws here. Lists holding null entries depend on how Moshi
            // wraps this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avgHeartrate")
        nullableIntAdapter.toJson(writer, value.avgHeartrate)

        writer.name("currHeartrate")
        nullableIntAdapter.toJson(writer, value.currHeartrate)

        writer.name("heartrateId")
        nullableStringAdapter.toJson(writer, value.heartrateId)

        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)

        writer.name("recordMode")
        nullableIntAdapter.toJson(writer, value.recordMode)

        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value.recordTime)

        writer.name("recordTimeStr")
        nullableStringAdapter.toJson(writer, value.recordTimeStr)

        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact length of the result: 21 + 30 + 1 = 52 characters.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("HeartRateRecordListBean.Detail").append(')')
        }
    }
}
