/*
 * Converts WeightDayDataBean.WeightLabel to and from a JSON object with six keys. All six are read
 * and written as nullable strings through a single adapter taken from the given Moshi. fromJson
 * matches keys by their position in options and builds the label after the object closes. toJson
 * writes the same six keys back in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WeightDayDataBean_WeightLabelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightDayDataBean.WeightLabel>() {
  /**
   * Each name's position is the index that selectName returns, and the when branches in fromJson
   * rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "levelName",
      "unit", "value", "weightId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("WeightDayDataBean.WeightLabel").append(')')
  }

  /**
   * The input must be an object. Missing keys stay null, unknown keys are skipped along with their
   * values, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): WeightDayDataBean.WeightLabel {
    reader.beginObject()
    var id: String? = null
    var label: String? = null
    var levelName: String? = null
    var unit: String? = null
    var value: String? = null
    var weightId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> levelName = nullableStringAdapter.fromJson(reader)
        3 -> unit = nullableStringAdapter.fromJson(reader)
        // value is always text. A JSON number such as 65.5 is read as the string "65.5".
        4 -> value = nullableStringAdapter.fromJson(reader)
        5 -> weightId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return WeightDayDataBean.WeightLabel(
        id = id,
        label = label,
        levelName = levelName,
        unit = unit,
        value = value,
        weightId = weightId
    )
  }

  override fun toJson(writer: JsonWriter, value: WeightDayDataBean.WeightLabel?) {
    // Rejects a null label. nullSafe() around this adapter writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("levelName")
    nullableStringAdapter.toJson(writer, value.levelName)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("weightId")
    nullableStringAdapter.toJson(writer, value.weightId)
    writer.endObject()
  }
}
