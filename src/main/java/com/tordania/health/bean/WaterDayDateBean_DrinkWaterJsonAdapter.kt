/*
 * Converts WaterDayDateBean.DrinkWater to and from a JSON object with four keys through Moshi.
 * Delegate adapters come from Moshi at construction. One String delegate serves both id and
 * recordTime. Reading matches keys by their index in options and fills nullable locals before
 * building the object, and writing emits every key in the same fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WaterDayDateBean_DrinkWaterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WaterDayDateBean.DrinkWater>() {
  /**
   * Indices returned by selectName follow this order: id is 0, capacity 1, quality 2 and
   * recordTime 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "capacity", "quality",
      "recordTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null can be read as a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "capacity")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "quality")

  override fun fromJson(reader: JsonReader): WaterDayDateBean.DrinkWater {
    var idAlt: String? = null
    var capacityAlt: Int? = null
    var qualityAlt: Boolean? = null
    var recordTimeAlt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string adapter is shared by indices 0 and 3, because it carries no per-field state.
        0 -> idAlt = nullableStringAdapter.fromJson(reader)
        1 -> capacityAlt = nullableIntAdapter.fromJson(reader)
        2 -> qualityAlt = nullableBooleanAdapter.fromJson(reader)
        3 -> recordTimeAlt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Names outside options arrive as -1, and their values are skipped whole, including
          // nested objects or arrays.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WaterDayDateBean.DrinkWater(
        idAlt,
        capacityAlt,
        qualityAlt,
        recordTimeAlt
    )
  }

  override fun toJson(writer: JsonWriter, value_: WaterDayDateBean.DrinkWater?) {
    // Null is rejected instead of written; to write null, wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("capacity")
    nullableIntAdapter.toJson(writer, value_.capacity)
    writer.name("quality")
    nullableBooleanAdapter.toJson(writer, value_.quality)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WaterDayDateBean.DrinkWater").append(')') }
}
