/*
 * Converts TempDayDataBean to and from JSON by hand, using Moshi's streaming reader and writer.
 * The constructor fetches one delegate adapter per value type from the Moshi instance. fromJson
 * matches each key against a fixed options table, passes the value to the matching delegate, and
 * builds the bean once the object closes. toJson writes all ten keys in a fixed order and writes
 * null for absent values. The nested list goes through a List<Detail> adapter that Moshi resolves
 * for the Detail element type.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TempDayDataBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempDayDataBean>() {

    /**
     * The key order here sets the indexes that selectName returns, and the when branches in
     * fromJson depend on those positions. Inserting or reordering a key must be mirrored there;
     * for example, boList is index 2 and is routed to detailList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avgRature",
        "desc",
        "boList",
        "id",
        "level",
        "lightSize",
        "maxRature",
        "minRature",
        "recordDate",
        "severeSize"
    )

    /**
     * The boxed Float class is used so that JSON null maps to a null Float. This one instance
     * serves avgRature, maxRature and minRature.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet<Annotation>(), "avgRature")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "desc")

    private val nullableListOfDetailAdapter: JsonAdapter<List<TempDayDataBean.Detail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TempDayDataBean.Detail::class.java), emptySet(),
            "detailList")

    /**
     * Boxed Int keeps nulls, and this adapter is shared by level, lightSize and severeSize.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet<Annotation>(), "level")

    override fun fromJson(reader: JsonReader): TempDayDataBean {
        // Every field starts as null, so a key missing from the JSON stays null. If a key appears
        // twice, the last value read wins.
        var avgRature: Float? = null
        var desc: String? = null
        var detailList: List<TempDayDataBean.Detail>? = null
        var id: String? = null
        var level: Int? = null
        var lightSize: Int? = null
        var maxRature: Float? = null
        var minRature: Float? = null
        var recordDate: String? = null
        var severeSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avgRature = nullableFloatAdapter.fromJson(reader)
                1 -> desc = nullableStringAdapter.fromJson(reader)
                2 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> level = nullableIntAdapter.fromJson(reader)
                5 -> lightSize = nullableIntAdapter.fromJson(reader)
                6 -> maxRature = nullableFloatAdapter.fromJson(reader)
                7 -> minRature = nullableFloatAdapter.fromJson(reader)
                8 -> recordDate = nullableStringAdapter.fromJson(reader)
                9 -> severeSize = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TempDayDataBean(
            avgRature = avgRature,
            desc = desc,
            detailList = detailList,
            id = id,
            level = level,
            lightSize = lightSize,
            maxRature = maxRature,
            minRature = minRature,
            recordDate = recordDate,
            severeSize = severeSize
        )
    }

    override fun toJson(writer: JsonWriter, value: TempDayDataBean?) {
        // A null bean is refused rather than written as JSON null, so callers that need null
        // support must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avgRature")
        nullableFloatAdapter.toJson(writer, value.avgRature)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("boList")
        nullableListOfDetailAdapter.toJson(writer, value.detailList)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("lightSize")
        nullableIntAdapter.toJson(writer, value.lightSize)
        writer.name("maxRature")
        nullableFloatAdapter.toJson(writer, value.maxRature)
        writer.name("minRature")
        nullableFloatAdapter.toJson(writer, value.minRature)
        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, value.recordDate)
        writer.name("severeSize")
        nullableIntAdapter.toJson(writer, value.severeSize)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact result length: 21 characters for the prefix, 15 for
        // TempDayDataBean and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("TempDayDataBean")
            append(')')
        }
    }
}
