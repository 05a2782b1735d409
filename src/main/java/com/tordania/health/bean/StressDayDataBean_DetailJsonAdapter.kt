/*
 * Converts StressDayDataBean.Detail to and from a JSON object with four nullable keys. It follows
 * the same pattern as the day-level adapter: fromJson gathers each key into a local before a
 * single constructor call, and toJson writes the keys in fixed order.
 */
package com.tordania.health.bean

class StressDayDataBean_DetailJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<StressDayDataBean.Detail>() {
  /**
   * Positions here drive fromJson: "level" is 0 and "stress" is 3.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("level", "recordTime",
      "recordTimeStr", "stress")

  /**
   * Shared by level and stress.
   */
  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

  /**
   * Shared by recordTime and recordTimeStr.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "recordTime")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): StressDayDataBean.Detail {
    // Absent keys stay null. Unknown keys are skipped, so extra server fields do not fail the
    // read.
    var levelAlt: Int? = null
    var recordTimeAlt: String? = null
    var recordTimeStrAlt: String? = null
    var stressAlt: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> levelAlt = nullableIntAdapter.fromJson(reader)
        1 -> recordTimeAlt = nullableStringAdapter.fromJson(reader)
        2 -> recordTimeStrAlt = nullableStringAdapter.fromJson(reader)
        3 -> stressAlt = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return StressDayDataBean.Detail(
        levelAlt,
        recordTimeAlt,
        recordTimeStrAlt,
        stressAlt)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: StressDayDataBean.Detail?) {
    // A null Detail throws here; a list that may hold nulls needs a nullSafe() wrapper on this
    // adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value.recordTime)
    writer.name("recordTimeStr")
    nullableStringAdapter.toJson(writer, value.recordTimeStr)
    writer.name("stress")
    nullableIntAdapter.toJson(writer, value.stress)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 46 is 21 for "GeneratedJsonAdapter(", 24 for "StressDayDataBean.Detail" and 1
    // for ")".
    val sb = StringBuilder(46)
    sb.append("GeneratedJsonAdapter(").append("StressDayDataBean.Detail").append(')')
    return sb.toString()
  }
}
