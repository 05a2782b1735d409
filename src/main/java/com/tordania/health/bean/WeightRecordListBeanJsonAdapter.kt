/*
 * Converts WeightRecordListBean to and from JSON with Moshi's streaming reader and writer. The
 * nested list goes to an adapter that the Moshi instance supplies for List<Detail>, and the date
 * goes to a nullable String adapter. fromJson leaves missing keys null and skips unknown ones,
 * while toJson writes both keys in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WeightRecordListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WeightRecordListBean>() {
  /**
   * selectName returns a key's position in this table, so the branches in fromJson must follow
   * this order: detailList is 0 and displayDate is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detailList",
      "displayDate")

  /**
   * The Moshi instance looks up this adapter by the parameterized type List<Detail>.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<WeightRecordListBean.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeightRecordListBean.Detail::class.java),
      emptySet(), "detailList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayDate")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WeightRecordListBean").append(')') }

  override fun fromJson(reader: JsonReader): WeightRecordListBean {
    var detailList: List<WeightRecordListBean.Detail>? = null
    var displayDate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        1 -> displayDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects or arrays, so an unknown key does not leave the
          // reader partway through a value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WeightRecordListBean(
        detailList = detailList,
        displayDate = displayDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeightRecordListBean?) {
    if (value_ == null) {
      // A null bean is rejected; only its fields may be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("detailList")
    // A null list is written through the nullable adapter, and the writer's serializeNulls setting
    // decides whether the key then shows up as null or is left out.
    nullableListOfDetailAdapter.toJson(writer, value_.detailList)
    writer.name("displayDate")
    nullableStringAdapter.toJson(writer, value_.displayDate)
    writer.endObject()
  }
}
