/*
 * Converts BsMultiDayDataBean.Day.Detail, the element type of Day.detailList, to and from a flat
 * JSON object of seven scalar properties. fromJson collects matched keys into nullable locals and
 * constructs the Detail after the closing brace. toJson writes the same seven keys in table order.
 * Unlike the other two bean adapters it has no list adapter, so nothing is delegated beyond three
 * scalar adapters.
 */
package com.tordania.health.bean

import com.tordania.health.bean.BsMultiDayDataBean.Day.Detail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BsMultiDayDataBean_Day_DetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Detail>() {
  /**
   * selectName returns positions from this table, e.g. "meal" is 3 and "remark" is 6, and the when
   * branches in fromJson rely on exactly these numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "concentration",
      "id",
      "level",
      "meal",
      "recordMode",
      "recordTime",
      "remark"
  )

  /**
   * Only concentration uses the Float adapter. The boxed type lets it be null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "concentration")

  /**
   * Serves id, recordTime and remark. recordTime is kept as whatever string the JSON holds, and no
   * date parsing happens here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Serves level, meal and recordMode, all nullable Ints.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  public override fun fromJson(reader: JsonReader): Detail {
    var concentration: Float? = null
    var id: String? = null
    var level: Int? = null
    var meal: Int? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var remark: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Absent keys stay null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> concentration = nullableFloatAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> level = nullableIntAdapter.fromJson(reader)
        3 -> meal = nullableIntAdapter.fromJson(reader)
        4 -> recordMode = nullableIntAdapter.fromJson(reader)
        5 -> recordTime = nullableStringAdapter.fromJson(reader)
        6 -> remark = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the table are skipped together with their whole value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Detail(
        concentration = concentration,
        id = id,
        level = level,
        meal = meal,
        recordMode = recordMode,
        recordTime = recordTime,
        remark = remark,
    )
  }

  public override fun toJson(writer: JsonWriter, detail: Detail?) {
    // Same non-null contract as the other adapters. Use nullSafe() for a Detail that may be null.
    if (detail == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("concentration")
    nullableFloatAdapter.toJson(writer, detail.concentration)

    writer.name("id")
    nullableStringAdapter.toJson(writer, detail.id)

    writer.name("level")
    nullableIntAdapter.toJson(writer, detail.level)

    writer.name("meal")
    nullableIntAdapter.toJson(writer, detail.meal)

    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, detail.recordMode)

    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, detail.recordTime)

    writer.name("remark")
    nullableStringAdapter.toJson(writer, detail.remark)

    writer.endObject()
  }

  /**
   * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "BsMultiDayDataBean.Day.Detail" + 1 for ")".
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BsMultiDayDataBean.Day.Detail").append(')') }
}
