package com.tordania.health.bean

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

internal class WeightDayDataBean_WeightLabelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightDayDataBean.WeightLabel>() {
  /**
   * All six keys, value included, are held as strings. Branch numbers below follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("id", "label", "levelName",
      "unit", "value", "weightId")

  /**
   * This single string adapter handles every field, so giving one field another type needs its own
   * adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.g(String::class.java,
      emptySet(), "id")

  /**
   * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "WeightDayDataBean.WeightLabel" + 1 for ")".
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("WeightDayDataBean.WeightLabel").append(')')
  }

  /**
   * Missing keys stay null, and a repeated key keeps its last value.
   */
  override fun c(reader: JsonReader): WeightDayDataBean.WeightLabel {
    reader.b()
    var id: String? = null
    var label: String? = null
    var levelName: String? = null
    var unit: String? = null
    var value: String? = null
    var weightId: String? = null
    while (reader.i()) {
      when (reader.W(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
        0 -> id = nullableStringAdapter.c(reader)
        1 -> label = nullableStringAdapter.c(reader)
        2 -> levelName = nullableStringAdapter.c(reader)
        3 -> unit = nullableStringAdapter.c(reader)
        4 -> value = nullableStringAdapter.c(reader)
        5 -> weightId = nullableStringAdapter.c(reader)
      }
    }
    reader.d()
    return WeightDayDataBean.WeightLabel(
        id = id,
        label = label,
        levelName = levelName,
        unit = unit,
        value = value,
        weightId = weightId
    )
  }

  override fun n(writer: JsonWriter, value: WeightDayDataBean.WeightLabel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("id")
    nullableStringAdapter.n(writer, value.id)
    writer.B("label")
    nullableStringAdapter.n(writer, value.label)
    writer.B("levelName")
    nullableStringAdapter.n(writer, value.levelName)
    writer.B("unit")
    nullableStringAdapter.n(writer, value.unit)
    writer.B("value")
    nullableStringAdapter.n(writer, value.value)
    writer.B("weightId")
    nullableStringAdapter.n(writer, value.weightId)
    writer.i()
  }
}
