/*
 * Converts WaterMultiDayDataBean to and from a JSON object with eight keys through Moshi. Three
 * delegate adapters, obtained once at construction, cover all fields. One Int delegate serves five
 * properties, one String delegate serves both dates, and a List delegate converts the Detail
 * entries. fromJson collects values into nullable locals and then calls the constructor. toJson
 * writes the same keys in the same order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WaterMultiDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WaterMultiDayDataBean>() {
  /**
   * selectName returns the position in this list: for example, 4 for detailList and 7 for
   * totalCapacity, and the when branches below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateDisqualifiedCount",
      "dateMaxCapacity", "dateMinCapacity", "dateQualifiedCount", "detailList", "endDate",
      "startDate", "totalCapacity")

  /**
   * The Int delegate is shared by the four count and capacity fields and by totalCapacity.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dateDisqualifiedCount")

  /**
   * This delegate converts each JSON array element through the Detail adapter that Moshi resolves.
   */
  private val nullableListOfDetailAdapter:
      JsonAdapter<List<WaterMultiDayDataBean.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WaterMultiDayDataBean.Detail::class.java),
      emptySet(), "detailList")

  /**
   * startDate and endDate share this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endDate")

  override fun fromJson(reader: JsonReader): WaterMultiDayDataBean {
    // Every local starts as null, so a key missing from the JSON yields a null property, and a
    // repeated key keeps the last value read.
    var dateDisqualifiedCount: Int? = null
    var dateMaxCapacity: Int? = null
    var dateMinCapacity: Int? = null
    var dateQualifiedCount: Int? = null

    var detailList: List<WaterMultiDayDataBean.Detail>? = null
    var endDate: String? = null
    var startDate: String? = null
    var totalCapacity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input such as a startDate key followed by an extra key, index 6 assigns startDate and
      // the extra key falls to -1.
      when (reader.selectName(options)) {
        0 -> dateDisqualifiedCount = nullableIntAdapter.fromJson(reader)
        1 -> dateMaxCapacity = nullableIntAdapter.fromJson(reader)

        2 -> dateMinCapacity = nullableIntAdapter.fromJson(reader)
        3 -> dateQualifiedCount = nullableIntAdapter.fromJson(reader)
        4 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        5 -> endDate = nullableStringAdapter.fromJson(reader)
        6 -> startDate = nullableStringAdapter.fromJson(reader)
        7 -> totalCapacity = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject requires every key to have been consumed, which the skip branch guarantees for
    // unknown names.
    reader.endObject()
    return WaterMultiDayDataBean(
        dateDisqualifiedCount,
        dateMaxCapacity,
        dateMinCapacity,
        dateQualifiedCount,
        detailList,
        endDate,
        startDate,
        totalCapacity)
  }

  override fun toJson(writer: JsonWriter, value: WaterMultiDayDataBean?) {
    // Null is rejected instead of written; to write null, wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dateDisqualifiedCount")
    nullableIntAdapter.toJson(writer, value.dateDisqualifiedCount)
    writer.name("dateMaxCapacity")
    nullableIntAdapter.toJson(writer, value.dateMaxCapacity)
    writer.name("dateMinCapacity")
    nullableIntAdapter.toJson(writer, value.dateMinCapacity)
    writer.name("dateQualifiedCount")
    nullableIntAdapter.toJson(writer, value.dateQualifiedCount)
    writer.name("detailList")
    // A null list goes through the delegate, so the writer's serializeNulls setting decides
    // whether it is emitted.
    nullableListOfDetailAdapter.toJson(writer, value.detailList)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("totalCapacity")
    nullableIntAdapter.toJson(writer, value.totalCapacity)
    writer.endObject()
  }

  /**
   * The builder is presized at 43 characters for the fixed label built below.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WaterMultiDayDataBean").append(')') }
}
