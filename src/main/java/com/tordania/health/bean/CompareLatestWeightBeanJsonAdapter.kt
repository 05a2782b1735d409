/*
 * Reads and writes CompareLatestWeightBean as a JSON object with the keys latestWeight and
 * weightOutOfRange. fromJson reads a Float and a Boolean by their index in options, skips any
 * other key, and builds the bean. toJson writes both keys in the same order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompareLatestWeightBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompareLatestWeightBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latestWeight", "weightOutOfRange")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "latestWeight")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "weightOutOfRange")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CompareLatestWeightBean").append(')') }

  /**
   * If weightOutOfRange is absent or null it stays null, so isCompareSuccess on the bean returns
   * false because it checks for true only.
   */
  override fun fromJson(reader: JsonReader): CompareLatestWeightBean {
    var latestWeight: Float? = null
    var weightOutOfRange: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latestWeight = nullableFloatAdapter.fromJson(reader)
        1 -> weightOutOfRange = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompareLatestWeightBean(
        latestWeight = latestWeight,
        weightOutOfRange = weightOutOfRange
    )
  }

  /**
   * A null bean throws before anything is written, so the writer gets no partial object.
   */
  override fun toJson(writer: JsonWriter, value_: CompareLatestWeightBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latestWeight")
    nullableFloatAdapter.toJson(writer, value_.latestWeight)
    writer.name("weightOutOfRange")
    nullableBooleanAdapter.toJson(writer, value_.weightOutOfRange)
    writer.endObject()
  }
}
