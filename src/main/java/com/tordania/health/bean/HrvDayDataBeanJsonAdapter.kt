/*
 * Converts HrvDayDataBean to and from JSON with Moshi's streaming reader and writer. On
 * construction it asks the given Moshi for one delegate adapter per value type, and the two list
 * adapters rely on whatever adapters Moshi supplies for Detail and GroupData. fromJson walks the
 * object key by key into local variables and builds the bean only after the closing brace. toJson
 * writes the eleven keys in one fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [HrvDayDataBean].
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImplicitReceiver",
  "unused",
)
class HrvDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HrvDayDataBean>() {
  /**
   * The position of each name here is the number matched in fromJson's when branches, so
   * reordering or inserting a name means renumbering those branches too; for example "level" is
   * index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgValue", "desc", "detailList", "excellentSize",
      "goodSize", "groupDataList", "level", "lowSize", "maxValue", "minValue", "normalSize")

  /**
   * Shared by all eight integer properties; the boxed javaObjectType lets a JSON null decode to a
   * Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "avgValue")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "desc")

  /**
   * Both list adapters ask Moshi for a List parameterized by the element class, so each element is
   * decoded by the adapter Moshi resolves for that class.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<HrvDayDataBean.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HrvDayDataBean.Detail::class.java),
      emptySet(), "detailList")

  private val nullableListOfNullableGroupDataAdapter: JsonAdapter<List<HrvDayDataBean.GroupData?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HrvDayDataBean.GroupData::class.java),
      emptySet(), "groupDataList")

  /**
   * Keys may arrive in any order; a repeated key overwrites the earlier value, and a key never
   * seen leaves its property null.
   */
  public override fun fromJson(reader: JsonReader): HrvDayDataBean {
    var avgValue: Int? = null
    var desc: String? = null
    var detailList: List<HrvDayDataBean.Detail>? = null
    var excellentSize: Int? = null
    var goodSize: Int? = null
    var groupDataList: List<HrvDayDataBean.GroupData?>? = null
    var level: Int? = null
    var lowSize: Int? = null
    var maxValue: Int? = null
    var minValue: Int? = null
    var normalSize: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching index in options, or -1 for any other name.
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
          // Skipping the value as well, including any nested object or array, keeps the reader
          // positioned at the next name for the following hasNext check.
          reader.skipValue()
        }
      }
    }
    // Consumes this object's closing brace so the caller's reader continues with the enclosing
    // value.
    reader.endObject()
    return HrvDayDataBean(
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

  public override fun toJson(writer: JsonWriter, value_: HrvDayDataBean?) {
    // Only the bean itself must be non-null; each of its properties may be null and is passed to
    // its delegate adapter as is.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgValue")
    nullableIntAdapter.toJson(writer, value_.avgValue)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, value_.detailList)
    writer.name("excellentSize")
    nullableIntAdapter.toJson(writer, value_.excellentSize)
    writer.name("goodSize")
    nullableIntAdapter.toJson(writer, value_.goodSize)
    writer.name("groupDataList")
    nullableListOfNullableGroupDataAdapter.toJson(writer, value_.groupDataList)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("lowSize")
    nullableIntAdapter.toJson(writer, value_.lowSize)
    writer.name("maxValue")
    nullableIntAdapter.toJson(writer, value_.maxValue)
    writer.name("minValue")
    nullableIntAdapter.toJson(writer, value_.minValue)
    writer.name("normalSize")
    nullableIntAdapter.toJson(writer, value_.normalSize)
    writer.endObject()
  }

  /**
   * Capacity 36 equals the length of the result, "GeneratedJsonAdapter(HrvDayDataBean)": 21 + 14 +
   * 1 characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HrvDayDataBean").append(')') }
}
