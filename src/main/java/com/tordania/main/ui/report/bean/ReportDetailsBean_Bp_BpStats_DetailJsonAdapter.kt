/*
 * Converts JSON objects to and from ReportDetailsBean.Bp.BpStats.Detail, the element type of the
 * BpStats detail list. Reading fills four nullable locals from recognised keys and builds the
 * Detail from them; writing emits the same four keys in the same order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReportDetailsBean_Bp_BpStats_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Bp.BpStats.Detail>() {
  /**
   * Indices 0 to 3 returned by selectName follow this order and must stay in step with the
   * branches in fromJson.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("dbp", "id", "recordTime",  "sbp")

  /**
   * Shared by dbp, id and sbp.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "dbp")

  @JvmField
  val recordTimeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recordTime")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Bp.BpStats.Detail {
    var dbp: Int? = null
    var id: Int? = null
    var recordTime: String? = null
    var sbp: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dbp = intAdapter.fromJson(reader)
        1 -> id = intAdapter.fromJson(reader)
        2 -> recordTime = recordTimeAdapter.fromJson(reader)
        3 -> sbp = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value are consumed, so extra keys in the JSON are
          // ignored instead of failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportDetailsBean.Bp.BpStats.Detail(
    dbp = dbp,
    id = id,
    recordTime = recordTime,
    sbp = sbp)
  }

  override fun toJson(writer: JsonWriter, detail: ReportDetailsBean.Bp.BpStats.Detail?) {
    if (detail == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dbp")
    intAdapter.toJson(writer, detail.dbp)
    writer.name("id")
    intAdapter.toJson(writer, detail.id)
    writer.name("recordTime")
    recordTimeAdapter.toJson(writer, detail.recordTime)
    writer.name("sbp")
    intAdapter.toJson(writer, detail.sbp)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(57) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.Bp.BpStats.Detail")
        append(')') }
}
