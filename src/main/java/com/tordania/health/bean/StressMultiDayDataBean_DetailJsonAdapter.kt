/*
 * Reads and writes one StressMultiDayDataBean.Detail as a JSON object holding stress, level and
 * recordTime. fromJson matches names by their position in a three-key table, skips unknown keys
 * and leaves missing ones null. toJson writes the same three keys in the same order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StressMultiDayDataBean_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<StressMultiDayDataBean.Detail>() {
  /**
   * Indices 0 to 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stress", "level", "recordTime")

  /**
   * Shared by stress and level. The boxed class lets a JSON null read as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "stress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recordTime")

  /**
   * A key repeated in the input keeps its last value. An empty object gives a Detail whose three
   * fields are all null.
   */
  override fun fromJson(reader: JsonReader): StressMultiDayDataBean.Detail {
    var stress: Int? = null
    var level: Int? = null
    var recordTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stress = nullableIntAdapter.fromJson(reader)
        1 -> level = nullableIntAdapter.fromJson(reader)
        2 -> recordTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StressMultiDayDataBean.Detail(
        stress = stress,
        level = level,
        recordTime = recordTime
        )
  }

  /**
   * A null detail throws unless the adapter is wrapped with nullSafe(). Null fields are written or
   * dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, detail: StressMultiDayDataBean.Detail?) {
    if (detail == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stress")
    nullableIntAdapter.toJson(writer, detail.stress)
    writer.name("level")
    nullableIntAdapter.toJson(writer, detail.level)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, detail.recordTime)
    writer.endObject()
  }

  /**
   * 51 is the length of "GeneratedJsonAdapter(StressMultiDayDataBean.Detail)": 21 + 29 + 1.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("StressMultiDayDataBean.Detail").append(')')
  }
}
