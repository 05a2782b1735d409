/*
 * Converts PhysicalRecordParam to and from a JSON object with the keys idcard, isPdfReport,
 * current and size, using Moshi's String and Int adapters for the values. fromJson matches each
 * key against a prebuilt options table and keeps the last value seen for each key. It skips
 * unknown keys and builds the object only after the closing brace. toJson writes the four keys in
 * a fixed order and refuses a null value.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhysicalRecordParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhysicalRecordParam>() {
  /**
   * The index order here is what selectName returns, so it must match the when branches in
   * fromJson: "current" yields 2, and any unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idcard", "isPdfReport",
      "current", "size")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idcard")

  /**
   * One Int adapter serves isPdfReport, current and size, and a JSON null for any of them makes
   * fromJson throw instead of storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isPdfReport")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PhysicalRecordParam").append(')') }

  override fun fromJson(reader: JsonReader): PhysicalRecordParam {
    var idcard: String? = null
    var isPdfReport: Int? = null
    var current: Int? = null
    var size: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so {"idcard":"a","idcard":"b"} ends with
        // "b".
        0 -> idcard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idcard",
            "idcard", reader)
        1 -> isPdfReport = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPdfReport",
            "isPdfReport", reader)
        2 -> current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current",
            reader)
        3 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The presence checks run after endObject, so a JSON null throws unexpectedNull inside the
    // loop, while an absent key throws missingProperty below.
    reader.endObject()
    // All four fields are required, so a missing key throws.
    return PhysicalRecordParam(
        idcard = idcard ?: throw Util.missingProperty("idcard", "idcard", reader),
        isPdfReport = isPdfReport ?: throw Util.missingProperty("isPdfReport", "isPdfReport", reader),
        current = current ?: throw Util.missingProperty("current", "current", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhysicalRecordParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is always idcard, isPdfReport, current, size, whatever order the input had.
    writer.beginObject()
    writer.name("idcard")
    stringAdapter.toJson(writer, value_.idcard)
    writer.name("isPdfReport")
    intAdapter.toJson(writer, value_.isPdfReport)
    writer.name("current")
    intAdapter.toJson(writer, value_.current)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
