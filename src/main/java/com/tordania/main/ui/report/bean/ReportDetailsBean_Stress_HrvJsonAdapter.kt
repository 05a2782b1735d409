/*
 * Converts ReportDetailsBean.Stress.Hrv to and from a JSON object with four keys. Three of them
 * are Ints, and recordTime is a String. Reading skips unknown keys, leaves absent ones null and
 * then constructs the object. Writing emits all four keys in the table's order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReportDetailsBean_Stress_HrvJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Stress.Hrv>() {
  /**
   * Index 3, "recordTime", is the only key read with the String adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgStress", "maxStress", "minStress",
      "recordTime")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "avgStress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "recordTime")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Stress.Hrv {
    reader.beginObject()
    var avgStressAlias: Int? = null
    var maxStressAlias: Int? = null
    var minStressAlias: Int? = null
    var recordTimeAlias: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgStressAlias = intAdapter.fromJson(reader)
        1 -> maxStressAlias = intAdapter.fromJson(reader)
        2 -> minStressAlias = intAdapter.fromJson(reader)
        3 -> recordTimeAlias = stringAdapter.fromJson(reader)
      }
    }
    // Consuming the closing brace leaves the reader past this object, so a list adapter that reads
    // several Hrv entries can move on to the next one.
    reader.endObject()
    return ReportDetailsBean.Stress.Hrv(
        avgStressAlias,
        maxStressAlias,
        minStressAlias,
        recordTimeAlias
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Stress.Hrv?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgStress")
    intAdapter.toJson(writer, value_.avgStress)
    writer.name("maxStress")
    intAdapter.toJson(writer, value_.maxStress)
    writer.name("minStress")
    intAdapter.toJson(writer, value_.minStress)
    writer.name("recordTime")
    stringAdapter.toJson(writer, value_.recordTime)
    writer.endObject()
  }

  /**
   * 50 is the exact length: 21 for the prefix, 28 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ReportDetailsBean.Stress.Hrv").append(')') }
}
