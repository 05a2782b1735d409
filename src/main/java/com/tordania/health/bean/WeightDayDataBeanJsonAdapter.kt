package com.tordania.health.bean

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types

/**
 * Adapter for WeightDayDataBean in which every field is optional. No key is required, and a
 * missing key leaves that property null.
 */
internal class WeightDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightDayDataBean>() {
  /**
   * Branch numbers in the when below are positions in this list, so adding or reordering a name
   * means shifting the branches to match. The key "lxWeightLabelList" feeds the weightLabelList
   * property, so renaming only one side loses that field.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("averagePbfValue",
      "averageWeightValue", "createTime", "initWeightValue", "latestLossWeightValue",
      "latestRecordTime", "latestWeightValue", "level", "lossWeightValue", "lxWeightLabelList",
      "pbfUnit", "pbfValue", "peopleId", "recordDate", "recordTime", "recordTimeStr", "tags",
      "weightCurrValue", "weightId", "weightRecords", "weightTargetValue", "weightUnit",
      "weightCurrentId", "latestWeightId", "mode")

  /**
   * One Float adapter serves every Float field, and the last argument names only the first of
   * them. The boxed type lets null stand for an absent value.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.g(Float::class.javaObjectType,
      emptySet(), "averagePbfValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.g(String::class.java,
      emptySet(), "createTime")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.g(Int::class.javaObjectType, emptySet(),
      "level")

  /**
   * Types.newParameterizedType builds the List<WeightLabel> type this adapter is looked up for.
   * Its name argument is the property name, not the JSON key.
   */
  private val nullableListOfWeightLabelAdapter: JsonAdapter<List<WeightDayDataBean.WeightLabel>?> =
      moshi.g(Types.newParameterizedType(List::class.java,
      WeightDayDataBean.WeightLabel::class.java), emptySet(), "weightLabelList")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.g(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "tags")

  private val nullableListOfWeightRecordAdapter: JsonAdapter<List<WeightDayDataBean.WeightRecord>?>
      = moshi.g(Types.newParameterizedType(List::class.java,
      WeightDayDataBean.WeightRecord::class.java), emptySet(), "weightRecords")

