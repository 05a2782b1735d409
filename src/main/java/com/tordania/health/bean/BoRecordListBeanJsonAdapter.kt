/*
 * Converts between JSON objects and BoRecordListBean for Moshi, handling the two keys "detailList"
 * and "displayDate". fromJson walks the object once, matches each key against a prebuilt options
 * table and hands the value to a delegate adapter taken from the Moshi instance in the
 * constructor. Unknown keys are skipped, and keys missing from the input leave their fields null.
 * toJson writes both keys in a fixed order, null values included.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * 将json解析成BoRecordListBean对象
 */
class BoRecordListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BoRecordListBean>() {

    /**
     * Positions in this table are the indices that selectName returns, so 0 means detailList and 1
     * means displayDate; reordering the names requires reordering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("detailList","displayDate")

    /**
     * Built from a parameterized List<Detail> type so that Moshi resolves the element adapter for
     * Detail.
     */
    private val nullableListOfDetailAdapter: JsonAdapter<List<BoRecordListBean.Detail?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BoRecordListBean.Detail::class.java),
            emptySet(), "detailList")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayDate")

    override fun fromJson(reader: JsonReader): BoRecordListBean {
        reader.beginObject()
        var detailList: List<BoRecordListBean.Detail?>? = null
        var displayDate: String? = null

        // If a key appears twice in the input, it is read both times and the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
                1 -> displayDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return BoRecordListBean(
            detailList = detailList,
            displayDate = displayDate)
    }

    override fun toJson(writer: JsonWriter, value: BoRecordListBean?) {
        if (value == null) {
            // Only non-null values are accepted; callers with nullable values wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailList")
        nullableListOfDetailAdapter.toJson(writer, value.detailList)
        writer.name("displayDate")
        nullableStringAdapter.toJson(writer, value.displayDate)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BoRecordListBean").append(')') }
}
