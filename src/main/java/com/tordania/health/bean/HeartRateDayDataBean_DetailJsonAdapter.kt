/*
 * Moshi adapter that reads and writes HeartRateDayDataBean.Detail field by field. fromJson matches
 * each key against a fixed option list, decodes the value with one of three shared nullable
 * adapters for Float, Int and String, and skips unknown keys. It then builds the object, leaving
 * any absent fields null. toJson writes all eleven keys in the same order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeartRateDayDataBean_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<HeartRateDayDataBean.Detail>() {
    /**
     * Option indexes 0 to 10 must match the when branches in fromJson; reordering the names here
     * without moving the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgRate", "currentRate", "id", "level", "maxRate", "minRate", "recordDate", "recordTime", "recordTimeStr", "size", "total")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "avgRate")

    /**
     * One Int adapter serves currentRate, level, maxRate, minRate, size and total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "currentRate")

    /**
     * Shared by id, recordDate, recordTime and recordTimeStr.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): HeartRateDayDataBean.Detail {
        var avgRate: Float? = null
        var currentRate: Int? = null
        var id: String? = null
        var level: Int? = null
        var maxRate: Int? = null
        var minRate: Int? = null
        var recordDate: String? = null
        var recordTime: String? = null
        var recordTimeStr: String? = null
        var size: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name or -1; a key that appears twice keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> avgRate = nullableFloatAdapter.fromJson(reader)
                1 -> currentRate = nullableIntAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> level = nullableIntAdapter.fromJson(reader)
                4 -> maxRate = nullableIntAdapter.fromJson(reader)
                5 -> minRate = nullableIntAdapter.fromJson(reader)
                6 -> recordDate = nullableStringAdapter.fromJson(reader)
                7 -> recordTime = nullableStringAdapter.fromJson(reader)
                8 -> recordTimeStr = nullableStringAdapter.fromJson(reader)
                9 -> size = nullableIntAdapter.fromJson(reader)
                10 -> total = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name and value both, so the reader stays in step;
                    // for example {"x":1,"avgRate":72.5} yields avgRate 72.5.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartRateDayDataBean.Detail(
            avgRate = avgRate,
            currentRate = currentRate,
            id = id,
            level = level,
            maxRate = maxRate,
            minRate = minRate,
            recordDate = recordDate,
            recordTime = recordTime,
            recordTimeStr = recordTimeStr,
            size = size,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeartRateDayDataBean.Detail?) {
        // Writing null needs the adapter wrapped with nullSafe(); without it this throws
        // NullPointerException.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With serializeNulls off on the writer, Moshi drops a name that is followed by a null
        // value, so null fields are omitted.
        writer.name("avgRate")
        nullableFloatAdapter.toJson(writer, value_.avgRate)
        writer.name("currentRate")
        nullableIntAdapter.toJson(writer, value_.currentRate)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("maxRate")
        nullableIntAdapter.toJson(writer, value_.maxRate)
        writer.name("minRate")
        nullableIntAdapter.toJson(writer, value_.minRate)
        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, value_.recordDate)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value_.recordTime)
        writer.name("recordTimeStr")
        nullableStringAdapter.toJson(writer, value_.recordTimeStr)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * A capacity of 49 fits the result exactly: 21 characters of prefix, 27 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("HeartRateDayDataBean.Detail").append(')') }
}
