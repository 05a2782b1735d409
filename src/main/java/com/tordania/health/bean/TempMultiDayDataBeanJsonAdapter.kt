/*
 * Reads and writes TempMultiDayDataBean as a JSON object through Moshi. fromJson walks the
 * object's keys and matches each one against a fixed option list. It then hands the value to a
 * delegate adapter that the Moshi instance supplies at construction, and for detailList that
 * delegate in turn needs Moshi to resolve an adapter for Detail. toJson writes all eight keys in a
 * fixed order through the same delegates, which are built once and reused on every call.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TempMultiDayDataBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<TempMultiDayDataBean>() {

  /**
   * selectName returns the position of a name in this list, so the when branches in fromJson
   * depend on this exact order; reordering one side without the other puts values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgRature", "desc", "detailList", "level", "lightSize", "maxRature", "minRature", "severeSize")

  /**
   * The last argument only labels error messages, and this same Double delegate also reads
   * maxRature and minRature.
   */
  private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "avgRature")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "desc")

  private val nullableListOfDetailAdapter = moshi.adapter<List<TempMultiDayDataBean.Detail>?>(Types.newParameterizedType(List::class.java, TempMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  /**
   * One delegate serves level, lightSize and severeSize.
   */
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "level")

  override fun fromJson(reader: JsonReader): TempMultiDayDataBean {
    reader.beginObject()
    var avgRature: Double? = null
    var desc: String? = null
    var detailList: List<TempMultiDayDataBean.Detail>? = null
    var level: Int? = null
    var lightSize: Int? = null
    var maxRature: Double? = null
    var minRature: Double? = null
    var severeSize: Int? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, and a key that never
      // appears leaves its variable null.
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume a name it fails to match, so both the name and its value
          // are skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgRature = nullableDoubleAdapter.fromJson(reader)
        1 -> desc = nullableStringAdapter.fromJson(reader)
        // The list delegate reads the whole array, including each Detail object, and a JSON null
        // gives a null list.
        2 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        3 -> level = nullableIntAdapter.fromJson(reader)
        4 -> lightSize = nullableIntAdapter.fromJson(reader)
        5 -> maxRature = nullableDoubleAdapter.fromJson(reader)
        6 -> minRature = nullableDoubleAdapter.fromJson(reader)
        7 -> severeSize = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TempMultiDayDataBean(
        avgRature = avgRature,
        desc = desc,
        detailList = detailList,
        level = level,
        lightSize = lightSize,
        maxRature = maxRature,
        minRature = minRature,
        severeSize = severeSize
    )
  }

  override fun toJson(writer: JsonWriter, TempMultiDayDataBean: TempMultiDayDataBean?) {
    if (TempMultiDayDataBean == null) {
      // Null input is rejected, so a caller that writes a nullable bean must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written even when its value is null, and the writer's serializeNulls setting
    // decides whether those null pairs reach the output.
    writer.name("avgRature")
    nullableDoubleAdapter.toJson(writer, TempMultiDayDataBean.avgRature)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, TempMultiDayDataBean.desc)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, TempMultiDayDataBean.detailList)
    writer.name("level")
    nullableIntAdapter.toJson(writer, TempMultiDayDataBean.level)
    writer.name("lightSize")
    nullableIntAdapter.toJson(writer, TempMultiDayDataBean.lightSize)
    writer.name("maxRature")
    nullableDoubleAdapter.toJson(writer, TempMultiDayDataBean.maxRature)
    writer.name("minRature")
    nullableDoubleAdapter.toJson(writer, TempMultiDayDataBean.minRature)
    writer.name("severeSize")
    nullableIntAdapter.toJson(writer, TempMultiDayDataBean.severeSize)
    writer.endObject()
  }

  override fun toString(): String {
    // 42 is the exact length of the result: 21 characters of prefix, 20 for the class name and 1
    // for the closing parenthesis.
    val sb = StringBuilder(42)
    sb.append("GeneratedJsonAdapter(").append("TempMultiDayDataBean").append(')')
    return sb.toString()
  }
}
