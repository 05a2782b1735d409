/*
 * Converts JSON objects into HrvMultiDayDataBean.Detail and back through Moshi's streaming reader
 * and writer. One nullable Int delegate serves hrv and level, and one nullable String delegate
 * serves both date fields, so this class only matches keys and builds or takes apart the object.
 * Reading accepts keys in any order and leaves absent keys null.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class HrvMultiDayDataBean_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<HrvMultiDayDataBean.Detail>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must be kept in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hrv", "level", "recordDateStr",
        "recordDate")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "hrv")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "recordDateStr")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HrvMultiDayDataBean.Detail {
        reader.beginObject()
        var hrvValue: Int? = null
        var levelValue: Int? = null
        var recordDateStrValue: String? = null
        var recordDateValue: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; if a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hrvValue = this.nullableIntAdapter.fromJson(reader)
                1 -> levelValue = this.nullableIntAdapter.fromJson(reader)
                2 -> recordDateStrValue = this.nullableStringAdapter.fromJson(reader)
                3 -> recordDateValue = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HrvMultiDayDataBean.Detail(hrvValue, levelValue, recordDateStrValue, recordDateValue)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HrvMultiDayDataBean.Detail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hrv")
        this.nullableIntAdapter.toJson(writer, value_.hrv)
        writer.name("level")
        this.nullableIntAdapter.toJson(writer, value_.level)
        writer.name("recordDateStr")
        this.nullableStringAdapter.toJson(writer, value_.recordDateStr)
        writer.name("recordDate")
        this.nullableStringAdapter.toJson(writer, value_.recordDate)
        writer.endObject()
    }

    /**
     * Capacity 48 is exactly the output length: 21 characters for the prefix, 26 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(48).apply { append("GeneratedJsonAdapter("); append("HrvMultiDayDataBean.Detail"); append(')') }.toString()
    }
}
