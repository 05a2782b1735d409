/*
 * Converts DealWarningParam to and from JSON using Moshi's streaming reader and writer, with one
 * nullable String adapter shared by both fields.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * className: com.tordania.main.ui.doctor.bean.DealWarningParamJsonAdapter
 * packageName: com.tordania.main.ui.doctor.bean
 * ```
 */
class DealWarningParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealWarningParam>() {
  /**
   * selectName returns an index into this list, so its order must match the 0 and 1 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dealContext", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType,
      emptySet(), "dealContext")

  /**
   * Capacity 38 is the exact length of the result: 21 for the prefix, 16 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DealWarningParam").append(')')
  }

  override fun fromJson(reader: JsonReader): DealWarningParam {
    reader.beginObject()
    var dealContext: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      // A missing key leaves its field null, a repeated key keeps the last value, and unknown
      // names are skipped together with their values.
      when (reader.selectName(options)) {
        0 -> dealContext = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DealWarningParam(
        dealContext = dealContext,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: DealWarningParam?) {
    // Both names are always written, with null field values passed to the writer, but a null
    // object itself is rejected, hence the nullSafe hint.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dealContext")
    nullableStringAdapter.toJson(writer, value_.dealContext)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
