/*
 * Reads and writes the outer HrvRecordListBean object, handing the detailList array to a list
 * adapter that Moshi resolves from the type List<HrvRecordListBean.Detail>. That list adapter
 * converts each element with the Detail adapter. Only the object's two keys are matched here; any
 * other key is skipped, and absent keys stay null.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class HrvRecordListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HrvRecordListBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detailList",
        "displayDate")
    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would erase,
     * so Moshi can pick the right adapter for each Detail element.
     */
    private val nullableListOfDetailAdapter: JsonAdapter<List<HrvRecordListBean.Detail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HrvRecordListBean.Detail::class.java), emptySet(), "detailList")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayDate")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HrvRecordListBean {
        reader.beginObject()
        var detailListValue: List<HrvRecordListBean.Detail>? = null
        var displayDateValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> detailListValue = this.nullableListOfDetailAdapter.fromJson(reader)
                1 -> displayDateValue = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty JSON array yields an empty list, while a missing or null detailList yields
        // null, so callers must treat those two cases separately.
        return HrvRecordListBean(detailListValue, displayDateValue)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HrvRecordListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailList")
        this.nullableListOfDetailAdapter.toJson(writer, value_.detailList)
        writer.name("displayDate")
        this.nullableStringAdapter.toJson(writer, value_.displayDate)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).apply { append("GeneratedJsonAdapter("); append("HrvRecordListBean"); append(')') }.toString()
    }
}
