/*
 * Converts BpRecordListBean to and from JSON with Moshi. fromJson reads keys in any order into
 * locals, hands dayList to a list adapter that Moshi resolves for Day elements, reads displayDate
 * as a nullable string, and then builds the bean; toJson writes both keys in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BpRecordListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BpRecordListBean>() {
    /**
     * The position of each name here is the value selectName returns in fromJson, so reordering
     * these strings means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "dayList",
        "displayDate"
    )
    /**
     * Asking Moshi for List<Day> makes it apply Day's own adapter to each element.
     */
    private val nullableListOfDayAdapter = moshi.adapter<List<BpRecordListBean.Day>?>(
        Types.newParameterizedType(List::class.java, BpRecordListBean.Day::class.java),
        emptySet(),
        "dayList"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "displayDate")
    override fun fromJson(reader: JsonReader): BpRecordListBean {
        reader.beginObject()
        var dayList: List<BpRecordListBean.Day>? = null
        var displayDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dayList = nullableListOfDayAdapter.fromJson(reader)
                1 -> displayDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent or given as JSON null leaves its value null; if a key repeats, the
        // last value read wins.
        return BpRecordListBean(dayList, displayDate)
    }

    override fun toJson(writer: JsonWriter, value_: BpRecordListBean?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("dayList")
        nullableListOfDayAdapter.toJson(writer, value_.dayList)
        writer.name("displayDate")
        nullableStringAdapter.toJson(writer, value_.displayDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BpRecordListBean" + ")"
    }
}
