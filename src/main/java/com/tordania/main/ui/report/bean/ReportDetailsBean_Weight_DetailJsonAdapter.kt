/*
 * Converts ReportDetailsBean.Weight.Detail to and from a JSON object with seven keys. fromJson
 * reads the keys in any order and matches each one against options to get an index. It then passes
 * the value to the shared Int or String adapter. toJson writes the same keys back in a fixed
 * order. When a field is added or renamed, the options list, the when branches and the toJson name
 * calls must all be changed together.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportDetailsBean_Weight_DetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportDetailsBean.Weight.Detail>() {
  /**
   * selectName returns the position of a name in this list, so reordering the list means
   * renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgWeight", "id",
      "maxWeight", "minWeight", "recordDate", "size", "totalWeight")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "avgWeight")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "recordDate")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Weight.Detail {
    // A key missing from the JSON leaves its field null, and a repeated key overwrites the earlier
    // value.
    var avgWeight: Int? = null
    var id: Int? = null
    var maxWeight: Int? = null
    var minWeight: Int? = null
    var recordDate: String? = null
    var size: Int? = null
    var totalWeight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgWeight = intAdapter.fromJson(reader)
        1 -> id = intAdapter.fromJson(reader)
        2 -> maxWeight = intAdapter.fromJson(reader)
        3 -> minWeight = intAdapter.fromJson(reader)
        4 -> recordDate = stringAdapter.fromJson(reader)
        5 -> size = intAdapter.fromJson(reader)
        6 -> totalWeight = intAdapter.fromJson(reader)
      }
    }
    // This consumes the closing brace, which leaves the reader positioned after this object for
    // the caller.
    reader.endObject()
    return ReportDetailsBean.Weight.Detail(
        avgWeight = avgWeight,
        id = id,
        maxWeight = maxWeight,
        minWeight = minWeight,
        recordDate = recordDate,
        size = size,
        totalWeight = totalWeight
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Weight.Detail?) {
    // Only a null Detail is rejected here; null fields inside a non-null Detail are still passed
    // to their adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgWeight")
    intAdapter.toJson(writer,value_.avgWeight)
    writer.name("id")
    intAdapter.toJson(writer,value_.id)
    writer.name("maxWeight")
    intAdapter.toJson(writer,value_.maxWeight)
    writer.name("minWeight")
    intAdapter.toJson(writer,value_.minWeight)
    writer.name("recordDate")
    stringAdapter.toJson(writer,value_.recordDate)
    writer.name("size")
    intAdapter.toJson(writer,value_.size)
    writer.name("totalWeight")
    intAdapter.toJson(writer,value_.totalWeight)
    writer.endObject()
  }

  /**
   * The capacity of 53 is the exact length: 21 for the prefix with its opening parenthesis, 31 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ReportDetailsBean.Weight.Detail").append(')') }
}
