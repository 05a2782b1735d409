/*
 * Converts JSON objects to and from ReportDetailsBean.Electro.Detail, the items of the Electro
 * detail list. fromJson collects six optional values keyed by name and passes them to the Detail
 * constructor; toJson writes the same six keys back in table order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReportDetailsBean_Electro_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Electro.Detail>() {
  /**
   * selectName maps avgHrv to 0 through total to 5, matching the when branches below; keep both in
   * the same order.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("avgHrv", "maxHrv", "minHrv", "recordDate",  "size", "total")

  /**
   * Handles the five Int fields avgHrv, maxHrv, minHrv, size and total; Moshi's boxed Integer
   * adapter passes a JSON null through as null.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "avgHrv")

  @JvmField
  val recordDateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recordDate")


  override fun fromJson(reader: JsonReader): ReportDetailsBean.Electro.Detail {
    var avgHrv: Int? = null
    var maxHrv: Int? = null
    var minHrv: Int? = null
    var recordDate: String? = null
    var size: Int? = null
    var total: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgHrv = intAdapter.fromJson(reader)
        1 -> maxHrv = intAdapter.fromJson(reader)
        2 -> minHrv = intAdapter.fromJson(reader)
        3 -> recordDate = recordDateAdapter.fromJson(reader)
        4 -> size = intAdapter.fromJson(reader)
        5 -> total = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key, so
          // unknown keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportDetailsBean.Electro.Detail(
    avgHrv = avgHrv,
    maxHrv = maxHrv,
    minHrv = minHrv,
    recordDate = recordDate,
    size = size,
    total = total)
  }

  override fun toJson(writer: JsonWriter, detail: ReportDetailsBean.Electro.Detail?) {
    if (detail == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("avgHrv")
    intAdapter.toJson(writer, detail.avgHrv)
    writer.name("maxHrv")
    intAdapter.toJson(writer, detail.maxHrv)
    writer.name("minHrv")
    intAdapter.toJson(writer, detail.minHrv)
    writer.name("recordDate")
    recordDateAdapter.toJson(writer, detail.recordDate)
    writer.name("size")
    intAdapter.toJson(writer, detail.size)
    writer.name("total")
    intAdapter.toJson(writer, detail.total)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(54) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.Electro.Detail")
        append(')') }
}
