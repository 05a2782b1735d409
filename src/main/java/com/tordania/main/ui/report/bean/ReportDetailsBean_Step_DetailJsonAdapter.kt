/*
 * Converts ReportDetailsBean.Step.Detail to and from a JSON object with seven keys. Six of them
 * are Ints, and recordDate is a String. Reading collects the matched keys into nullable locals and
 * skips the rest, then builds the object. Writing emits all seven keys in the table's order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReportDetailsBean_Step_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Step.Detail>() {
  /**
   * "recordDate" maps to index 5, the only String key. Every other index is read with the Int
   * adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgStepNum", "calories", "distance", "id",
      "maxStepNum", "recordDate", "totalStepNum")

  /**
   * A single Int adapter instance is shared across six fields. The label is only the name given to
   * Moshi's lookup.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "avgStepNum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "recordDate")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Step.Detail {
    reader.beginObject()
    var avgStepNumValue: Int? = null
    var caloriesValue: Int? = null
    var distanceValue: Int? = null
    var idValue: Int? = null
    var maxStepNumValue: Int? = null
    var recordDateValue: String? = null
    var totalStepNumValue: Int? = null
    // The loop ends only when hasNext reports no more names, so keys may arrive in any order.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgStepNumValue = intAdapter.fromJson(reader)
        1 -> caloriesValue = intAdapter.fromJson(reader)
        2 -> distanceValue = intAdapter.fromJson(reader)
        3 -> idValue = intAdapter.fromJson(reader)
        4 -> maxStepNumValue = intAdapter.fromJson(reader)
        5 -> recordDateValue = stringAdapter.fromJson(reader)
        6 -> totalStepNumValue = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The arguments are positional and must stay in the constructor's parameter order.
    return ReportDetailsBean.Step.Detail(
        avgStepNumValue,
        caloriesValue,
        distanceValue,
        idValue,
        maxStepNumValue,
        recordDateValue,
        totalStepNumValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Step.Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgStepNum")
    intAdapter.toJson(writer, value_.avgStepNum)
    writer.name("calories")
    intAdapter.toJson(writer, value_.calories)
    writer.name("distance")
    intAdapter.toJson(writer, value_.distance)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("maxStepNum")
    intAdapter.toJson(writer, value_.maxStepNum)
    writer.name("recordDate")
    stringAdapter.toJson(writer, value_.recordDate)
    writer.name("totalStepNum")
    intAdapter.toJson(writer, value_.totalStepNum)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 for the prefix, 29 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ReportDetailsBean.Step.Detail").append(')') }
}