  /**
   * Each branch just reassigns, so a key repeated in the object overwrites its earlier value. An
   * empty object yields a bean with all 25 fields null.
   */
  override fun c(reader: JsonReader): WeightDayDataBean {
    reader.b()
    var averagePbfValue: Float? = null
    var averageWeightValue: Float? = null
    var createTime: String? = null
    var initWeightValue: Float? = null
    var latestLossWeightValue: Float? = null
    var latestRecordTime: String? = null
    var latestWeightValue: Float? = null
    var level: Int? = null
    var lossWeightValue: Float? = null
    var weightLabelList: List<WeightDayDataBean.WeightLabel>? = null
    var pbfUnit: String? = null
    var pbfValue: Float? = null
    var peopleId: String? = null
    var recordDate: String? = null
    var recordTime: String? = null
    var recordTimeStr: String? = null
    var tags: List<String>? = null
    var weightCurrValue: Float? = null
    var weightId: String? = null
    var weightRecords: List<WeightDayDataBean.WeightRecord>? = null
    var weightTargetValue: Float? = null
    var weightUnit: String? = null
    var weightCurrentId: String? = null
    var latestWeightId: String? = null
    var mode: Int? = null
    while (reader.i()) {
      when (reader.W(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
        0 -> averagePbfValue = nullableFloatAdapter.c(reader)
        1 -> averageWeightValue = nullableFloatAdapter.c(reader)
        2 -> createTime = nullableStringAdapter.c(reader)
        3 -> initWeightValue = nullableFloatAdapter.c(reader)
        4 -> latestLossWeightValue = nullableFloatAdapter.c(reader)
        5 -> latestRecordTime = nullableStringAdapter.c(reader)
        6 -> latestWeightValue = nullableFloatAdapter.c(reader)
        7 -> level = nullableIntAdapter.c(reader)
        8 -> lossWeightValue = nullableFloatAdapter.c(reader)
        9 -> weightLabelList = nullableListOfWeightLabelAdapter.c(reader)
        10 -> pbfUnit = nullableStringAdapter.c(reader)
        11 -> pbfValue = nullableFloatAdapter.c(reader)
        12 -> peopleId = nullableStringAdapter.c(reader)
        13 -> recordDate = nullableStringAdapter.c(reader)
        14 -> recordTime = nullableStringAdapter.c(reader)
        15 -> recordTimeStr = nullableStringAdapter.c(reader)
        16 -> tags = nullableListOfStringAdapter.c(reader)
        17 -> weightCurrValue = nullableFloatAdapter.c(reader)
        18 -> weightId = nullableStringAdapter.c(reader)
        19 -> weightRecords = nullableListOfWeightRecordAdapter.c(reader)
        20 -> weightTargetValue = nullableFloatAdapter.c(reader)
        21 -> weightUnit = nullableStringAdapter.c(reader)
        22 -> weightCurrentId = nullableStringAdapter.c(reader)
        23 -> latestWeightId = nullableStringAdapter.c(reader)
        24 -> mode = nullableIntAdapter.c(reader)
      }
    }
    reader.d()
    // Nothing is checked for presence before construction, so callers must handle null in any
    // field.
    return WeightDayDataBean(
        averagePbfValue = averagePbfValue,
        averageWeightValue = averageWeightValue,
        createTime = createTime,
        initWeightValue = initWeightValue,
        latestLossWeightValue = latestLossWeightValue,
        latestRecordTime = latestRecordTime,
        latestWeightValue = latestWeightValue,
        level = level,
        lossWeightValue = lossWeightValue,
        weightLabelList = weightLabelList,
        pbfUnit = pbfUnit,
        pbfValue = pbfValue,
        peopleId = peopleId,
        recordDate = recordDate,
        recordTime = recordTime,
        recordTimeStr = recordTimeStr,
        tags = tags,
        weightCurrValue = weightCurrValue,
        weightId = weightId,
        weightRecords = weightRecords,
        weightTargetValue = weightTargetValue,
        weightUnit = weightUnit,
        weightCurrentId = weightCurrentId,
        latestWeightId = latestWeightId,
        mode = mode
    )
  }

  /**
   * A null bean throws instead of being written as JSON null. Wrap the adapter with nullSafe() to
   * allow it.
   */
  override fun n(writer: JsonWriter, value: WeightDayDataBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("averagePbfValue")
    nullableFloatAdapter.n(writer, value.averagePbfValue)
    writer.B("averageWeightValue")
    nullableFloatAdapter.n(writer, value.averageWeightValue)
    writer.B("createTime")
    nullableStringAdapter.n(writer, value.createTime)
    writer.B("initWeightValue")
    nullableFloatAdapter.n(writer, value.initWeightValue)
    writer.B("latestLossWeightValue")
    nullableFloatAdapter.n(writer, value.latestLossWeightValue)
    writer.B("latestRecordTime")
    nullableStringAdapter.n(writer, value.latestRecordTime)
    writer.B("latestWeightValue")
    nullableFloatAdapter.n(writer, value.latestWeightValue)
    writer.B("level")
    nullableIntAdapter.n(writer, value.level)
    writer.B("lossWeightValue")
    nullableFloatAdapter.n(writer, value.lossWeightValue)
    // Written under the JSON key rather than the property name, so the output reads back into
    // weightLabelList.
    writer.B("lxWeightLabelList")
    nullableListOfWeightLabelAdapter.n(writer, value.weightLabelList)
    writer.B("pbfUnit")
    nullableStringAdapter.n(writer, value.pbfUnit)
    writer.B("pbfValue")
    nullableFloatAdapter.n(writer, value.pbfValue)
    writer.B("peopleId")
    nullableStringAdapter.n(writer, value.peopleId)
    writer.B("recordDate")
    nullableStringAdapter.n(writer, value.recordDate)
    writer.B("recordTime")
    nullableStringAdapter.n(writer, value.recordTime)
    writer.B("recordTimeStr")
    nullableStringAdapter.n(writer, value.recordTimeStr)
    writer.B("tags")
    nullableListOfStringAdapter.n(writer, value.tags)
    writer.B("weightCurrValue")
    nullableFloatAdapter.n(writer, value.weightCurrValue)
    writer.B("weightId")
    nullableStringAdapter.n(writer, value.weightId)
    writer.B("weightRecords")
    nullableListOfWeightRecordAdapter.n(writer, value.weightRecords)
    writer.B("weightTargetValue")
    nullableFloatAdapter.n(writer, value.weightTargetValue)
    writer.B("weightUnit")
    nullableStringAdapter.n(writer, value.weightUnit)
    writer.B("weightCurrentId")
    nullableStringAdapter.n(writer, value.weightCurrentId)
    writer.B("latestWeightId")
    nullableStringAdapter.n(writer, value.latestWeightId)
    writer.B("mode")
    nullableIntAdapter.n(writer, value.mode)
    writer.i()
  }

  /**
   * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("WeightDayDataBean").append(')')
  }
}
