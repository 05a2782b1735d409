/*
 * Reads and writes BsRecordListBean as a JSON object with the keys dayList, displayDate and id.
 * fromJson matches each key against the options table, hands its value to the adapter for that
 * field's type, and builds the bean when the object closes. toJson writes the same three keys in a
 * fixed order, and the list adapter passes each element to the adapter Moshi supplies for Day.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BsRecordListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BsRecordListBean>() {
  /**
   * selectName returns a position in this list, so indices 0, 1 and 2 must line up with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayList", "displayDate", "id")

  private val nullableListOfDayAdapter: JsonAdapter<List<BsRecordListBean.Day>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BsRecordListBean.Day::class.java),
      emptySet(), "dayList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayDate")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BsRecordListBean").append(')') }

  override fun fromJson(reader: JsonReader): BsRecordListBean {
    var dayList: List<BsRecordListBean.Day>? = null
    var displayDate: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key never seen leaves its field null.
      when (reader.selectName(options)) {
        0 -> dayList = nullableListOfDayAdapter.fromJson(reader)
        1 -> displayDate = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BsRecordListBean(
        dayList = dayList,
        displayDate = displayDate,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: BsRecordListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayList")
    nullableListOfDayAdapter.toJson(writer, value_.dayList)
    writer.name("displayDate")
    nullableStringAdapter.toJson(writer, value_.displayDate)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
