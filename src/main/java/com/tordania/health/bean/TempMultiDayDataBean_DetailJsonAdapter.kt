package com.tordania.health.bean

import unnamed.JsonAdapter
import unnamed.JsonBuilder
import unnamed.JsonReader
import unnamed.JsonWriter

/**
 * Maps one Detail entry by the JSON names in options. Every field starts as null, so any absent
 * key stays null.
 */
class TempMultiDayDataBean_DetailJsonAdapter(moshi: JsonBuilder) :
    JsonAdapter<TempMultiDayDataBean.Detail>() {

  /**
   * The branch numbers in c are positions in this list, so reorder both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("avgRature", "desc", "level", "lightSize", "maxRature", "minRature", "recordDate", "severeSize")

  /**
   * Only avgRature uses a Float adapter, which matches the Float field in Detail.
   */
  private val nullableFloatAdapter = moshi.g<Float?>(Float::class.javaObjectType, emptySet(), "avgRature")

  private val nullableStringAdapter = moshi.g<String?>(String::class.java, emptySet(), "desc")

  /**
   * Shared by level, lightSize and severeSize.
   */
  private val nullableIntAdapter = moshi.g<Int?>(Int::class.javaObjectType, emptySet(), "level")

  private val nullableDoubleAdapter = moshi.g<Double?>(Double::class.javaObjectType, emptySet(), "maxRature")

  override fun c(reader: JsonReader): TempMultiDayDataBean.Detail {
    reader.b()
    var avgRature: Float? = null
    var desc: String? = null
    var level: Int? = null
    var lightSize: Int? = null
    var maxRature: Double? = null
    var minRature: Double? = null
    var recordDate: String? = null
    var severeSize: Int? = null
    while (reader.i()) {
      when (reader.W(options)) {
        -1 -> {
          // Names not matched in options land here, and reading goes on with the next key.
          reader.f0()
          reader.h0()
        }
        0 -> avgRature = nullableFloatAdapter.c(reader)
        1 -> desc = nullableStringAdapter.c(reader)
        2 -> level = nullableIntAdapter.c(reader)
        3 -> lightSize = nullableIntAdapter.c(reader)
        4 -> maxRature = nullableDoubleAdapter.c(reader)
        5 -> minRature = nullableDoubleAdapter.c(reader)
        6 -> recordDate = nullableStringAdapter.c(reader)
        7 -> severeSize = nullableIntAdapter.c(reader)
      }
    }
    reader.d()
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

  override fun n(writer: JsonWriter, Detail: TempMultiDayDataBean.Detail?) {
    if (Detail == null) {
      // A null Detail throws rather than being written as null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("avgRature")
    nullableFloatAdapter.n(writer, Detail.avgRature)
    writer.B("desc")
    nullableStringAdapter.n(writer, Detail.desc)
    writer.B("level")
    nullableIntAdapter.n(writer, Detail.level)
    writer.B("lightSize")
    nullableIntAdapter.n(writer, Detail.lightSize)
    writer.B("maxRature")
    nullableDoubleAdapter.n(writer, Detail.maxRature)
    writer.B("minRature")
    nullableDoubleAdapter.n(writer, Detail.minRature)
    writer.B("recordDate")
    nullableStringAdapter.n(writer, Detail.recordDate)
    writer.B("severeSize")
    nullableIntAdapter.n(writer, Detail.severeSize)
    writer.i()
  }

  override fun toString(): String {
    // 49 = 21 for "GeneratedJsonAdapter(" + 27 for "TempMultiDayDataBean.Detail" + 1 for ")".
    val sb = StringBuilder(49)
    sb.append("GeneratedJsonAdapter(").append("TempMultiDayDataBean.Detail").append(')')
    return sb.toString()
  }
}
