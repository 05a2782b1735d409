/*
 * Maps a JSON object with keys dateStr, maxValue and minValue to and from
 * HrvDayDataBean.GroupData. fromJson matches each name against a prebuilt options table and hands
 * the value to one of two adapters, which are resolved once from Moshi at construction. toJson
 * writes all three names in fixed order through the same adapters.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// begin HrvDayDataBean.GroupData JsonAdapter
class HrvDayDataBean_GroupDataJsonAdapter(moshi: Moshi) : JsonAdapter<HrvDayDataBean.GroupData>() {

  /**
   * selectName returns a position in this list, so the when branches 0, 1 and 2 in fromJson must
   * keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateStr", "maxValue", "minValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateStr")

  /**
   * One Int adapter serves both maxValue and minValue.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxValue")

  override fun fromJson(reader: JsonReader): HrvDayDataBean.GroupData {
    // Locals start null, so a key missing from the input leaves its field null, and a repeated key
    // keeps its last value.
    var dateStr: String? = null
    var maxValue: Int? = null
    var minValue: Int? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateStr = nullableStringAdapter.fromJson(reader)

        1 -> maxValue = nullableIntAdapter.fromJson(reader)

        2 -> minValue = nullableIntAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return HrvDayDataBean.GroupData(
        dateStr = dateStr,
        maxValue = maxValue,
        minValue = minValue
    )
  }

  override fun toJson(writer: JsonWriter, data: HrvDayDataBean.GroupData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateStr")
    nullableStringAdapter.toJson(writer, data.dateStr)

    writer.name("maxValue")
    nullableIntAdapter.toJson(writer, data.maxValue)

    writer.name("minValue")
    nullableIntAdapter.toJson(writer, data.minValue)

    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(46)
      .append("GeneratedJsonAdapter(")
      .append("HrvDayDataBean.GroupData")
      .append(')')
      .toString()
}
// end HrvDayDataBean.GroupData JsonAdapter
