/*
 * Converts WeightMultiDayDataBean, a set of float summaries plus a list of details, to and from a
 * JSON object using adapters from the given Moshi. All seven float keys share one nullable Float
 * adapter. detailList goes through a list adapter whose element type is Detail. fromJson fills
 * locals by each key's position in options and builds the bean once the object closes. toJson
 * writes the eight keys back in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class WeightMultiDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightMultiDayDataBean>() {
  /**
   * Positions 0 to 7 must match the when branches. The keys are matched exactly as spelled:
   * "avgWeightValue" is abbreviated while "averagePbfValue" is not, so an input key
   * "averageWeightValue" is skipped as unknown and leaves avgWeightValue null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgWeightValue",
      "averagePbfValue", "detailList", "lossWeightValue", "maxPbfValue", "maxWeightValue",
      "minPbfValue", "minWeightValue")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "avgWeightValue")

  /**
   * The List type is built at runtime because generic arguments are erased. The Kotlin type also
   * allows null elements in the list.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<WeightMultiDayDataBean.Detail?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      WeightMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  /**
   * The input must be a JSON object. An absent key leaves its property null, an unknown key is
   * skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): WeightMultiDayDataBean {
    reader.beginObject()
    var avgWeightValue: Float? = null
    var averagePbfValue: Float? = null
    var detailList: List<WeightMultiDayDataBean.Detail?>? = null
    var lossWeightValue: Float? = null
    var maxPbfValue: Float? = null
    var maxWeightValue: Float? = null
    var minPbfValue: Float? = null
    var minWeightValue: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, skipName drops the name and skipValue drops its whole value,
          // nested arrays or objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgWeightValue = nullableFloatAdapter.fromJson(reader)
        1 -> averagePbfValue = nullableFloatAdapter.fromJson(reader)
        // A missing key or a JSON null leaves detailList null, while an empty array gives an empty
        // list.
        2 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        3 -> lossWeightValue = nullableFloatAdapter.fromJson(reader)
        4 -> maxPbfValue = nullableFloatAdapter.fromJson(reader)
        5 -> maxWeightValue = nullableFloatAdapter.fromJson(reader)
        6 -> minPbfValue = nullableFloatAdapter.fromJson(reader)
        7 -> minWeightValue = nullableFloatAdapter.fromJson(reader)
      }
    }
    reader.endObject()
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
   * All eight properties are written in the fixed order above. Nulls reach the adapters, and
   * whether they show up in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: WeightMultiDayDataBean?) {
    if (value == null) {
      // A null bean is rejected. nullSafe() around this adapter writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgWeightValue")
    nullableFloatAdapter.toJson(writer, value.avgWeightValue)
    writer.name("averagePbfValue")
    nullableFloatAdapter.toJson(writer, value.averagePbfValue)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, value.detailList)
    writer.name("lossWeightValue")
    nullableFloatAdapter.toJson(writer, value.lossWeightValue)
    writer.name("maxPbfValue")
    nullableFloatAdapter.toJson(writer, value.maxPbfValue)
    writer.name("maxWeightValue")
    nullableFloatAdapter.toJson(writer, value.maxWeightValue)
    writer.name("minPbfValue")
    nullableFloatAdapter.toJson(writer, value.minPbfValue)
    writer.name("minWeightValue")
    nullableFloatAdapter.toJson(writer, value.minWeightValue)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("WeightMultiDayDataBean").append(')')
  }
}
