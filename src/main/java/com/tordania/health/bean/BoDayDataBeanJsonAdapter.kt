/*
 * Converts BoDayDataBean to and from JSON with Moshi's streaming reader and writer. Construction
 * gets one delegate adapter per field type from the supplied Moshi, and the two Double fields
 * share one delegate. fromJson matches each key against a prebuilt Options table, and the order of
 * that table fixes the when-branch indices. Reordering the names there without changing the
 * branches would put values into the wrong fields.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BoDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoDayDataBean>() {
  /**
   * selectName returns a key's position in this list; for example, "level" yields 2 and is read by
   * branch 2 below.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("avgConcen",
        "detailList",
        "level",
        "maxConcen",
        "minConcen",
        "recordTime")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "avgConcen")

  /**
   * The parameterized List<Detail> type makes Moshi resolve an adapter for the Detail elements as
   * well as for the list.
   */
  private val nullableListOfDetailAdapter:
      JsonAdapter<List<BoDayDataBean.Detail?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          BoDayDataBean.Detail::class.java), emptySet(), "detailList")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "maxConcen")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "recordTime")

  override fun toString(): String =
      buildString(35) {
    append("GeneratedJsonAdapter(").append("BoDayDataBean").append(')')
  }

  /**
   * A field whose key never appears keeps its null default, so a missing key and an explicit JSON
   * null both end up as null.
   */
  override fun fromJson(reader: JsonReader): BoDayDataBean {
    var avgConcen0: Float? = null
    var detailList: List<BoDayDataBean.Detail?>? = null
    var level: Int? = null
    var maxConcen: Double? = null
    var minConcen: Double? = null
    var recordTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          avgConcen0 = nullableFloatAdapter.fromJson(reader)
        }
        1 -> {
          detailList = nullableListOfDetailAdapter.fromJson(reader)
        }
        2 -> {
          level = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          maxConcen = nullableDoubleAdapter.fromJson(reader)
        }
        4 -> {
          minConcen = nullableDoubleAdapter.fromJson(reader)
        }
        5 -> {
          recordTime = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array in full, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BoDayDataBean(
        avgConcen = avgConcen0,
        detailList = detailList,
        level = level,
        maxConcen = maxConcen,
        minConcen = minConcen,
        recordTime = recordTime
    )
  }

  /**
   * A null bean throws here instead of being written as JSON null. Keys are written in the same
   * order as options, and whether null fields appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BoDayDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgConcen")
    nullableFloatAdapter.toJson(writer, value_.avgConcen)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, value_.detailList)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("maxConcen")
    nullableDoubleAdapter.toJson(writer, value_.maxConcen)
    writer.name("minConcen")
    nullableDoubleAdapter.toJson(writer, value_.minConcen)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.endObject()
  }
}
