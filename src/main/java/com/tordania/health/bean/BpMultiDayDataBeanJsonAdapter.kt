/*
 * Converts BpMultiDayDataBean objects to and from JSON objects with Moshi, one property at a time.
 * The constructor looks up one delegate adapter per value type, and fromJson and toJson then send
 * every property through the matching delegate. fromJson matches each key by its index in a fixed
 * name table, so the table order and the when branches must stay in step. toJson writes the same
 * eleven keys in that same order, and the nested dayList goes to whatever adapter the Moshi
 * instance supplies for a list of Day.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BpMultiDayDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BpMultiDayDataBean>() {
    /**
     * Names sit at the indices selectName returns, 0 for avgDbp up to 10 for severeSize; inserting
     * a name shifts every later index, so the when in fromJson must be renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgDbp", "avgSbp", "dayList",
            "desc", "id", "level", "lightSize", "maxDbp", "maxSbp", "moderateSize", "severeSize")

    /**
     * One Float adapter serves all four Float properties (avgDbp, avgSbp, maxDbp and maxSbp); the
     * trailing name is only the property Moshi reports if the lookup fails.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "avgDbp")

    private val nullableListOfDayAdapter: JsonAdapter<List<BpMultiDayDataBean.Day?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BpMultiDayDataBean.Day::class.java), emptySet(), "dayList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "desc")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BpMultiDayDataBean {
        // Every property starts null, so a key absent from the input leaves that property null in
        // the result.
        var avgDbp: Float? = null
        var avgSbp: Float? = null
        var dayList: List<BpMultiDayDataBean.Day?>? = null
        var desc: String? = null
        var id: Int? = null
        var level: Int? = null
        var lightSize: Int? = null
        var maxDbp: Float? = null
        var maxSbp: Float? = null
        var moderateSize: Int? = null
        var severeSize: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example the key "desc" gives index 3 and is read as a String; a key that appears
            // twice keeps its later value, because each branch simply overwrites.
            when (reader.selectName(options)) {
                0 -> avgDbp = nullableFloatAdapter.fromJson(reader)
                1 -> avgSbp = nullableFloatAdapter.fromJson(reader)
                2 -> dayList = nullableListOfDayAdapter.fromJson(reader)
                3 -> desc = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableIntAdapter.fromJson(reader)
                5 -> level = nullableIntAdapter.fromJson(reader)
                6 -> lightSize = nullableIntAdapter.fromJson(reader)
                7 -> maxDbp = nullableFloatAdapter.fromJson(reader)
                8 -> maxSbp = nullableFloatAdapter.fromJson(reader)
                9 -> moderateSize = nullableIntAdapter.fromJson(reader)
                10 -> severeSize = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops a nested object or array whole, so unknown keys of any shape
                    // are passed over.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader, such as a list adapter, resumes
        // at the next token.
        reader.endObject()

        // Arguments are positional in the constructor's order; avgDbp/avgSbp and maxDbp/maxSbp
        // share a type, so swapping them would still compile and silently mix the values.
        return BpMultiDayDataBean(avgDbp, avgSbp, dayList, desc, id, level, lightSize, maxDbp, maxSbp, moderateSize, severeSize)
    }

    override fun toJson(writer: JsonWriter, bpMultiDayDataBean: BpMultiDayDataBean?) {
        // The bean itself must be non-null; only its properties may be null.
        if (bpMultiDayDataBean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avgDbp")
        nullableFloatAdapter.toJson(writer, bpMultiDayDataBean.avgDbp)
        writer.name("avgSbp")
        nullableFloatAdapter.toJson(writer, bpMultiDayDataBean.avgSbp)
        writer.name("dayList")
        nullableListOfDayAdapter.toJson(writer, bpMultiDayDataBean.dayList)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, bpMultiDayDataBean.desc)
        writer.name("id")
        nullableIntAdapter.toJson(writer, bpMultiDayDataBean.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, bpMultiDayDataBean.level)
        writer.name("lightSize")
        nullableIntAdapter.toJson(writer, bpMultiDayDataBean.lightSize)
        writer.name("maxDbp")
        nullableFloatAdapter.toJson(writer, bpMultiDayDataBean.maxDbp)
        writer.name("maxSbp")
        nullableFloatAdapter.toJson(writer, bpMultiDayDataBean.maxSbp)
        writer.name("moderateSize")
        nullableIntAdapter.toJson(writer, bpMultiDayDataBean.moderateSize)
        writer.name("severeSize")
        nullableIntAdapter.toJson(writer, bpMultiDayDataBean.severeSize)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length of "GeneratedJsonAdapter(BpMultiDayDataBean)": 21 + 18 +
        // 1 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("BpMultiDayDataBean").append(')')
        }
    }
}
