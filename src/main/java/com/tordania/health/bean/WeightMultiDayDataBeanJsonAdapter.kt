package com.tordania.health.bean

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types

internal class WeightMultiDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightMultiDayDataBean>() {
  /**
   * Key names differ in style ("avgWeightValue" beside "averagePbfValue") and must match the JSON
   * exactly as written. Branch numbers below follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("avgWeightValue",
      "averagePbfValue", "detailList", "lossWeightValue", "maxPbfValue", "maxWeightValue",
      "minPbfValue", "minWeightValue")

  /**
   * Shared by all seven Float fields, and the boxed Float lets a missing value stay null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.g(Float::class.javaObjectType,
      emptySet(), "avgWeightValue")

  /**
   * Types.newParameterizedType builds the List<Detail> type this adapter is looked up for.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<WeightMultiDayDataBean.Detail>?> = moshi.g(Types.newParameterizedType(List::class.java,
      WeightMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  /**
   * An empty object gives a bean with all eight fields null, and a repeated key keeps its last
   * value.
   */
  override fun c(reader: JsonReader): WeightMultiDayDataBean {
    reader.b()
    var avgWeightValue: Float? = null
    var averagePbfValue: Float? = null
    var detailList: List<WeightMultiDayDataBean.Detail>? = null
    var lossWeightValue: Float? = null
    var maxPbfValue: Float? = null
    var maxWeightValue: Float? = null
    var minPbfValue: Float? = null
    var minWeightValue: Float? = null
    while (reader.i()) {
      when (reader.W(options)) {
        -1 -> {
          // Names not in options come here and are skipped, as in the other adapters.
          reader.f0()
          reader.h0()
        }
        0 -> avgWeightValue = nullableFloatAdapter.c(reader)
        1 -> averagePbfValue = nullableFloatAdapter.c(reader)
        2 -> detailList = nullableListOfDetailAdapter.c(reader)
        3 -> lossWeightValue = nullableFloatAdapter.c(reader)
        4 -> maxPbfValue = nullableFloatAdapter.c(reader)
        5 -> maxWeightValue = nullableFloatAdapter.c(reader)
        6 -> minPbfValue = nullableFloatAdapter.c(reader)
        7 -> minWeightValue = nullableFloatAdapter.c(reader)
      }
    }
    reader.d()
    return WeightMultiDayDataBean(
        avgWeightValue = avgWeightValue,
        averagePbfValue = averagePbfValue,
        detailList = detailList,
        lossWeightValue = lossWeightValue,
        maxPbfValue = maxPbfValue,
        maxWeightValue = maxWeightValue,
        minPbfValue = minPbfValue,
        minWeightValue = minWeightValue
    )
  }

  /**
   * Throws on a null bean instead of writing JSON null, and nullSafe() covers that case.
   */
  override fun n(writer: JsonWriter, value: WeightMultiDayDataBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("avgWeightValue")
    nullableFloatAdapter.n(writer, value.avgWeightValue)
    writer.B("averagePbfValue")
    nullableFloatAdapter.n(writer, value.averagePbfValue)
    writer.B("detailList")
    nullableListOfDetailAdapter.n(writer, value.detailList)
    writer.B("lossWeightValue")
    nullableFloatAdapter.n(writer, value.lossWeightValue)
    writer.B("maxPbfValue")
    nullableFloatAdapter.n(writer, value.maxPbfValue)
    writer.B("maxWeightValue")
    nullableFloatAdapter.n(writer, value.maxWeightValue)
    writer.B("minPbfValue")
    nullableFloatAdapter.n(writer, value.minPbfValue)
    writer.B("minWeightValue")
    nullableFloatAdapter.n(writer, value.minWeightValue)
    writer.i()
  }

  /**
   * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "WeightMultiDayDataBean" + 1 for ")".
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("WeightMultiDayDataBean").append(')')
  }
}
