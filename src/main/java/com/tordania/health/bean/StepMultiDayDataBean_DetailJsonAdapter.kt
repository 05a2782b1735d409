/*
 * Reads and writes StepMultiDayDataBean.Detail as a JSON object with Moshi, mapping four keys
 * through three shared nullable adapters. fromJson accepts keys in any order and skips unknown
 * ones, while toJson emits them in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepMultiDayDataBean_DetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepMultiDayDataBean.Detail>() {
  /**
   * Index order drives fromJson: "week" is 2, so {"week":"Mon"} goes to the string adapter and
   * sets week.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("measurementDate", "step", "week",
      "reach")

  /**
   * Shared by measurementDate and week, which are both kept as raw strings with no date parsing
   * here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "measurementDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "step")

  /**
   * Accepts only JSON true, false or null for reach.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "reach")

  override fun fromJson(reader: JsonReader): StepMultiDayDataBean.Detail {
    // Throws if the current token is not an object, including a bare JSON null.
    reader.beginObject()
    var measurementDate: String? = null
    var step: Int? = null
    var week: String? = null
    var reach: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> measurementDate = nullableStringAdapter.fromJson(reader)
        1 -> step = nullableIntAdapter.fromJson(reader)
        2 -> week = nullableStringAdapter.fromJson(reader)
        3 -> reach = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the input stays null in the built Detail.
    return StepMultiDayDataBean.Detail(
        measurementDate = measurementDate,
        step = step,
        week = week,
        reach = reach
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepMultiDayDataBean.Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("measurementDate")
    nullableStringAdapter.toJson(writer, value_.measurementDate)
    writer.name("step")
    nullableIntAdapter.toJson(writer, value_.step)
    writer.name("week")
    nullableStringAdapter.toJson(writer, value_.week)
    writer.name("reach")
    nullableBooleanAdapter.toJson(writer, value_.reach)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("StepMultiDayDataBean.Detail").append(')') }
}
