/*
 * Converts StressMultiDayDataBean to and from a JSON object with Moshi. Reading walks the object's
 * names, matches each against a fixed table of twelve keys by position, and passes the value to
 * one of three child adapters. Writing emits the same twelve keys in the same order. The child
 * adapters are fetched from the Moshi instance once, at construction, and reused on every call.
 * Elements of detailList go through whatever adapter Moshi resolves for
 * StressMultiDayDataBean.Detail.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StressMultiDayDataBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<StressMultiDayDataBean>() {
  /**
   * A name's position here is the index that selectName returns in fromJson, so "detailList" is 3
   * and "desc" is 11. Inserting or reordering names means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("anxietyCount", "avgStress",
      "calmnessCount", "detailList", "endDay", "level", "maxStress", "minStress", "nervousCount",
      "relieveCount", "startDay", "desc")

  /**
   * The boxed Integer class is requested so that a JSON null reads as a Kotlin null. This one
   * adapter serves all nine Int fields, not just anxietyCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "anxietyCount")

  /**
   * Types.newParameterizedType builds the runtime type List<Detail>, because a plain List class
   * literal carries no element type for Moshi to resolve.
   */
  private val nullableListOfDetailAdapter:
      JsonAdapter<List<StressMultiDayDataBean.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StressMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  /**
   * Shared by endDay, startDay and desc.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endDay")

  /**
   * Each local starts as null, so a key that is missing or explicitly null gives a null property.
   * An empty object {} gives a bean with all twelve properties null. If a key appears twice, the
   * later value wins.
   */
  override fun fromJson(reader: JsonReader): StressMultiDayDataBean {
    var anxietyCount: Int? = null
    var avgStress: Int? = null
    var calmnessCount: Int? = null
    var detailList: List<StressMultiDayDataBean.Detail>? = null
    var endDay: String? = null
    var level: Int? = null
    var maxStress: Int? = null
    var minStress: Int? = null
    var nervousCount: Int? = null
    var relieveCount: Int? = null
    var startDay: String? = null
    var desc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a name that is not in the table.
      when (reader.selectName(options)) {
        0 -> anxietyCount = nullableIntAdapter.fromJson(reader)
        1 -> avgStress = nullableIntAdapter.fromJson(reader)
        2 -> calmnessCount = nullableIntAdapter.fromJson(reader)
        3 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        4 -> endDay = nullableStringAdapter.fromJson(reader)
        5 -> level = nullableIntAdapter.fromJson(reader)
        6 -> maxStress = nullableIntAdapter.fromJson(reader)
        7 -> minStress = nullableIntAdapter.fromJson(reader)
        8 -> nervousCount = nullableIntAdapter.fromJson(reader)
        9 -> relieveCount = nullableIntAdapter.fromJson(reader)
        10 -> startDay = nullableStringAdapter.fromJson(reader)
        11 -> desc = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, even a nested object or array, must be consumed so
          // that the next hasNext and selectName calls start at the following name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader, such as a list adapter, can carry on
    // after this object.
    reader.endObject()
    return StressMultiDayDataBean(
        anxietyCount = anxietyCount,
        avgStress = avgStress,
        calmnessCount = calmnessCount,
        detailList = detailList,
        endDay = endDay,
        level = level,
        maxStress = maxStress,
        minStress = minStress,
        nervousCount = nervousCount,
        relieveCount = relieveCount,
        startDay = startDay,
        desc = desc
    )
  }

  /**
   * Writes all twelve keys every time. Whether a null property appears as "key": null or is
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, bean: StressMultiDayDataBean?) {
    // A null bean is rejected here. Wrapping the adapter with nullSafe() writes JSON null before
    // this method is reached.
    if (bean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anxietyCount")
    nullableIntAdapter.toJson(writer, bean.anxietyCount)
    writer.name("avgStress")
    nullableIntAdapter.toJson(writer, bean.avgStress)
    writer.name("calmnessCount")
    nullableIntAdapter.toJson(writer, bean.calmnessCount)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, bean.detailList)
    writer.name("endDay")
    nullableStringAdapter.toJson(writer, bean.endDay)
    writer.name("level")
    nullableIntAdapter.toJson(writer, bean.level)
    writer.name("maxStress")
    nullableIntAdapter.toJson(writer, bean.maxStress)
    writer.name("minStress")
    nullableIntAdapter.toJson(writer, bean.minStress)
    writer.name("nervousCount")
    nullableIntAdapter.toJson(writer, bean.nervousCount)
    writer.name("relieveCount")
    nullableIntAdapter.toJson(writer, bean.relieveCount)
    writer.name("startDay")
    nullableStringAdapter.toJson(writer, bean.startDay)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, bean.desc)
    writer.endObject()
  }

  /**
   * 44 is the exact length of "GeneratedJsonAdapter(StressMultiDayDataBean)": 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("StressMultiDayDataBean").append(')')
  }
}
