/*
 * Converts ReportDetailsBean.Stress to and from a JSON object with six keys. hrvList holds a list
 * of Stress.Hrv entries, and Moshi resolves the list's element adapter. fromJson fills nullable
 * locals by their index in the options table and constructs the object after the closing brace.
 * toJson writes the six keys in the table's order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReportDetailsBean_StressJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Stress>() {
  /**
   * The indices follow this order: "hrvList" is 2 and "startDay" is 5. The when branches in
   * fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgStress", "endDay", "hrvList",
      "maxStress", "minStress", "startDay")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "avgStress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "endDay")

  /**
   * The parameterized List<Stress.Hrv> type lets Moshi pick an adapter for each element of the
   * nested array.
   */
  private val hrvListAdapter: JsonAdapter<List<ReportDetailsBean.Stress.Hrv>> =
      moshi.adapter<List<ReportDetailsBean.Stress.Hrv>>(Types.newParameterizedType(List::class.java,
      ReportDetailsBean.Stress.Hrv::class.java), emptySet(), "hrvList")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Stress {
    reader.beginObject()
    // Each local stays null unless its key appears, and a duplicate key overwrites the earlier
    // value.
    var avgStressAlias: Int? = null
    var endDayAlias: String? = null
    var hrvListAlais: List<ReportDetailsBean.Stress.Hrv>? = null
    var maxStressAlias: Int? = null
    var minStressAlias: Int? = null
    var startDayAlias: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgStressAlias = intAdapter.fromJson(reader)
        1 -> endDayAlias = stringAdapter.fromJson(reader)
        2 -> hrvListAlais = hrvListAdapter.fromJson(reader)
        3 -> maxStressAlias = intAdapter.fromJson(reader)
        4 -> minStressAlias = intAdapter.fromJson(reader)
        5 -> startDayAlias = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReportDetailsBean.Stress(
        avgStressAlias,
        endDayAlias,
        hrvListAlais,
        maxStressAlias,
        minStressAlias,
        startDayAlias
    )
  }

  /**
   * A null value throws here, before anything is written, so a nullable value needs a null-safe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Stress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgStress")
    intAdapter.toJson(writer, value_.avgStress)
    writer.name("endDay")
    stringAdapter.toJson(writer, value_.endDay)
    writer.name("hrvList")
    hrvListAdapter.toJson(writer, value_.hrvList)
    writer.name("maxStress")
    intAdapter.toJson(writer, value_.maxStress)
    writer.name("minStress")
    intAdapter.toJson(writer, value_.minStress)
    writer.name("startDay")
    stringAdapter.toJson(writer, value_.startDay)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ReportDetailsBean.Stress").append(')') }
}
