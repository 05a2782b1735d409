/*
 * Converts BpDayDataBean to and from a JSON object with Moshi. fromJson accepts names in any
 * order, matches them against the options table, and hands each value to one of four nullable
 * delegate adapters built once in the constructor. toJson writes all twelve names in a fixed order
 * through the same delegates. The boList entries go through whatever adapter Moshi resolves for
 * BpDayDataBean.Bo.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BpDayDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BpDayDataBean>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches
   * in fromJson; for example "level" is 5 and "severeSize" is 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgDbp", "avgSbp", "boList",
      "desc", "id", "level", "lightSize", "maxDbp", "maxSbp", "moderateSize", "recordDate",
      "severeSize")

  /**
   * The boxed Float type lets this delegate read and write JSON null; it is shared by all four
   * Float fields, although only avgDbp is passed as the name.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "avgDbp")

  /**
   * The parameterized List type makes Moshi build a list adapter that reads and writes each
   * element with the Bo adapter.
   */
  private val nullableListOfBoAdapter: JsonAdapter<List<BpDayDataBean.Bo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BpDayDataBean.Bo::class.java),
      emptySet(), "boList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Every local starts as null, so a name missing from the JSON leaves its property null, and a
   * name that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): BpDayDataBean {
    var avgDbp: Float? = null
    var avgSbp: Float? = null
    var boList: List<BpDayDataBean.Bo>? = null
    var desc: String? = null
    var id: Int? = null
    var level: Int? = null
    var lightSize: Int? = null
    var maxDbp: Float? = null
    var maxSbp: Float? = null
    var moderateSize: Int? = null
    var recordDate: String? = null
    var severeSize: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgDbp = nullableFloatAdapter.fromJson(reader)
        1 -> avgSbp = nullableFloatAdapter.fromJson(reader)
        2 -> boList = nullableListOfBoAdapter.fromJson(reader)
        3 -> desc = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableIntAdapter.fromJson(reader)
        5 -> level = nullableIntAdapter.fromJson(reader)
        6 -> lightSize = nullableIntAdapter.fromJson(reader)
        7 -> maxDbp = nullableFloatAdapter.fromJson(reader)
        8 -> maxSbp = nullableFloatAdapter.fromJson(reader)
        9 -> moderateSize = nullableIntAdapter.fromJson(reader)
        10 -> recordDate = nullableStringAdapter.fromJson(reader)
        11 -> severeSize = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BpDayDataBean(
        avgDbp = avgDbp,
        avgSbp = avgSbp,
        boList = boList,
        desc = desc,
        id = id,
        level = level,
        lightSize = lightSize,
        maxDbp = maxDbp,
        maxSbp = maxSbp,
        moderateSize = moderateSize,
        recordDate = recordDate,
        severeSize = severeSize
    )
  }

  /**
   * A null bean is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BpDayDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the options order, and null properties go to their delegates too;
    // whether a null then appears in the output depends on the writer's serializeNulls setting.
    writer.name("avgDbp")
    nullableFloatAdapter.toJson(writer, value_.avgDbp)
    writer.name("avgSbp")
    nullableFloatAdapter.toJson(writer, value_.avgSbp)
    writer.name("boList")
    nullableListOfBoAdapter.toJson(writer, value_.boList)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("lightSize")
    nullableIntAdapter.toJson(writer, value_.lightSize)
    writer.name("maxDbp")
    nullableFloatAdapter.toJson(writer, value_.maxDbp)
    writer.name("maxSbp")
    nullableFloatAdapter.toJson(writer, value_.maxSbp)
    writer.name("moderateSize")
    nullableIntAdapter.toJson(writer, value_.moderateSize)
    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, value_.recordDate)
    writer.name("severeSize")
    nullableIntAdapter.toJson(writer, value_.severeSize)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of the result: 21 characters for the prefix, 13 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BpDayDataBean").append(')')
  }
}
