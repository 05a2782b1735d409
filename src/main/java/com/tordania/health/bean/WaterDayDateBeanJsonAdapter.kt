/*
 * Converts WaterDayDateBean to and from a JSON object through Moshi. Each property is read and
 * written by a delegate adapter that the Moshi instance supplies at construction. The list
 * delegate converts the nested DrinkWater entries. When reading, keys are matched by their
 * position in the options table. When writing, all three keys are emitted in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WaterDayDateBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WaterDayDateBean>() {
  /**
   * The order of these names sets the index that selectName returns: 0 for drinkWaterList, 1 for
   * recordTime and 2 for totalCapacity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drinkWaterList", "recordTime",
      "totalCapacity")

  /**
   * The parameterized List type makes Moshi supply an adapter that handles the list and its
   * DrinkWater elements.
   */
  private val nullableListOfDrinkWaterAdapter:
      JsonAdapter<List<WaterDayDateBean.DrinkWater>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WaterDayDateBean.DrinkWater::class.java),
      emptySet(), "drinkWaterList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "recordTime")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCapacity")

  override fun fromJson(reader: JsonReader): WaterDayDateBean {
    // Every field starts as null, so a key absent from the input leaves that property null, and a
    // repeated key keeps its last value.
    var drinkWaterListAlt: List<WaterDayDateBean.DrinkWater>? = null
    var recordTimeAlt: String? = null
    var totalCapacityAlt: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> drinkWaterListAlt = nullableListOfDrinkWaterAdapter.fromJson(reader)
        1 -> recordTimeAlt = nullableStringAdapter.fromJson(reader)
        2 -> totalCapacityAlt = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // An index of -1 means the name is not in options, so both the name and its value are
          // skipped to leave the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WaterDayDateBean(
        drinkWaterListAlt,
        recordTimeAlt,
        totalCapacityAlt
    )
  }

  override fun toJson(writer: JsonWriter, value_: WaterDayDateBean?) {
    // Null input is refused here; to write null, wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drinkWaterList")
    // Moshi's JsonWriter writes a null value as JSON null, or drops it together with its name,
    // depending on the writer's serializeNulls setting.
    nullableListOfDrinkWaterAdapter.toJson(writer, value_.drinkWaterList)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.name("totalCapacity")
    nullableIntAdapter.toJson(writer, value_.totalCapacity)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WaterDayDateBean").append(')') }
}
