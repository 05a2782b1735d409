/*
 * Converts BoMultiDayDataBean.Detail to and from a JSON object with Moshi. fromJson reads keys in
 * any order, matches them by index against the options table, delegates each value to a nullable
 * type adapter and skips unknown keys. toJson writes the four names in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class BoMultiDayDataBean_DetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoMultiDayDataBean.Detail>() {
  /**
   * These indices 0 to 3 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgConcen", "level",
      "recordTime", "week")

  /**
   * A Float adapter is used here, matching the Float type of Detail.avgConcen.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "avgConcen")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  /**
   * This single String adapter serves both recordTime and week.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recordTime")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): BoMultiDayDataBean.Detail {
    var avgConcen: Float? = null
    var level: Int? = null
    var recordTime: String? = null
    var week: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for an unlisted name, and both that name and its value are then
      // skipped.
      when (reader.selectName(options)) {
        0 -> avgConcen = nullableFloatAdapter.fromJson(reader)
        1 -> level = nullableIntAdapter.fromJson(reader)
        2 -> recordTime = nullableStringAdapter.fromJson(reader)
        3 -> week = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their fields null, and a duplicated key keeps its last value.
    return BoMultiDayDataBean.Detail(
        avgConcen = avgConcen,
        level = level,
        recordTime = recordTime,
        week = week
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: BoMultiDayDataBean.Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgConcen")
    nullableFloatAdapter.toJson(writer, value_.avgConcen)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.name("week")
    nullableStringAdapter.toJson(writer, value_.week)
    writer.endObject()
  }

  /**
   * The capacity is 21 prefix characters plus 25 for the class name plus 1 closing parenthesis,
   * which makes 47.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BoMultiDayDataBean.Detail").append(')')
  }
}
