/*
 * Converts JSON objects to and from ReportDetailsBean.Food through Moshi, handing its detailList
 * to the adapter Moshi supplies for List<ReportDetailsBean.Food.Detail>. Reading maps each known
 * key to one of ten nullable locals and builds the Food from them after endObject; writing emits
 * those ten keys in alphabetical order. The three delegate adapters are obtained once at
 * construction and shared by every call.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReportDetailsBean_FoodJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReportDetailsBean.Food>() {
  /**
   * Each key's position is the index selectName returns, from detailList at 0 to totalCalories at
   * 9, and the when branches in fromJson rely on this order.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("detailList", "endDay",
      "id", "maxCalories", "memberArchivesId", "memberId", "minCalories", "passDay",
      "startDay", "totalCalories")

  @JvmField
  val detailListAdapter:
      JsonAdapter<List<ReportDetailsBean.Food.Detail>> =
      moshi.adapter<List<ReportDetailsBean.Food.Detail>>(Types.newParameterizedType(List::class.java,
      ReportDetailsBean.Food.Detail::class.java), emptySet(), "detailList")

  /**
   * Reads and writes both endDay and startDay.
   */
  @JvmField
  val endDayAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "endDay")

  /**
   * Covers the seven Int fields from id to totalCalories; a JSON null decodes to null because
   * Moshi's built-in Integer adapter is null-safe.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Food {
    var detailList: List<ReportDetailsBean.Food.Detail>? = null
    var endDay: String? = null
    var id: Int? = null
    var maxCalories: Int? = null
    var memberArchivesId: Int? = null
    var memberId: Int? = null
    var minCalories: Int? = null
    var passDay: Int? = null
    var startDay: String? = null
    var totalCalories: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detailList = detailListAdapter.fromJson(reader)
        1 -> endDay = endDayAdapter.fromJson(reader)
        2 -> id = intAdapter.fromJson(reader)
        3 -> maxCalories = intAdapter.fromJson(reader)
        4 -> memberArchivesId = intAdapter.fromJson(reader)
        5 -> memberId = intAdapter.fromJson(reader)
        6 -> minCalories = intAdapter.fromJson(reader)
        7 -> passDay = intAdapter.fromJson(reader)
        8 -> startDay = endDayAdapter.fromJson(reader)
        9 -> totalCalories = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's name and value are both consumed, so extra fields are ignored rather
          // than failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportDetailsBean.Food(
    detailList = detailList,
    endDay = endDay,
    id = id,
    maxCalories = maxCalories,
    memberArchivesId = memberArchivesId,
    memberId = memberId,
    minCalories = minCalories,
    passDay = passDay,
    startDay = startDay,
    totalCalories = totalCalories)
  }

  override fun toJson(writer: JsonWriter, food: ReportDetailsBean.Food?) {
    if (food == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every field is written, nulls included; the writer's serializeNulls setting decides whether
    // null pairs reach the output.
    writer.beginObject()
    writer.name("detailList")
    detailListAdapter.toJson(writer, food.detailList)
    writer.name("endDay")
    endDayAdapter.toJson(writer, food.endDay)

    writer.name("id")
    intAdapter.toJson(writer, food.id)
    writer.name("maxCalories")
    intAdapter.toJson(writer, food.maxCalories)
    writer.name("memberArchivesId")
    intAdapter.toJson(writer, food.memberArchivesId)
    writer.name("memberId")
    intAdapter.toJson(writer, food.memberId)
    writer.name("minCalories")
    intAdapter.toJson(writer, food.minCalories)
    writer.name("passDay")
    intAdapter.toJson(writer, food.passDay)
    writer.name("startDay")
    endDayAdapter.toJson(writer, food.startDay)
    writer.name("totalCalories")
    intAdapter.toJson(writer, food.totalCalories)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(44) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.Food")
        append(')') }
}
