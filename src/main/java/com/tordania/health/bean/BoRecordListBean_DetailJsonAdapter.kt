/*
 * Maps JSON objects to and from BoRecordListBean.Detail, covering seven keys: three integers and
 * four strings. Two delegate adapters, one for nullable Int and one for nullable String, are
 * fetched once from Moshi and reused for every field of the matching type. fromJson reads keys in
 * any order into local nullable variables and skips unrecognized ones. It builds Detail only after
 * the closing brace. toJson writes all seven keys in a fixed order, nulls included.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoRecordListBean_DetailJsonAdapter (moshi: Moshi) : JsonAdapter<BoRecordListBean.Detail>() {
    /**
     * Each name's position is the index selectName returns; for example "level" sits at 2, so
     * branch 2 assigns level.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("concentration","id","level","recordMode"
            ,"recordTime","recordTimeText","remark")

    /**
     * javaObjectType gives the boxed Integer class, so a JSON null can be read as null. The
     * "concentration" name only labels the adapter, which also serves level and recordMode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "concentration")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BoRecordListBean.Detail {
        reader.beginObject()
        var concentration: Int? = null
        var id: String? = null
        var level: Int? = null
        var recordMode: Int? = null
        var recordTime: String? = null
        var recordTimeText: String? = null
        var remark: String? = null

        while (reader.hasNext()) {
            // A repeated key is read again each time, and the last value wins.
            when (reader.selectName(options)) {
                0 -> concentration = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> level = nullableIntAdapter.fromJson(reader)
                3 -> recordMode = nullableIntAdapter.fromJson(reader)
                4 -> recordTime = nullableStringAdapter.fromJson(reader)
                5 -> recordTimeText = nullableStringAdapter.fromJson(reader)
                6 -> remark = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for names not in options; both the name and the value
                    // must be consumed, or the next hasNext and selectName calls would read the
                    // wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the JSON reaches the constructor as null.
        return BoRecordListBean.Detail(
            concentration = concentration,
            id = id,
            level = level,
            recordMode = recordMode,
            recordTime = recordTime,
            recordTimeText = recordTimeText,
            remark = remark
        )
    }

    override fun toJson(writer: JsonWriter, value: BoRecordListBean.Detail?) {
        // The adapter refuses null here, so a nullable Detail must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("concentration")
        nullableIntAdapter.toJson(writer, value.concentration)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("recordMode")
        nullableIntAdapter.toJson(writer, value.recordMode)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value.recordTime)
        writer.name("recordTimeText")
        nullableStringAdapter.toJson(writer, value.recordTimeText)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BoRecordListBean.Detail").append(')') }
}
