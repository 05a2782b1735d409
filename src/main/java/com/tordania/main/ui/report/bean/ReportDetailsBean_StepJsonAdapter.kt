/*
 * Converts ReportDetailsBean.Step to and from a JSON object with sixteen keys. Twelve keys are
 * Ints, three are Strings, and detailList is a list of Step.Detail. fromJson matches each key
 * against the options table, stores the value in one of sixteen nullable locals and builds the
 * object when the object ends. toJson emits the keys in the same alphabetical order as the table.
 * Moshi supplies the three inner adapters once, at construction, and this adapter has no other
 * state between calls.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReportDetailsBean_StepJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Step>() {
  /**
   * Indices run from 0 to 15 in this order, so "noPassDay" maps to 8 and "totalStepNum" maps to
   * 15. Adding a key means adding a matching branch and constructor argument.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgStepNum", "detailList", "endDay",
      "id", "maxStepNum", "memberArchivesId", "memberId", "minStepNum", "noPassDay", "passDay",
      "startDay", "totalCalories", "totalCaloriesText", "totalDistance", "totalDistanceText",
      "totalStepNum")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "avgStepNum")

  /**
   * Types.newParameterizedType builds List<Step.Detail> so that Moshi can choose an element
   * adapter for each detail entry.
   */
  private val detailListAdapter: JsonAdapter<List<ReportDetailsBean.Step.Detail>> =
      moshi.adapter<List<ReportDetailsBean.Step.Detail>>(Types.newParameterizedType(List::class.java,
      ReportDetailsBean.Step.Detail::class.java), emptySet(), "detailList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "endDay")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Step {
    reader.beginObject()
    // Every slot starts as null. A key absent from the input therefore reaches the constructor as
    // null, and a repeated key keeps its last value.
    var avgStepNumValue: Int? = null
    var detailListValue: List<ReportDetailsBean.Step.Detail>? = null
    var endDayValue: String? = null
    var idValue: Int? = null
    var maxStepNumValue: Int? = null
    var memberArchivesIdValue: Int? = null
    var memberIdValue: Int? = null
    var minStepNumValue: Int? = null
    var noPassDay: Int? = null
    var passDay: Int? = null
    var startDay: String? = null
    var totalCalories: Int? = null
    var totalCaloriesText: String? = null
    var totalDistance: Int? = null
    var totalDistanceText: String? = null
    var totalStepNum: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys need both skipName and skipValue. Otherwise the next selectName call
          // would land on a value instead of a name.
          reader.skipValue()
        }
        0 -> avgStepNumValue = intAdapter.fromJson(reader)
        1 -> detailListValue = detailListAdapter.fromJson(reader)
        2 -> endDayValue = stringAdapter.fromJson(reader)
        3 -> idValue = intAdapter.fromJson(reader)
        4 -> maxStepNumValue = intAdapter.fromJson(reader)
        5 -> memberArchivesIdValue = intAdapter.fromJson(reader)
        6 -> memberIdValue = intAdapter.fromJson(reader)
        7 -> minStepNumValue = intAdapter.fromJson(reader)
        8 -> noPassDay = intAdapter.fromJson(reader)
        9 -> passDay = intAdapter.fromJson(reader)
        10 -> startDay = stringAdapter.fromJson(reader)
        11 -> totalCalories = intAdapter.fromJson(reader)
        12 -> totalCaloriesText = stringAdapter.fromJson(reader)
        13 -> totalDistance = intAdapter.fromJson(reader)
        14 -> totalDistanceText = stringAdapter.fromJson(reader)
        15 -> totalStepNum = intAdapter.fromJson(reader)
      }
    }
    // Consuming the closing brace leaves the reader just past this object, where an enclosing
    // reader expects to continue.
    reader.endObject()
    // The arguments are positional, so their order must match the constructor's parameter order.
    // Swapping two Int arguments would still compile but would put the wrong value in each field.
    return ReportDetailsBean.Step(
        avgStepNumValue,
        detailListValue,
        endDayValue,
        idValue,
        maxStepNumValue,
        memberArchivesIdValue,
        memberIdValue,
        minStepNumValue,
        noPassDay,
        passDay,
        startDay,
        totalCalories,
        totalCaloriesText,
        totalDistance,
        totalDistanceText,
        totalStepNum
    )
  }

  override fun toJson(writer: JsonWriter, step: ReportDetailsBean.Step?) {
    if (step == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // writer.name is called for every one of the sixteen keys, whether or not that key was in the
    // JSON that was read.
    writer.beginObject()
    writer.name("avgStepNum")
    intAdapter.toJson(writer, step.avgStepNum)
    writer.name("detailList")
    detailListAdapter.toJson(writer, step.detailList)
    writer.name("endDay")
    stringAdapter.toJson(writer, step.endDay)
    writer.name("id")
    intAdapter.toJson(writer, step.id)
    writer.name("maxStepNum")
    intAdapter.toJson(writer, step.maxStepNum)
    writer.name("memberArchivesId")
    intAdapter.toJson(writer, step.memberArchivesId)
    writer.name("memberId")
    intAdapter.toJson(writer, step.memberId)
    writer.name("minStepNum")
    intAdapter.toJson(writer, step.minStepNum)
    writer.name("noPassDay")
    intAdapter.toJson(writer, step.noPassDay)
    writer.name("passDay")
    intAdapter.toJson(writer, step.passDay)
    writer.name("startDay")
    stringAdapter.toJson(writer, step.startDay)
    writer.name("totalCalories")
    intAdapter.toJson(writer, step.totalCalories)
    writer.name("totalCaloriesText")
    stringAdapter.toJson(writer, step.totalCaloriesText)
    writer.name("totalDistance")
    intAdapter.toJson(writer, step.totalDistance)
    writer.name("totalDistanceText")
    stringAdapter.toJson(writer, step.totalDistanceText)
    writer.name("totalStepNum")
    intAdapter.toJson(writer, step.totalStepNum)
    writer.endObject()
  }

  /**
   * 44 is the exact length: a 21-character prefix, the 22-character type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReportDetailsBean.Step").append(')') }
}
