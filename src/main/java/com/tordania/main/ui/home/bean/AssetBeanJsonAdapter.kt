/*
 * Converts AssetBean to and from a JSON object. fromJson matches each key to an index in a fixed
 * option list and passes the value to a shared Double or Int adapter. It builds the bean only
 * after the object closes. toJson always writes all four keys in a fixed order. Both value
 * adapters are taken from the supplied Moshi instance when the adapter is built.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AssetBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetBean>() {
  /**
   * Index order must match the when branches in fromJson: 0 enterpriseCoin, 1 healthyCardNum, 2
   * points, 3 savings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enterpriseCoin", "healthyCardNum",
      "points", "savings")

  /**
   * One instance is shared by all three Double fields.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "enterpriseCoin")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "healthyCardNum")

  override fun fromJson(reader: JsonReader): AssetBean {
    var _reader = reader
    _reader.beginObject()
    // A key missing from the input leaves its local null, and nothing here rejects that.
    var enterpriseCoin: Double? = null
    var healthyCardNum: Int? = null
    var points: Double? = null
    var savings: Double? = null
    while (_reader.hasNext()) {
      // A key with no match returns -1, and its name and value are skipped so extra fields do not
      // stop parsing.
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> enterpriseCoin = doubleAdapter.fromJson(_reader)
        1 -> healthyCardNum = integerAdapter.fromJson(_reader)
        2 -> points = doubleAdapter.fromJson(_reader)
        3 -> savings = doubleAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    return AssetBean(
        enterpriseCoin = enterpriseCoin,
        healthyCardNum = healthyCardNum,
        points = points,
        savings = savings
    )
  }

  /**
   * A null bean throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, bean: AssetBean?) {
    if (bean == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enterpriseCoin")
    doubleAdapter.toJson(writer, bean.enterpriseCoin)
    writer.name("healthyCardNum")
    integerAdapter.toJson(writer, bean.healthyCardNum)
    writer.name("points")
    doubleAdapter.toJson(writer, bean.points)
    writer.name("savings")
    doubleAdapter.toJson(writer, bean.savings)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AssetBean").append(')') }
}
