/*
 * Reads and writes one Day entry as a JSON object with seven keys. Each key is matched by its
 * position in options and decoded with one of three shared nullable adapters, for Float, String
 * and Int. fromJson collects values in locals because keys may arrive in any order, and it calls
 * the Day constructor only after the object closes; toJson emits the keys in constructor order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BpRecordListBean_DayJsonAdapter(moshi: Moshi) : JsonAdapter<BpRecordListBean.Day>() {
    /**
     * Positions 0 to 6 are the branch numbers in fromJson; for example, the key sbp selects 5 and
     * is read as a Float.
     */
    private val options = JsonReader.Options.of(
        "dbp", "id", "level", "recordMode", "recordTime", "sbp", "remark"
    )
    /**
     * javaObjectType gives the boxed Float class, so the adapter can read and write null.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "dbp")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "level")
    override fun fromJson(reader: JsonReader): BpRecordListBean.Day {
        var dbp: Float? = null
        var id: String? = null
        var level: Int? = null
        var recordMode: Int? = null
        var recordTime: String? = null
        var sbp: Float? = null
        var remark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dbp = nullableFloatAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> level = nullableIntAdapter.fromJson(reader)
                // recordMode reuses the level adapter because both fields are nullable Int.
                3 -> recordMode = nullableIntAdapter.fromJson(reader)
                4 -> recordTime = nullableStringAdapter.fromJson(reader)
                5 -> sbp = nullableFloatAdapter.fromJson(reader)
                6 -> remark = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognized key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys stay null, so an empty object {} yields a Day with all seven fields null.
        return BpRecordListBean.Day(dbp, id, level, recordMode, recordTime, sbp, remark)
    }

    override fun toJson(writer: JsonWriter, value_: BpRecordListBean.Day?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("dbp")
        nullableFloatAdapter.toJson(writer, value_.dbp)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("recordMode")
        nullableIntAdapter.toJson(writer, value_.recordMode)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value_.recordTime)
        writer.name("sbp")
        nullableFloatAdapter.toJson(writer, value_.sbp)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BpRecordListBean.Day" + ")"
    }
}
