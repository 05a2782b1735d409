/*
 * Converts one BpMultiDayDataBean.Day to and from a JSON object with Moshi, using twelve keys:
 * boList takes the place of dayList, and recordDate is an extra string. Delegate adapters are
 * fetched once in the constructor and reused for every call. fromJson reads the keys in any order
 * through an index table, while toJson always writes them in the table's order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BpMultiDayDataBean_DayJsonAdapter(moshi: Moshi) : JsonAdapter<BpMultiDayDataBean.Day>() {
    /**
     * recordDate sits at index 10, which pushes severeSize to 11, whereas the parent adapter has
     * severeSize at 10, so a table or when block copied between the two adapters must be
     * renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgDbp", "avgSbp", "boList",
            "desc", "id", "level", "lightSize", "maxDbp", "maxSbp", "moderateSize", "recordDate",
            "severeSize")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "avgDbp")

    /**
     * The Bo objects in boList are decoded by whatever adapter the Moshi instance supplies for Bo.
     */
    private val nullableListOfBoAdapter: JsonAdapter<List<BpMultiDayDataBean.Day.Bo?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BpMultiDayDataBean.Day.Bo::class.java), emptySet(), "boList")

    /**
     * Serves both desc and recordDate, so recordDate is kept as a raw string with no date parsing
     * here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * Shared by id, level, lightSize, moderateSize and severeSize.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BpMultiDayDataBean.Day {
        var avgDbp: Float? = null
        var avgSbp: Float? = null
        var boList: List<BpMultiDayDataBean.Day.Bo?>? = null
        var desc: String? = null
        var id: Int? = null
        var level: Int? = null
        var lightSize: Int? = null
        var maxDbp: Float? = null
        var maxSbp: Float? = null
        var moderateSize: Int? = null
        var recordDate: String? = null
        // Because every property starts null, a day object holding only "recordDate" yields a Day
        // whose other eleven properties are null.
        var severeSize: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in the table; any other index selects exactly one property.
            when (reader.selectName(options)) {
                0 -> avgDbp = nullableFloatAdapter.fromJson(reader)
                1 -> avgSbp = nullableFloatAdapter.fromJson(reader)
                2 -> boList = nullableListOfBoAdapter.fromJson(reader)
                3 -> desc = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableIntAdapter.fromJson(reader)
                5 -> level = nullableIntAdapter.fromJson(reader)
                6 -> lightSize = nullableIntAdapter.fromJson(reader)
                7 -> maxDbp = nullableFloatAdapter.fromJson(reader)
                8 -> maxSbp = nullableFloatAdapter.fromJson(reader)
                9 -> moderateSize = nullableIntAdapter.fromJson(reader)
                10 -> recordDate = nullableStringAdapter.fromJson(reader)
                11 -> severeSize = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped even when it is an object or array, so unknown nested
                    // data does not break decoding.
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader ready for the next element of the enclosing
        // list.
        reader.endObject()

        // The order must match the Day constructor: recordDate comes before severeSize, and both
        // Float pairs could be swapped without a compile error.
        return BpMultiDayDataBean.Day(avgDbp, avgSbp, boList, desc, id, level, lightSize, maxDbp, maxSbp, moderateSize, recordDate, severeSize)
    }

    override fun toJson(writer: JsonWriter, day: BpMultiDayDataBean.Day?) {
        // A null Day cannot be written by this adapter; a nullable element needs a wrapping
        // adapter.
        if (day == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twelve keys are written each time, in table order, whatever their values.
        writer.beginObject()
        writer.name("avgDbp")
        nullableFloatAdapter.toJson(writer, day.avgDbp)
        writer.name("avgSbp")
        nullableFloatAdapter.toJson(writer, day.avgSbp)
        writer.name("boList")
        nullableListOfBoAdapter.toJson(writer, day.boList)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, day.desc)
        writer.name("id")
        nullableIntAdapter.toJson(writer, day.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, day.level)
        writer.name("lightSize")
        nullableIntAdapter.toJson(writer, day.lightSize)
        writer.name("maxDbp")
        nullableFloatAdapter.toJson(writer, day.maxDbp)
        writer.name("maxSbp")
        nullableFloatAdapter.toJson(writer, day.maxSbp)
        writer.name("moderateSize")
        nullableIntAdapter.toJson(writer, day.moderateSize)
        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, day.recordDate)
        writer.name("severeSize")
        nullableIntAdapter.toJson(writer, day.severeSize)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 = 21 + 22 + 1 characters of the resulting text.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("BpMultiDayDataBean.Day").append(')')
        }
    }
}
