/*
 * Converts the nested BpDayDataBean.Bo record to and from a JSON object with Moshi. The record
 * holds two Float readings, three Int codes and two Strings, each read through one of three
 * nullable delegates. fromJson matches names through the options table in any order, and toJson
 * writes all seven names in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BpDayDataBean_BoJsonAdapter(moshi: Moshi) : JsonAdapter<BpDayDataBean.Bo>() {
  /**
   * The when branches in fromJson depend on this order; for example "recordMode" is index 3 and
   * "sbp" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dbp", "id", "level", "recordMode",
      "recordTime", "remark", "sbp")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "dbp")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recordTime")

  /**
   * Absent names leave their property null, and for a repeated name the last value read wins.
   */
  override fun fromJson(reader: JsonReader): BpDayDataBean.Bo {
    var dbp: Float? = null
    var id: Int? = null
    var level: Int? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var remark: String? = null
    var sbp: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dbp = nullableFloatAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> level = nullableIntAdapter.fromJson(reader)
        3 -> recordMode = nullableIntAdapter.fromJson(reader)
        4 -> recordTime = nullableStringAdapter.fromJson(reader)
        5 -> remark = nullableStringAdapter.fromJson(reader)
        6 -> sbp = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BpDayDataBean.Bo(
        dbp = dbp,
        id = id,
        level = level,
        recordMode = recordMode,
        recordTime = recordTime,
        remark = remark,
        sbp = sbp
    )
  }

  /**
   * Passing null throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BpDayDataBean.Bo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dbp")
    nullableFloatAdapter.toJson(writer, value_.dbp)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value_.recordMode)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("sbp")
    nullableFloatAdapter.toJson(writer, value_.sbp)
    writer.endObject()
  }

  /**
   * The capacity of 38 is 21 prefix characters, 16 for "BpDayDataBean.Bo" and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BpDayDataBean.Bo").append(')')
  }
}
