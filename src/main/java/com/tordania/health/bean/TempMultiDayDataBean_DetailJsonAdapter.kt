/*
 * Reads and writes one TempMultiDayDataBean.Detail object through Moshi. fromJson matches keys
 * against a fixed option list and passes each value to a nullable delegate adapter that is created
 * once from the Moshi instance. toJson writes all eight keys back in option order. avgRature goes
 * through a Float delegate here, unlike the Double used for the same key in the outer bean.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TempMultiDayDataBean_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<TempMultiDayDataBean.Detail>() {

  /**
   * Positions here must line up with the when branches in fromJson, and recordDate sits at index
   * 6, between minRature and severeSize.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgRature", "desc", "level", "lightSize", "maxRature", "minRature", "recordDate", "severeSize")

  /**
   * Only avgRature uses this Float delegate, while maxRature and minRature use the Double delegate
   * below.
   */
  private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "avgRature")

  /**
   * This delegate also reads recordDate, which is kept as the raw string with no date parsing.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "desc")

  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "level")

  private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "maxRature")

  override fun fromJson(reader: JsonReader): TempMultiDayDataBean.Detail {
    reader.beginObject()
    var avgRature: Float? = null
    var desc: String? = null
    var level: Int? = null
    var lightSize: Int? = null
    var maxRature: Double? = null
    var minRature: Double? = null
    var recordDate: String? = null
    var severeSize: Int? = null
    while (reader.hasNext()) {
      // A later duplicate key overwrites the earlier value, and both an absent key and an explicit
      // JSON null leave the variable null.
      when (reader.selectName(options)) {
        -1 -> {
          // The unmatched name is still pending after selectName, so it is skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgRature = nullableFloatAdapter.fromJson(reader)
        1 -> desc = nullableStringAdapter.fromJson(reader)
        2 -> level = nullableIntAdapter.fromJson(reader)
        3 -> lightSize = nullableIntAdapter.fromJson(reader)
        4 -> maxRature = nullableDoubleAdapter.fromJson(reader)
        5 -> minRature = nullableDoubleAdapter.fromJson(reader)
        6 -> recordDate = nullableStringAdapter.fromJson(reader)
        7 -> severeSize = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No field is checked, so an empty object {} yields a Detail with every field null.
    return TempMultiDayDataBean.Detail(
        avgRature = avgRature,
        desc = desc,
        level = level,
        lightSize = lightSize,
        maxRature = maxRature,
        minRature = minRature,
        recordDate = recordDate,
        severeSize = severeSize
    )
  }

  override fun toJson(writer: JsonWriter, Detail: TempMultiDayDataBean.Detail?) {
    if (Detail == null) {
      // Null is refused, so a nullable Detail has to be written through a nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgRature")
    nullableFloatAdapter.toJson(writer, Detail.avgRature)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, Detail.desc)
    writer.name("level")
    nullableIntAdapter.toJson(writer, Detail.level)
    writer.name("lightSize")
    nullableIntAdapter.toJson(writer, Detail.lightSize)
    writer.name("maxRature")
    nullableDoubleAdapter.toJson(writer, Detail.maxRature)
    writer.name("minRature")
    nullableDoubleAdapter.toJson(writer, Detail.minRature)
    // recordDate is written back exactly as it was read, with no date formatting.
    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, Detail.recordDate)
    writer.name("severeSize")
    nullableIntAdapter.toJson(writer, Detail.severeSize)
    writer.endObject()
  }

  override fun toString(): String {
    // 49 is the exact result length: 21 for the prefix, 27 for TempMultiDayDataBean.Detail and 1
    // for the closing parenthesis.
    val sb = StringBuilder(49)
    sb.append("GeneratedJsonAdapter(").append("TempMultiDayDataBean.Detail").append(')')
    return sb.toString()
  }
}
