/*
 * Reads and writes one StressRecordListBean.Detail as a JSON object holding level, recordTime,
 * recordTimeStr and stress. fromJson looks up each name's position in a four-key table, hands the
 * value to a shared Int or String adapter, and skips names it does not know. toJson writes the
 * same four keys in table order, so output key order can differ from input order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StressRecordListBean_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<StressRecordListBean.Detail>() {
  /**
   * The positions 0 to 3 are the when branch numbers in fromJson. Adding a key needs both a new
   * entry here and a new branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("level", "recordTime",
      "recordTimeStr", "stress")

  /**
   * Serves both level and stress. The boxed Integer class lets JSON null map to a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  /**
   * Serves both recordTime and recordTimeStr.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recordTime")

  /**
   * Fields left unset stay null, so a partial object such as {"stress": 40} builds a Detail with
   * only stress set. When a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): StressRecordListBean.Detail {
    var level: Int? = null
    var recordTime: String? = null
    var recordTimeStr: String? = null
    var stress: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> level = nullableIntAdapter.fromJson(reader)
        1 -> recordTime = nullableStringAdapter.fromJson(reader)
        2 -> recordTimeStr = nullableStringAdapter.fromJson(reader)
        3 -> stress = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are skipped together so that the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StressRecordListBean.Detail(
        level = level,
        recordTime = recordTime,
        recordTimeStr = recordTimeStr,
        stress = stress
        )
  }

  /**
   * A null argument throws, and nullSafe() is the way to write a null Detail. Null fields follow
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, detail: StressRecordListBean.Detail?) {
    if (detail == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    nullableIntAdapter.toJson(writer, detail.level)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, detail.recordTime)
    writer.name("recordTimeStr")
    nullableStringAdapter.toJson(writer, detail.recordTimeStr)
    writer.name("stress")
    nullableIntAdapter.toJson(writer, detail.stress)
    writer.endObject()
  }

  /**
   * 49 is the length of "GeneratedJsonAdapter(StressRecordListBean.Detail)": 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("StressRecordListBean.Detail").append(')')
  }
}
