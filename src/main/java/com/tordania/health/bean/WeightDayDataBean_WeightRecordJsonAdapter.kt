/*
 * Converts WeightDayDataBean.WeightRecord to and from a JSON object, using three nullable adapters
 * from the given Moshi. A Float adapter handles currWeight, an Int adapter handles level and
 * recordMode, and a String adapter handles id, recordTime and weightUnit. fromJson maps each key
 * by its position in options to a local, leaves absent keys null, and builds the record once the
 * object closes. toJson writes the six keys back in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WeightDayDataBean_WeightRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightDayDataBean.WeightRecord>() {
  /**
   * Positions 0 to 5 here must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currWeight", "id", "level",
      "recordMode", "recordTime", "weightUnit")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "currWeight")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by level and recordMode. A value that is not whole, such as 2.5, fails instead of being
   * truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "level")

  /**
   * 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("WeightDayDataBean.WeightRecord").append(')')
  }

  /**
   * Needs a JSON object at the reader's position. Keys may appear in any order, and if one
   * repeats, its last value is kept.
   */
  override fun fromJson(reader: JsonReader): WeightDayDataBean.WeightRecord {
    reader.beginObject()
    var currWeight: Float? = null
    var id: String? = null
    var level: Int? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var weightUnit: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested array or object, so the next
          // selectName sees a name.
          reader.skipValue()
        }
        0 -> currWeight = nullableFloatAdapter.fromJson(reader)
        // id is a string. A numeric id in the JSON, such as 42, is read as "42".
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> level = nullableIntAdapter.fromJson(reader)
        3 -> recordMode = nullableIntAdapter.fromJson(reader)
        4 -> recordTime = nullableStringAdapter.fromJson(reader)
        5 -> weightUnit = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return WeightDayDataBean.WeightRecord(
        currWeight = currWeight,
        id = id,
        level = level,
        recordMode = recordMode,
        recordTime = recordTime,
        weightUnit = weightUnit
    )
  }

  override fun toJson(writer: JsonWriter, value: WeightDayDataBean.WeightRecord?) {
    // A null record is rejected. Wrap with nullSafe() to write JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currWeight")
    nullableFloatAdapter.toJson(writer, value.currWeight)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value.recordMode)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value.recordTime)
    writer.name("weightUnit")
    nullableStringAdapter.toJson(writer, value.weightUnit)
    writer.endObject()
  }
}
