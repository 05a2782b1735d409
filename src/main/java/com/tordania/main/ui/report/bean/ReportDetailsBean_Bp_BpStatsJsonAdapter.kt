/*
 * Converts JSON objects to and from ReportDetailsBean.Bp.BpStats through Moshi, including its
 * nested list of Detail items. Reading matches each name against a fixed table, decodes the value
 * with one of three delegate adapters into a local, and builds the result from those locals once
 * the object ends. Writing emits all twelve keys in the same alphabetical order through the same
 * delegates. Moshi supplies the delegates once, at construction, and every call reuses them.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReportDetailsBean_Bp_BpStatsJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReportDetailsBean.Bp.BpStats>() {
  /**
   * selectName returns a name's position in this list, so the order must match the numbered
   * branches in fromJson; inserting a key mid-list shifts every later index.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("avgDbp", "avgSbp", "detailList",
      "id", "maxDbp", "maxSbp", "minDbp", "minSbp", "recordDate", "size", "totalDbp", "totalSbp")

  /**
   * One boxed Int adapter serves all ten Int fields; Moshi's built-in Integer adapter is
   * null-safe, so a JSON null decodes to null.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "avgDbp")

  /**
   * The parameterized List<Detail> type keeps the element type, which a bare List class would
   * lose, so Moshi can find the Detail adapter.
   */
  @JvmField
  val detailListAdapter:
      JsonAdapter<List<ReportDetailsBean.Bp.BpStats.Detail>> =
      moshi.adapter<List<ReportDetailsBean.Bp.BpStats.Detail>>(Types.newParameterizedType(List::class.java,
      ReportDetailsBean.Bp.BpStats.Detail::class.java), emptySet(), "detailList")

  @JvmField
  val recordDateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recordDate")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Bp.BpStats {
    // Each field starts null, so a key missing from the JSON reaches the constructor as null; a
    // repeated key keeps its last value.
    var avgDbp: Int? = null
    var avgSbp: Int? = null
    var detailList: List<ReportDetailsBean.Bp.BpStats.Detail>? = null
    var id: Int? = null
    var maxDbp: Int? = null
    var maxSbp: Int? = null
    var minDbp: Int? = null
    var minSbp: Int? = null
    var recordDate: String? = null
    var size: Int? = null
    var totalDbp: Int? = null
    var totalSbp: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgDbp = intAdapter.fromJson(reader)
        1 -> avgSbp = intAdapter.fromJson(reader)
        2 -> detailList = detailListAdapter.fromJson(reader)
        3 -> id = intAdapter.fromJson(reader)
        4 -> maxDbp = intAdapter.fromJson(reader)
        5 -> maxSbp = intAdapter.fromJson(reader)
        6 -> minDbp = intAdapter.fromJson(reader)
        7 -> minSbp = intAdapter.fromJson(reader)
        8 -> recordDate = recordDateAdapter.fromJson(reader)
        9 -> size = intAdapter.fromJson(reader)
        10 -> totalDbp = intAdapter.fromJson(reader)
        11 -> totalSbp = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName drops the name and skipValue
          // drops its value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportDetailsBean.Bp.BpStats(
    avgDbp = avgDbp,
    avgSbp = avgSbp,
    detailList = detailList,
    id = id,
    maxDbp = maxDbp,
    maxSbp = maxSbp,
    minDbp = minDbp,
    minSbp = minSbp,
    recordDate = recordDate,
    size = size,
    totalDbp = totalDbp,
    totalSbp = totalSbp)
  }

  override fun toJson(writer: JsonWriter, stats: ReportDetailsBean.Bp.BpStats?) {
    if (stats == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("avgDbp")
    intAdapter.toJson(writer, stats.avgDbp)
    writer.name("avgSbp")
    intAdapter.toJson(writer, stats.avgSbp)
    writer.name("detailList")
    detailListAdapter.toJson(writer, stats.detailList)
    writer.name("id")
    intAdapter.toJson(writer, stats.id)
    writer.name("maxDbp")
    intAdapter.toJson(writer, stats.maxDbp)
    writer.name("maxSbp")
    intAdapter.toJson(writer, stats.maxSbp)
    writer.name("minDbp")
    intAdapter.toJson(writer, stats.minDbp)
    writer.name("minSbp")
    intAdapter.toJson(writer, stats.minSbp)
    writer.name("recordDate")
    recordDateAdapter.toJson(writer, stats.recordDate)
    writer.name("size")
    intAdapter.toJson(writer, stats.size)
    writer.name("totalDbp")
    intAdapter.toJson(writer, stats.totalDbp)
    writer.name("totalSbp")
    intAdapter.toJson(writer, stats.totalSbp)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(50) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.Bp.BpStats")
        append(')') }
}
