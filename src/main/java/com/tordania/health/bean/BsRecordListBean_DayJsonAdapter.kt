/*
 * Reads and writes BsRecordListBean.Day as a JSON object with seven keys. fromJson walks the
 * object once, sends each known key by its index in options to a Float, String or Int adapter,
 * skips unknown keys, and builds the Day at the end. toJson writes all seven keys in the same
 * order, and fields of the same type share one adapter.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BsRecordListBean_DayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BsRecordListBean.Day>() {
  /**
   * Indices 0 to 6 follow this order and must stay in step with the when branches and constructor
   * arguments below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("concentration", "id", "level",
      "meal", "recordMode", "recordTime", "remark")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "concentration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  /**
   * Capacity 42 is the exact length: 21 characters of prefix, 20 of the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BsRecordListBean.Day").append(')') }

  override fun fromJson(reader: JsonReader): BsRecordListBean.Day {
    var concentration: Float? = null
    var id: String? = null
    var level: Int? = null
    var meal: Int? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var remark: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears more than once keeps its last value, and an absent key leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> concentration = nullableFloatAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> level = nullableIntAdapter.fromJson(reader)
        3 -> meal = nullableIntAdapter.fromJson(reader)
        4 -> recordMode = nullableIntAdapter.fromJson(reader)
        5 -> recordTime = nullableStringAdapter.fromJson(reader)
        6 -> remark = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BsRecordListBean.Day(
        concentration = concentration,
        id = id,
        level = level,
        meal = meal,
        recordMode = recordMode,
        recordTime = recordTime,
        remark = remark
    )
  }

  /**
   * A null Day throws instead of being written as JSON null, while each null field inside it is
   * handed to its adapter as a null value.
   */
  override fun toJson(writer: JsonWriter, value_: BsRecordListBean.Day?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("concentration")
    nullableFloatAdapter.toJson(writer, value_.concentration)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("meal")
    nullableIntAdapter.toJson(writer, value_.meal)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value_.recordMode)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.endObject()
  }
}
