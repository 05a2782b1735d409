/*
 * Maps JSON objects to HrvMultiDayDataBean.GroupData and back with Moshi's streaming API, holding
 * only a key table and two nullable delegates, one for the date string and one for both integer
 * bounds. fromJson walks the object once, so keys may come in any order, unknown keys are dropped
 * and missing ones stay null.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class HrvMultiDayDataBean_GroupDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<HrvMultiDayDataBean.GroupData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateStr",
        "maxValue", "minValue")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dateStr")
    /**
     * One adapter serves both maxValue and minValue; the field name passed here only labels errors
     * if the lookup fails.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxValue")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HrvMultiDayDataBean.GroupData {
        reader.beginObject()
        var dateStrValue: String? = null
        var maxValueValue: Int? = null
        var minValueValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dateStrValue = this.nullableStringAdapter.fromJson(reader)
                1 -> maxValueValue = this.nullableIntAdapter.fromJson(reader)
                2 -> minValueValue = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HrvMultiDayDataBean.GroupData(dateStrValue, maxValueValue, minValueValue)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HrvMultiDayDataBean.GroupData?) {
        // A null GroupData throws here instead of writing JSON null; null fields inside it are
        // passed to the writer, whose serializeNulls setting decides whether they appear.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateStr")
        this.nullableStringAdapter.toJson(writer, value_.dateStr)
        writer.name("maxValue")
        this.nullableIntAdapter.toJson(writer, value_.maxValue)
        writer.name("minValue")
        this.nullableIntAdapter.toJson(writer, value_.minValue)
        writer.endObject()
    }

    /**
     * Capacity 51 is 21 prefix characters plus 29 for the type name plus the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(51).apply { append("GeneratedJsonAdapter("); append("HrvMultiDayDataBean.GroupData"); append(')') }.toString()
    }
}
