/*
 * Converts ReportListParam to and from a JSON object whose keys match its property names. fromJson
 * collects values in local variables while it scans keys in any order, and it builds the object
 * only after the closing brace is read. toJson always writes all seven keys in the fixed order
 * below. The four Int properties share intAdapter and the three String properties share
 * stringAdapter, and each adapter is looked up once from the Moshi instance when this adapter is
 * created.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportListParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportListParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "current", "endTime",
      "memberId", "size", "startTime", "type")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "category")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "endTime")

  /**
   * No key is required, so an empty JSON object {} produces a ReportListParam with every property
   * null.
   */
  override fun fromJson(reader: JsonReader): ReportListParam {
    var category: Int? = null
    var current: Int? = null
    var endTime: String? = null
    var memberId: String? = null
    var size: Int? = null
    var startTime: String? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, a key "page" gets -1 and is skipped, while "size" gets 4 and fills size.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> category = intAdapter.fromJson(reader)
        1 -> current = intAdapter.fromJson(reader)
        2 -> endTime = stringAdapter.fromJson(reader)
        3 -> memberId = stringAdapter.fromJson(reader)
        4 -> size = intAdapter.fromJson(reader)
        5 -> startTime = stringAdapter.fromJson(reader)
        6 -> type = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReportListParam(
        category = category,
        current = current,
        endTime = endTime,
        memberId = memberId,
        size = size,
        startTime = startTime,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportListParam?) {
    // Callers that may pass a null ReportListParam must call nullSafe() on this adapter rather
    // than calling toJson directly.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    intAdapter.toJson(writer,value_.category)
    writer.name("current")
    intAdapter.toJson(writer,value_.current)
    writer.name("endTime")
    stringAdapter.toJson(writer,value_.endTime)
    writer.name("memberId")
    stringAdapter.toJson(writer,value_.memberId)
    writer.name("size")
    intAdapter.toJson(writer,value_.size)
    writer.name("startTime")
    stringAdapter.toJson(writer,value_.startTime)
    writer.name("type")
    intAdapter.toJson(writer,value_.type)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReportListParam").append(')') }
}
