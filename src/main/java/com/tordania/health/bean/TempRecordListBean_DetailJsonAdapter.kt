/*
 * Converts a Detail to and from a JSON object with seven fixed names. fromJson starts every field
 * as null and fills each one whose name matches options. It shares three adapters: a float adapter
 * for currRature, one string adapter for desc, id, recordTime and remark, and one int adapter for
 * level and recordMode. Unknown names are skipped, and absent ones leave nulls. Detail's
 * constructor is then called with every field, so no field is required. toJson writes the seven
 * names in the same order as options.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TempRecordListBean_DetailJsonAdapter(moshi: Moshi) :
        JsonAdapter<TempRecordListBean.Detail>() {
  /**
   * Indices 0 to 6 follow this order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currRature", "desc", "id",
      "level", "recordMode", "recordTime", "remark")

  /**
   * javaObjectType asks for the boxed Float, so a JSON null can become a Kotlin null. A primitive
   * float type has no null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "currRature")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  /**
   * This single adapter also serves recordMode; the "level" name only labels Moshi's error
   * messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "level")

  override fun fromJson(reader: JsonReader): TempRecordListBean.Detail {
    var currRature: Float? = null
    var desc: String? = null
    var id: String? = null
    var level: Int? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var remark: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"level":2,"extra":true} gives level 2. For "extra", selectName returns -1, and
      // its name and value are skipped. The other six fields stay null.
      when (reader.selectName(options)) {
        0 -> currRature = nullableFloatAdapter.fromJson(reader)
        1 -> desc = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> level = nullableIntAdapter.fromJson(reader)
        4 -> recordMode = nullableIntAdapter.fromJson(reader)
        5 -> recordTime = nullableStringAdapter.fromJson(reader)
        6 -> remark = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name, even when the value is a
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TempRecordListBean.Detail(
        currRature = currRature,
        desc = desc,
        id = id,
        level = level,
        recordMode = recordMode,
        recordTime = recordTime,
        remark = remark
    )
  }

  override fun toJson(writer: JsonWriter, value: TempRecordListBean.Detail?) {
    if (value == null) {
      // A null Detail cannot be written directly; nullSafe() must wrap this adapter for that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currRature")
    nullableFloatAdapter.toJson(writer, value.currRature)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value.recordMode)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value.recordTime)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value.remark)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TempRecordListBean.Detail)"
}
