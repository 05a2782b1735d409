package com.tordania.health.bean

import unnamed.JsonAdapter
import unnamed.JsonBuilder
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Types

/**
 * Maps TempMultiDayDataBean to and from the JSON names in options. Every field starts as null, so
 * a key missing from the input leaves that field null; no key is required.
 */
class TempMultiDayDataBeanJsonAdapter(moshi: JsonBuilder) :
    JsonAdapter<TempMultiDayDataBean>() {

  /**
   * Each when branch in c uses the position of its name in this list, so the list and the branches
   * must be reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("avgRature", "desc", "detailList", "level", "lightSize", "maxRature", "minRature", "severeSize")

  private val nullableDoubleAdapter = moshi.g<Double?>(Double::class.javaObjectType, emptySet(), "avgRature")

  private val nullableStringAdapter = moshi.g<String?>(String::class.java, emptySet(), "desc")

  private val nullableListOfDetailAdapter = moshi.g<List<TempMultiDayDataBean.Detail>?>(Types.m(List::class.java, TempMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  /**
   * One instance serves level, lightSize and severeSize.
   */
  private val nullableIntAdapter = moshi.g<Int?>(Int::class.javaObjectType, emptySet(), "level")

  override fun c(reader: JsonReader): TempMultiDayDataBean {
    reader.b()
    var avgRature: Double? = null
    var desc: String? = null
    var detailList: List<TempMultiDayDataBean.Detail>? = null
    var level: Int? = null
    var lightSize: Int? = null
    var maxRature: Double? = null
    var minRature: Double? = null
    var severeSize: Int? = null
    while (reader.i()) {
      when (reader.W(options)) {
        -1 -> {
          // Branch -1 handles names not matched in options, and the loop goes on with the next
          // key.
          reader.f0()
          reader.h0()
        }
        0 -> avgRature = nullableDoubleAdapter.c(reader)
        1 -> desc = nullableStringAdapter.c(reader)
        2 -> detailList = nullableListOfDetailAdapter.c(reader)
        3 -> level = nullableIntAdapter.c(reader)
        4 -> lightSize = nullableIntAdapter.c(reader)
        5 -> maxRature = nullableDoubleAdapter.c(reader)
        6 -> minRature = nullableDoubleAdapter.c(reader)
        7 -> severeSize = nullableIntAdapter.c(reader)
      }
    }
    reader.d()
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

  override fun n(writer: JsonWriter, TempMultiDayDataBean: TempMultiDayDataBean?) {
    // A null bean throws here instead of being written as JSON null.
    if (TempMultiDayDataBean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, null ones included, always in this order.
    writer.c()
    writer.B("avgRature")
    nullableDoubleAdapter.n(writer, TempMultiDayDataBean.avgRature)
    writer.B("desc")
    nullableStringAdapter.n(writer, TempMultiDayDataBean.desc)
    writer.B("detailList")
    nullableListOfDetailAdapter.n(writer, TempMultiDayDataBean.detailList)
    writer.B("level")
    nullableIntAdapter.n(writer, TempMultiDayDataBean.level)
    writer.B("lightSize")
    nullableIntAdapter.n(writer, TempMultiDayDataBean.lightSize)
    writer.B("maxRature")
    nullableDoubleAdapter.n(writer, TempMultiDayDataBean.maxRature)
    writer.B("minRature")
    nullableDoubleAdapter.n(writer, TempMultiDayDataBean.minRature)
    writer.B("severeSize")
    nullableIntAdapter.n(writer, TempMultiDayDataBean.severeSize)
    writer.i()
  }

  override fun toString(): String {
    // 42 is the exact output length: 21 for "GeneratedJsonAdapter(", 20 for the class name and 1
    // for ")".
    val sb = StringBuilder(42)
    sb.append("GeneratedJsonAdapter(").append("TempMultiDayDataBean").append(')')
    return sb.toString()
  }
}
