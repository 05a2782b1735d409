/*
 * Converts HrvMultiDayDataBean to and from a JSON object with eleven keys. At construction it
 * resolves four delegate adapters from Moshi: Int, String, and two List adapters for the nested
 * Detail and GroupData types. It keeps them for reuse. fromJson collects each known key into a
 * local and skips unknown keys, then builds the bean once the object closes. toJson emits all
 * eleven names in the same fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

// begin HrvMultiDayDataBean JsonAdapter
class HrvMultiDayDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HrvMultiDayDataBean>() {

  /**
   * selectName returns a position in this list, and the when branches in fromJson are numbered to
   * match, so inserting a key means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgValue", "desc", "detailList",
      "excellentSize", "goodSize", "groupDataList", "level", "lowSize", "maxValue", "minValue",
      "normalSize")

  /**
   * Shared by all eight Int properties, not just avgValue.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "avgValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "desc")

  /**
   * newParameterizedType builds the List<Detail> type, so Moshi supplies a list adapter that
   * delegates each element to its adapter for Detail.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<HrvMultiDayDataBean.Detail>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HrvMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  private val nullableListOfNullableGroupDataAdapter: JsonAdapter<List<HrvMultiDayDataBean.GroupData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HrvMultiDayDataBean.GroupData::class.java), emptySet(), "groupDataList")

  override fun fromJson(reader: JsonReader): HrvMultiDayDataBean {
    // Locals start null, so a key missing from the input leaves that property null, and a
    // duplicated key keeps its last value.
    var avgValue: Int? = null
    var desc: String? = null
    var detailList: List<HrvMultiDayDataBean.Detail>? = null
    var excellentSize: Int? = null
    var goodSize: Int? = null
    var groupDataList: List<HrvMultiDayDataBean.GroupData>? = null
    var level: Int? = null
    var lowSize: Int? = null
    var maxValue: Int? = null
    var minValue: Int? = null
    var normalSize: Int? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgValue = nullableIntAdapter.fromJson(reader)

        1 -> desc = nullableStringAdapter.fromJson(reader)

        2 -> detailList = nullableListOfDetailAdapter.fromJson(reader)

        3 -> excellentSize = nullableIntAdapter.fromJson(reader)

        4 -> goodSize = nullableIntAdapter.fromJson(reader)

        5 -> groupDataList = nullableListOfNullableGroupDataAdapter.fromJson(reader)

        6 -> level = nullableIntAdapter.fromJson(reader)

        7 -> lowSize = nullableIntAdapter.fromJson(reader)

        8 -> maxValue = nullableIntAdapter.fromJson(reader)

        9 -> minValue = nullableIntAdapter.fromJson(reader)

        10 -> normalSize = nullableIntAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // endObject succeeds only once every value has been consumed, which is why unknown names are
    // skipped rather than left unread.
    reader.endObject()

    return HrvMultiDayDataBean(
        avgValue = avgValue,
        desc = desc,
        detailList = detailList,
        excellentSize = excellentSize,
        goodSize = goodSize,
        groupDataList = groupDataList,
        level = level,
        lowSize = lowSize,
        maxValue = maxValue,
        minValue = minValue,
        normalSize = normalSize
    )
  }

  /**
   * A null bean is rejected. Each name is written even when its value is null, and whether that
   * null reaches the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, bean: HrvMultiDayDataBean?) {
    if (bean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgValue")
    nullableIntAdapter.toJson(writer, bean.avgValue)

    writer.name("desc")
    nullableStringAdapter.toJson(writer, bean.desc)

    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, bean.detailList)

    writer.name("excellentSize")
    nullableIntAdapter.toJson(writer, bean.excellentSize)

    writer.name("goodSize")
    nullableIntAdapter.toJson(writer, bean.goodSize)

    writer.name("groupDataList")
    nullableListOfNullableGroupDataAdapter.toJson(writer, bean.groupDataList)

    writer.name("level")
    nullableIntAdapter.toJson(writer, bean.level)

    writer.name("lowSize")
    nullableIntAdapter.toJson(writer, bean.lowSize)

    writer.name("maxValue")
    nullableIntAdapter.toJson(writer, bean.maxValue)

    writer.name("minValue")
    nullableIntAdapter.toJson(writer, bean.minValue)

    writer.name("normalSize")
    nullableIntAdapter.toJson(writer, bean.normalSize)

    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(41)
      .append("GeneratedJsonAdapter(")
      .append("HrvMultiDayDataBean")
      .append(')')
      .toString()
}
// end HrvMultiDayDataBean JsonAdapter
