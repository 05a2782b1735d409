/*
 * Converts StressRecordListBean to and from a JSON object with keys "detailList" and
 * "displayDate". Reading matches names by position in a two-key table, skips unknown keys and
 * leaves missing ones null. Writing emits both keys in that order. Elements of the list go through
 * whatever adapter Moshi resolves for StressRecordListBean.Detail.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StressRecordListBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<StressRecordListBean>() {
  /**
   * Index 0 is detailList and index 1 is displayDate, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detailList", "displayDate")

  /**
   * Built with Types.newParameterizedType so that Moshi knows the list's element type at runtime.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<StressRecordListBean.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          StressRecordListBean.Detail::class.java), emptySet(), "detailList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayDate")

  /**
   * An input such as {"displayDate": "x"} yields a bean whose detailList is null, not an empty
   * list.
   */
  override fun fromJson(reader: JsonReader): StressRecordListBean {
    var detailList: List<StressRecordListBean.Detail>? = null
    var displayDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    // Consumes the closing brace so that any enclosing reader continues from the right place.
    reader.endObject()
    return StressRecordListBean(
        detailList = detailList,
        displayDate = displayDate
        )
  }

  /**
   * Rejects a null bean unless the adapter is wrapped with nullSafe(). A null detailList is
   * written or dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, bean: StressRecordListBean?) {
    if (bean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, bean.detailList)
    writer.name("displayDate")
    nullableStringAdapter.toJson(writer, bean.displayDate)
    writer.endObject()
  }

  /**
   * 42 is the length of "GeneratedJsonAdapter(StressRecordListBean)": 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("StressRecordListBean").append(')')
  }
}
