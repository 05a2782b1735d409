/*
 * Reads and writes a single TempDayDataBean.Detail through Moshi's streaming API, in the same
 * shape as the outer bean's adapter. In fromJson, a fixed key table drives a when over indexes.
 * toJson emits all seven keys in table order and writes nulls out explicitly. Its Float, String
 * and Int delegates come from the Moshi instance passed in, and each is shared by every field of
 * that type.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TempDayDataBean_DetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempDayDataBean.Detail>() {

    /**
     * The index order must match the when branches in fromJson. For example, level is 3 and
     * recordMode is 4, so swapping these two entries would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currRature",
        "desc",
        "id",
        "level",
        "recordMode",
        "recordTime",
        "remark"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "currRature")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "desc")

    /**
     * Boxed Int so JSON null stays null, and it serves both level and recordMode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "level")

    override fun fromJson(reader: JsonReader): TempDayDataBean.Detail {
        // All fields default to null, so any subset of keys, including an empty object, yields a
        // Detail with the rest left null.
        var currRature: Float? = null
        var desc: String? = null
        var id: String? = null
        var level: Int? = null
        var recordMode: Int? = null
        var recordTime: String? = null
        var remark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currRature = nullableFloatAdapter.fromJson(reader)
                1 -> desc = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> level = nullableIntAdapter.fromJson(reader)
                4 -> recordMode = nullableIntAdapter.fromJson(reader)
                5 -> recordTime = nullableStringAdapter.fromJson(reader)
                6 -> remark = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TempDayDataBean.Detail(
            currRature = currRature,
            desc = desc,
            id = id,
            level = level,
            recordMode = recordMode,
            recordTime = recordTime,
            remark = remark
        )
    }

    override fun toJson(writer: JsonWriter, value: TempDayDataBean.Detail?) {
        // A null Detail is rejected here rather than emitted as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currRature")
        nullableFloatAdapter.toJson(writer, value.currRature)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("recordMode")
        nullableIntAdapter.toJson(writer, value.recordMode)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value.recordTime)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is the exact length: 21 prefix characters, 22 for TempDayDataBean.Detail
        // and 1 for the parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("TempDayDataBean.Detail")
            append(')')
        }
    }
}
