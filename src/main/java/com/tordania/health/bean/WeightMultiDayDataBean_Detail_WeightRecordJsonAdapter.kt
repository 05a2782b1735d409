/*
 * Converts one WeightRecord, the per-measurement entry inside WeightMultiDayDataBean.Detail,
 * between JSON and Kotlin. It follows the same select-by-index loop as the Detail adapter, over
 * six nullable properties. The Detail adapter reaches it through Moshi when it reads or writes the
 * weightRecords list.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.tordania.health.bean.WeightMultiDayDataBean.Detail.WeightRecord

class WeightMultiDayDataBean_Detail_WeightRecordJsonAdapter(moshi: Moshi) : JsonAdapter<WeightRecord>() {
    /**
     * The position in this list is the number matched in fromJson, so currWeight is 0 and
     * weightUnit is 5. Any change here must keep the when branches in step.
     */
    private val options: Options = Options.of("currWeight", "id", "level", "recordMode", "recordTime",
            "weightUnit")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "currWeight")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Used for both level and recordMode, the only Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "level")

    /**
     * Missing keys leave their property null, and a repeated key keeps its last value. For
     * example, {"id":"a","id":"b"} gives id = "b".
     */
    override fun fromJson(reader: JsonReader): WeightRecord {
        var currWeight: Float? = null
        var id: String? = null
        var level: Int? = null
        var recordMode: Int? = null
        var recordTime: String? = null
        var weightUnit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currWeight = nullableFloatAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> level = nullableIntAdapter.fromJson(reader)
                3 -> recordMode = nullableIntAdapter.fromJson(reader)
                4 -> recordTime = nullableStringAdapter.fromJson(reader)
                5 -> weightUnit = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards an unknown key's value, however deeply nested, so that fields added
                    // to the JSON later do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WeightRecord(
                currWeight = currWeight,
                id = id,
                level = level,
                recordMode = recordMode,
                recordTime = recordTime,
                weightUnit = weightUnit
        )
    }

    /**
     * All six names are always written, in fixed order. A null value throws here instead of
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: WeightRecord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currWeight")
        nullableFloatAdapter.toJson(writer, value.currWeight)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("recordMode")
        nullableIntAdapter.toJson(writer, value.recordMode)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value.recordTime)
        writer.name("weightUnit")
        nullableStringAdapter.toJson(writer, value.weightUnit)
        writer.endObject()
    }

    override fun toString(): String {
        // Sized for 21 + 42 + 1 = 64 characters, the prefix plus the class label plus the closing
        // parenthesis.
        return buildString(64) {
        append("GeneratedJsonAdapter(").append("WeightMultiDayDataBean.Detail.WeightRecord").append(')')
        }
    }
}
