/*
 * Converts JSON objects to and from ReportDetailsBean.Electro through Moshi, delegating its
 * detailList to the adapter Moshi supplies for ReportDetailsBean.Electro.Detail. fromJson reads
 * names in any order, stores recognised values in nine nullable locals and constructs the Electro
 * once the object closes; toJson writes all nine keys in alphabetical order. The delegate adapters
 * are looked up once when this adapter is built.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReportDetailsBean_ElectroJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReportDetailsBean.Electro>() {
  /**
   * Positions here are the indices selectName hands to the when branches; endDay at 2 and startDay
   * at 8 share a string adapter but not an index.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("avgHrv", "detailList", "endDay",
      "id", "maxHrv", "memberArchivesId", "memberId", "minHrv", "startDay")

  @JvmField
  val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "avgHrv")

  @JvmField
  val detailListAdapter:
      JsonAdapter<List<ReportDetailsBean.Electro.Detail>> =
      moshi.adapter<List<ReportDetailsBean.Electro.Detail>>(Types.newParameterizedType(List::class.java,
      ReportDetailsBean.Electro.Detail::class.java), emptySet(), "detailList")

  /**
   * Used for both endDay and startDay, so any change to how one date string is read affects the
   * other.
   */
  @JvmField
  val endDayAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "endDay")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Electro {
    var avgHrv: Int? = null
    var detailList: List<ReportDetailsBean.Electro.Detail>? = null
    var endDay: String? = null
    var id: Int? = null
    var maxHrv: Int? = null
    var memberArchivesId: Int? = null
    var memberId: Int? = null
    var minHrv: Int? = null
    var startDay: String? = null

    reader.beginObject()
    // The loop runs until the closing brace, so keys may arrive in any order; a key seen twice
    // overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgHrv = intAdapter.fromJson(reader)
        1 -> detailList = detailListAdapter.fromJson(reader)
        2 -> endDay = endDayAdapter.fromJson(reader)
        3 -> id = intAdapter.fromJson(reader)
        4 -> maxHrv = intAdapter.fromJson(reader)
        5 -> memberArchivesId = intAdapter.fromJson(reader)
        6 -> memberId = intAdapter.fromJson(reader)
        7 -> minHrv = intAdapter.fromJson(reader)
        8 -> startDay = endDayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes only names it matches, so the unknown name and then its whole
          // value must be skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportDetailsBean.Electro(
    avgHrv = avgHrv,
    detailList = detailList,
    endDay = endDay,
    id = id,
    maxHrv = maxHrv,
    memberArchivesId = memberArchivesId,
    memberId = memberId,
    minHrv = minHrv,
    startDay = startDay)
  }

  override fun toJson(writer: JsonWriter, electro: ReportDetailsBean.Electro?) {
    if (electro == null) {
      // A null Electro is rejected here; callers needing JSON null should wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("avgHrv")
    intAdapter.toJson(writer, electro.avgHrv)
    writer.name("detailList")
    detailListAdapter.toJson(writer, electro.detailList)
    writer.name("endDay")
    endDayAdapter.toJson(writer, electro.endDay)

    writer.name("id")
    intAdapter.toJson(writer, electro.id)
    writer.name("maxHrv")
    intAdapter.toJson(writer, electro.maxHrv)
    writer.name("memberArchivesId")
    intAdapter.toJson(writer, electro.memberArchivesId)
    writer.name("memberId")
    intAdapter.toJson(writer, electro.memberId)
    writer.name("minHrv")
    intAdapter.toJson(writer, electro.minHrv)
    writer.name("startDay")
    endDayAdapter.toJson(writer, electro.startDay)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(47) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.Electro")
        append(')') }
}
