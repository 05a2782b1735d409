/*
 * Converts one HrvRecordListBean.Detail record between JSON and the Kotlin object; this is the
 * per-element conversion used inside the detailList of HrvRecordListBean. Six keys are matched
 * through a key table, with the four integer fields sharing one nullable Int delegate and the two
 * string fields sharing one nullable String delegate. Reading ignores key order and unknown keys
 * and leaves missing fields null, while writing emits the names in the table's order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class HrvRecordListBean_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<HrvRecordListBean.Detail>() {
    /**
     * Indices 0 to 5 follow this order and are what the when in fromJson switches on; adding a key
     * means appending a name here and a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hrv", "id",
        "level", "recordDate", "recordMode", "type")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "hrv")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HrvRecordListBean.Detail {
        reader.beginObject()
        var hrvValue: Int? = null
        var idValue: String? = null
        var levelValue: Int? = null
        var recordDateValue: String? = null
        var recordModeValue: Int? = null
        var typeValue: Int? = null
        while (reader.hasNext()) {
            // A -1 means the key is not in the table, so both the name and its whole value, nested
            // or not, are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hrvValue = this.nullableIntAdapter.fromJson(reader)
                1 -> idValue = this.nullableStringAdapter.fromJson(reader)
                2 -> levelValue = this.nullableIntAdapter.fromJson(reader)
                3 -> recordDateValue = this.nullableStringAdapter.fromJson(reader)
                4 -> recordModeValue = this.nullableIntAdapter.fromJson(reader)
                5 -> typeValue = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so any change to the order of Detail's constructor parameters
        // must be mirrored here.
        return HrvRecordListBean.Detail(hrvValue, idValue, levelValue, recordDateValue, recordModeValue,
            typeValue)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HrvRecordListBean.Detail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hrv")
        this.nullableIntAdapter.toJson(writer, value_.hrv)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("level")
        this.nullableIntAdapter.toJson(writer, value_.level)
        writer.name("recordDate")
        this.nullableStringAdapter.toJson(writer, value_.recordDate)
        writer.name("recordMode")
        this.nullableIntAdapter.toJson(writer, value_.recordMode)
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 equals 21 prefix characters, 24 for the type name and 1 for the closing
        // parenthesis.
        return StringBuilder(46).apply {
            append("GeneratedJsonAdapter("); append("HrvRecordListBean.Detail"); append(')') }.toString()
    }
}
