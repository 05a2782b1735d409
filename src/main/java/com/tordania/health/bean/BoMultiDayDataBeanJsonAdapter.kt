/*
 * Converts BoMultiDayDataBean to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed options table by index, hands the value to a nullable adapter for that type and
 * skips unknown keys. It builds the bean only after the object closes. toJson always writes all
 * five names in one fixed order through the same adapters.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class BoMultiDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoMultiDayDataBean>() {
  /**
   * The order of these names sets the index that selectName returns, so reordering them means
   * renumbering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgConcen", "detailList",
      "level", "maxConcen", "minConcen")

  /**
   * One Double adapter is shared by avgConcen, maxConcen and minConcen.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "avgConcen")

  /**
   * A parameterized List<Detail> type lets Moshi look up the element adapter for Detail.
   */
  private val nullableListOfDetailAdapter:
      JsonAdapter<List<BoMultiDayDataBean.Detail>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BoMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): BoMultiDayDataBean {
    var avgConcen: Double? = null
    var detailList: List<BoMultiDayDataBean.Detail>? = null
    var level: Int? = null
    var maxConcen: Double? = null
    var minConcen: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed; for example
      // "level" gives 2.
      when (reader.selectName(options)) {
        0 -> avgConcen = nullableDoubleAdapter.fromJson(reader)
        1 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        2 -> level = nullableIntAdapter.fromJson(reader)
        3 -> maxConcen = nullableDoubleAdapter.fromJson(reader)
        4 -> minConcen = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that are missing or given as JSON null reach the constructor as null, and a repeated
    // key keeps its last value.
    return BoMultiDayDataBean(
        avgConcen = avgConcen,
        detailList = detailList,
        level = level,
        maxConcen = maxConcen,
        minConcen = minConcen
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: BoMultiDayDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgConcen")
    nullableDoubleAdapter.toJson(writer, value_.avgConcen)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, value_.detailList)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("maxConcen")
    nullableDoubleAdapter.toJson(writer, value_.maxConcen)
    writer.name("minConcen")
    nullableDoubleAdapter.toJson(writer, value_.minConcen)
    writer.endObject()
  }

  /**
   * The capacity fits the text exactly: 21 characters of prefix, 18 of class name and 1 closing
   * parenthesis make 40.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BoMultiDayDataBean").append(')')
  }
}
