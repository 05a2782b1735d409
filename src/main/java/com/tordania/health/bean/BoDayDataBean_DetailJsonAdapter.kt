/*
 * Converts BoDayDataBean.Detail to and from JSON in the same way as the outer bean's adapter,
 * using three per-type delegates that it gets from Moshi at construction. fromJson maps each known
 * key by its index in options, skips unknown keys and leaves absent ones null. toJson writes the
 * three keys in a fixed order and throws on a null Detail.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoDayDataBean_DetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoDayDataBean.Detail>() {
  /**
   * Indices 0 to 2 in this list must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("avgConcen",
        "level",
        "recordTime")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "avgConcen")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "recordTime")

  override fun toString(): String =
      buildString(42) {
    append("GeneratedJsonAdapter(").append("BoDayDataBean.Detail").append(')')
  }

  /**
   * The reader must be at the start of an object; any other token makes beginObject throw.
   */
  override fun fromJson(reader: JsonReader): BoDayDataBean.Detail {
    var avgConcen: Float? = null
    var level: Int? = null
    var recordTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated, the last value read is the one that is kept.
      when (reader.selectName(options)) {
        0 -> {
          avgConcen = nullableFloatAdapter.fromJson(reader)
        }
        1 -> {
          level = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          recordTime = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BoDayDataBean.Detail(
        avgConcen = avgConcen,
        level = level,
        recordTime = recordTime
    )
  }

  /**
   * Null fields are passed to their delegates, but a null Detail itself is rejected, as in the
   * outer adapter.
   */
  override fun toJson(writer: JsonWriter, value_: BoDayDataBean.Detail?) {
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
    writer.endObject()
  }
}
