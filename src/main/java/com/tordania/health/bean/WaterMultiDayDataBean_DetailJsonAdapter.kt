/*
 * Converts WaterMultiDayDataBean.Detail to and from a JSON object with the keys capacity, quality,
 * recordDate and size. The constructor obtains one nullable adapter per value type from Moshi.
 * fromJson matches keys by index into options and builds the Detail after the whole object is
 * read, and toJson writes all four keys in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WaterMultiDayDataBean_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<WaterMultiDayDataBean.Detail>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering only one side would store values in the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "capacity",
        "quality",
        "recordDate",
        "size"
    )

    /**
     * This one Int? adapter serves both capacity and size.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "capacity"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "quality"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "recordDate"
    )

    override fun fromJson(reader: JsonReader): WaterMultiDayDataBean.Detail {
        reader.beginObject()
        var capacity: Int? = null
        var quality: Boolean? = null
        var recordDate: String? = null
        var size: Int? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a key that never
            // appears leaves its variable null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> capacity = nullableIntAdapter.fromJson(reader)
                1 -> quality = nullableBooleanAdapter.fromJson(reader)
                2 -> recordDate = nullableStringAdapter.fromJson(reader)
                3 -> size = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WaterMultiDayDataBean.Detail(
            capacity = capacity,
            quality = quality,
            recordDate = recordDate,
            size = size
        )
    }

    override fun toJson(writer: JsonWriter, value_: WaterMultiDayDataBean.Detail?) {
        // A null Detail throws instead of being written as JSON null, so callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value_.capacity)
        writer.name("quality")
        nullableBooleanAdapter.toJson(writer, value_.quality)
        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, value_.recordDate)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is the exact length: 21 characters of prefix, 28 of type name and one closing
        // parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("WaterMultiDayDataBean.Detail")
            append(')')
        }
    }
}
