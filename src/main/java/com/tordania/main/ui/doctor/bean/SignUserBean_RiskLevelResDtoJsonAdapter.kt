/*
 * Converts SignUserBean.RiskLevelResDto to and from a JSON object keyed colour, id and name,
 * reading and writing every value through one nullable String adapter from Moshi. Reading matches
 * keys by index against a prebuilt options table.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignUserBean_RiskLevelResDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SignUserBean.RiskLevelResDto>() {
  /**
   * The order fixes the indices selectName returns: 0 for colour, 1 for id, 2 for name, and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("colour", "id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colour")

  override fun fromJson(reader: JsonReader): SignUserBean.RiskLevelResDto {
    var colour: String? = null
    var id: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> colour = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the JSON leave their field null, so an empty object {} yields a DTO with
    // all three fields null.
    return SignUserBean.RiskLevelResDto(
        colour = colour,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignUserBean.RiskLevelResDto?) {
    // A null value is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() accepts it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("colour")
    nullableStringAdapter.toJson(writer, value_.colour)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SignUserBean.RiskLevelResDto").append(')')
    }
}
