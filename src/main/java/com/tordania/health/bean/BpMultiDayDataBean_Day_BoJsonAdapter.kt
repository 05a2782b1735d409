/*
 * Converts one BpMultiDayDataBean.Day.Bo, an entry of a day's boList, to and from a seven-key JSON
 * object. It follows the same pattern as the other two adapters: three delegates fetched once, an
 * index table that drives fromJson, and a fixed key order in toJson.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BpMultiDayDataBean_Day_BoJsonAdapter(moshi: Moshi) : JsonAdapter<BpMultiDayDataBean.Day.Bo>() {
    /**
     * Indices run from 0 for dbp to 6 for sbp, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dbp", "id", "level",
            "recordMode", "recordTime", "remark", "sbp")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "dbp")

    /**
     * Here id goes through the String adapter, unlike in Day and the top-level bean where id is
     * read as Int; recordTime and remark also use this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by level and recordMode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

    override fun fromJson(reader: JsonReader): BpMultiDayDataBean.Day.Bo {
        var dbp: Float? = null
        var id: String? = null
        var level: Int? = null
        var recordMode: Int? = null
        var recordTime: String? = null
        var remark: String? = null
        // Keys missing from the input leave their property null.
        var sbp: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dbp = nullableFloatAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> level = nullableIntAdapter.fromJson(reader)
                3 -> recordMode = nullableIntAdapter.fromJson(reader)
                4 -> recordTime = nullableStringAdapter.fromJson(reader)
                5 -> remark = nullableStringAdapter.fromJson(reader)
                6 -> sbp = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the value of any unknown key, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // id, recordTime and remark are all Strings and dbp and sbp are both Floats, so a
        // reordering mistake here compiles and silently swaps values.
        return BpMultiDayDataBean.Day.Bo(dbp, id, level, recordMode, recordTime, remark, sbp)
    }

    override fun toJson(writer: JsonWriter, bo: BpMultiDayDataBean.Day.Bo?) {
        if (bo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("dbp")
        nullableFloatAdapter.toJson(writer, bo.dbp)
        writer.name("id")
        nullableStringAdapter.toJson(writer, bo.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, bo.level)
        writer.name("recordMode")
        nullableIntAdapter.toJson(writer, bo.recordMode)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, bo.recordTime)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, bo.remark)
        writer.name("sbp")
        nullableFloatAdapter.toJson(writer, bo.sbp)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 = 21 + 25 + 1 characters, the exact length of the result.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("BpMultiDayDataBean.Day.Bo").append(')')
        }
    }
}
