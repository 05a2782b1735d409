/*
 * Converts TempRecordListBean to and from a JSON object keyed "detailList" and "displayDate".
 * fromJson walks the object's names and matches each against options. It hands values to a list
 * adapter, which Moshi resolves to the Detail adapter, and to a string adapter. Unknown names are
 * skipped. Missing names stay null, so any JSON object is accepted. toJson passes both fields to
 * the same adapters in the same fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * TempRecordListBean 完整的适配器
 */
class TempRecordListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TempRecordListBean>() {
  /**
   * selectName returns the index in this list, so 0 must stay detailList and 1 displayDate to
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detailList", "displayDate")

  /**
   * The parameterized List<Detail> type makes Moshi supply the Detail adapter for each element.
   * The last argument names the field in Moshi's error messages.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<TempRecordListBean.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TempRecordListBean.Detail::class.java),
      emptySet(), "detailList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayDate")

  override fun fromJson(reader: JsonReader): TempRecordListBean {
    var detailList: List<TempRecordListBean.Detail>? = null
    var displayDate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        1 -> displayDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TempRecordListBean(
        detailList = detailList,
        displayDate = displayDate
    )
  }

  override fun toJson(writer: JsonWriter, value: TempRecordListBean?) {
    if (value == null) {
      // A null bean cannot be written directly; nullSafe() must wrap this adapter for that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, value.detailList)
    writer.name("displayDate")
    nullableStringAdapter.toJson(writer, value.displayDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TempRecordListBean)"
}
