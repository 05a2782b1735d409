/*
 * Converts JSON objects to and from ReportDetailsBean.Food.Detail, the items of the Food detail
 * list, reading three optional keys in any order and writing them back in a fixed order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReportDetailsBean_Food_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Food.Detail>() {
  /**
   * selectName yields 0, 1 or 2 in this order, which the when branches in fromJson assume.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("passStatus", "recordDate",  "totalCalories")

  /**
   * Shared by passStatus and totalCalories.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "passStatus")

  @JvmField
  val recordDateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recordDate")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Food.Detail {
    var passStatus: Int? = null
    var recordDate: String? = null
    var totalCalories: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passStatus = intAdapter.fromJson(reader)
        1 -> recordDate = recordDateAdapter.fromJson(reader)
        2 -> totalCalories = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name and value alike, so they leave the result unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportDetailsBean.Food.Detail(
    passStatus = passStatus,
    recordDate = recordDate,
    totalCalories = totalCalories)
  }

  override fun toJson(writer: JsonWriter, detail: ReportDetailsBean.Food.Detail?) {
    if (detail == null) {
      // Null input throws rather than writing JSON null; wrap with nullSafe() for that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("passStatus")
    intAdapter.toJson(writer, detail.passStatus)
    writer.name("recordDate")
    recordDateAdapter.toJson(writer, detail.recordDate)
    writer.name("totalCalories")
    intAdapter.toJson(writer, detail.totalCalories)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(51) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.Food.Detail")
        append(')') }
}
