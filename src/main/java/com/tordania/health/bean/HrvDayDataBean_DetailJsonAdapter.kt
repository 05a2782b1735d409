/*
 * Reads and writes HrvDayDataBean.Detail objects as JSON, one object per call. It follows the same
 * steps as the parent adapter: match names by index, skip unknown keys, build the Detail after the
 * closing brace, and write the four keys in declaration order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [HrvDayDataBean.Detail].
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImplicitReceiver",
  "unused",
)
class HrvDayDataBean_DetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HrvDayDataBean.Detail>() {
  /**
   * Indexes 0 to 3 map to hrv, level, recordDateStr and recordDate in fromJson; the two date keys
   * are separate and are both read as plain strings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hrv", "level", "recordDateStr", "recordDate")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "hrv")

  /**
   * Shared by both date fields; neither value is parsed as a date, so any string, or null, is
   * stored unchanged.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "recordDateStr")

  public override fun fromJson(reader: JsonReader): HrvDayDataBean.Detail {
    var hrv: Int? = null
    var level: Int? = null
    var recordDateStr: String? = null
    var recordDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hrv = nullableIntAdapter.fromJson(reader)
        1 -> level = nullableIntAdapter.fromJson(reader)
        2 -> recordDateStr = nullableStringAdapter.fromJson(reader)
        3 -> recordDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen stay null, so an empty object {} still yields a Detail with all four fields
    // null.
    return HrvDayDataBean.Detail(
        hrv = hrv,
        level = level,
        recordDateStr = recordDateStr,
        recordDate = recordDate
    )
  }

  /**
   * Writes hrv, level, recordDateStr and recordDate in that order, each through the shared Int or
   * String adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: HrvDayDataBean.Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hrv")
    nullableIntAdapter.toJson(writer, value_.hrv)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("recordDateStr")
    nullableStringAdapter.toJson(writer, value_.recordDateStr)
    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, value_.recordDate)
    writer.endObject()
  }

  /**
   * Capacity 43 equals the length of "GeneratedJsonAdapter(HrvDayDataBean.Detail)": 21 + 21 + 1
   * characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HrvDayDataBean.Detail").append(')') }
}
