/*
 * Converts FoodDetailBean to and from a JSON object with Moshi. fromJson reads keys into nullable
 * locals, so once the object ends it can tell a missing key from one that was read. Six properties
 * are required: an explicit null throws while reading, an absent key throws afterwards. toJson
 * writes all seven keys in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FoodDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FoodDetailBean>() {
  /**
   * Indexes 0 to 6 here are the branch numbers in fromJson, so adding or reordering a key means
   * changing both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calories", "fat", "carb", "id",
      "name", "protein", "vitamin")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "calories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): FoodDetailBean {
    var calories: Float? = null
    var fat: Float? = null
    var carb: Float? = null
    var id: String? = null
    var name: String? = null
    var protein: Float? = null
    var vitamin: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required float throws here at once instead of being kept as null; a
        // repeated key simply overwrites the earlier value.
        0 -> calories = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calories",
            "calories", reader)
        1 -> fat = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fat", "fat", reader)
        2 -> carb = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carb", "carb",
            reader)
        // id accepts a JSON null, and stays null when the key never appears.
        3 -> id = nullableStringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> protein = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protein",
            "protein", reader)
        6 -> vitamin = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vitamin",
            "vitamin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping an unknown pair, for example a "sugar" key, means extra fields never fail the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here was never present and throws missingProperty; for example
    // an object without "fat" fails even when every other key is valid.
    return FoodDetailBean(
        calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
        fat = fat ?: throw Util.missingProperty("fat", "fat", reader),
        carb = carb ?: throw Util.missingProperty("carb", "carb", reader),
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        protein = protein ?: throw Util.missingProperty("protein", "protein", reader),
        vitamin = vitamin ?: throw Util.missingProperty("vitamin", "vitamin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FoodDetailBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("calories")
    floatAdapter.toJson(writer, value.calories)
    writer.name("fat")
    floatAdapter.toJson(writer, value.fat)
    writer.name("carb")
    floatAdapter.toJson(writer, value.carb)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("protein")
    floatAdapter.toJson(writer, value.protein)
    writer.name("vitamin")
    floatAdapter.toJson(writer, value.vitamin)
    writer.endObject()
  }

  /**
   * Capacity 36 is the label length: 21 prefix characters, 14 for FoodDetailBean and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FoodDetailBean").append(')')
    }
}
