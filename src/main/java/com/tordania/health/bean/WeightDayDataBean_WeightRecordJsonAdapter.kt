package com.tordania.health.bean

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

internal class WeightDayDataBean_WeightRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightDayDataBean.WeightRecord>() {
  /**
   * Branch numbers below follow this order. recordMode and level are both read as Int.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("currWeight", "id", "level",
      "recordMode", "recordTime", "weightUnit")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.g(Float::class.javaObjectType,
      emptySet(), "currWeight")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.g(String::class.java, emptySet(),
      "id")

  /**
   * Shared by level and recordMode, while the name argument records only the first.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.g(Int::class.javaObjectType, emptySet(),
      "level")

  /**
   * 52 = 21 for "GeneratedJsonAdapter(" + 30 for "WeightDayDataBean.WeightRecord" + 1 for ")".
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("WeightDayDataBean.WeightRecord").append(')')
  }

  /**
   * No key is required. Absent ones stay null, and a key seen twice keeps its later value.
   */
  override fun c(reader: JsonReader): WeightDayDataBean.WeightRecord {
    reader.b()
    var currWeight: Float? = null
    var id: String? = null
    var level: Int? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var weightUnit: String? = null
    while (reader.i()) {
      when (reader.W(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
        0 -> currWeight = nullableFloatAdapter.c(reader)
        1 -> id = nullableStringAdapter.c(reader)
        2 -> level = nullableIntAdapter.c(reader)
        3 -> recordMode = nullableIntAdapter.c(reader)
        4 -> recordTime = nullableStringAdapter.c(reader)
        5 -> weightUnit = nullableStringAdapter.c(reader)
      }
    }
    reader.d()
    return WeightDayDataBean.WeightRecord(
        currWeight = currWeight,
        id = id,
        level = level,
        recordMode = recordMode,
        recordTime = recordTime,
        weightUnit = weightUnit
    )
  }

  /**
   * A null record throws rather than being written, so use nullSafe() for nullable values. Fields
   * are emitted in the same order as options.
   */
  override fun n(writer: JsonWriter, value: WeightDayDataBean.WeightRecord?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("currWeight")
    nullableFloatAdapter.n(writer, value.currWeight)
    writer.B("id")
    nullableStringAdapter.n(writer, value.id)
    writer.B("level")
    nullableIntAdapter.n(writer, value.level)
    writer.B("recordMode")
    nullableIntAdapter.n(writer, value.recordMode)
    writer.B("recordTime")
    nullableStringAdapter.n(writer, value.recordTime)
    writer.B("weightUnit")
    nullableStringAdapter.n(writer, value.weightUnit)
    writer.i()
  }
}
