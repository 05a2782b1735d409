/*
 * Maps a JSON object with the keys detailList and displayDate to and from a
 * HeartRateRecordListBean. Both value adapters are fetched from the Moshi instance once, at
 * construction. fromJson and toJson then reuse them on every call.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HeartRateRecordListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HeartRateRecordListBean>() {
    /**
     * Each position in this list is the number that selectName returns: 0 for detailList and 1 for
     * displayDate. Keep it in step with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detailList", "displayDate")

    private val nullableListOfDetailAdapter: JsonAdapter<List<HeartRateRecordListBean.Detail?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HeartRateRecordListBean.Detail::class.java),
            emptySet(), "detailList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "displayDate")

    override fun fromJson(reader: JsonReader): HeartRateRecordListBean {
        var detailList: List<HeartRateRecordListBean.Detail?>? = null
        var displayDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. A key missing from the input leaves its local null. If a
            // key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
                1 -> displayDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue can drop the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartRateRecordListBean(detailList, displayDate)
    }

    override fun toJson(writer: JsonWriter, value: HeartRateRecordListBean?) {
        if (value == null) {
            // Only a non-null bean can be written. Nullable callers need the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailList")
        nullableListOfDetailAdapter.toJson(writer, value.detailList)

        writer.name("displayDate")
        nullableStringAdapter.toJson(writer, value.displayDate)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity equals the exact length of the result: 21 + 23 + 1 = 45 characters.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("HeartRateRecordListBean").append(')')
        }
    }
}
