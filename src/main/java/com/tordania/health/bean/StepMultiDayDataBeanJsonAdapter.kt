/*
 * Converts StepMultiDayDataBean to and from a JSON object with Moshi, handing each property to a
 * shared nullable adapter for its type. fromJson accepts keys in any order through the options
 * table and builds the bean when the object ends, while toJson writes all seven keys in a fixed
 * order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StepMultiDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepMultiDayDataBean>() {
  /**
   * Positions in this list are the indices the when in fromJson matches on, so reordering or
   * inserting a name means shifting those branches too; for example, "detailList" selects 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("averageStep", "totalStep",
      "detailList", "maxStep", "reachCount", "totalCalorie", "totalDistance")

  /**
   * Requested under averageStep but reused for all four Int properties; a non-integral number such
   * as 12.5 makes it throw rather than round.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "averageStep")

  /**
   * The element adapter for Detail comes from the same Moshi instance this adapter was built with.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<StepMultiDayDataBean.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StepMultiDayDataBean.Detail::class.java), emptySet(), "detailList")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalCalorie")

  override fun fromJson(reader: JsonReader): StepMultiDayDataBean {
    reader.beginObject()
    var averageStep: Int? = null
    var totalStep: Int? = null
    var detailList: List<StepMultiDayDataBean.Detail>? = null
    var maxStep: Int? = null
    var reachCount: Int? = null
    var totalCalorie: Double? = null
    var totalDistance: Double? = null
    while (reader.hasNext()) {
      // A key absent from the JSON leaves its variable null, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> averageStep = nullableIntAdapter.fromJson(reader)
        1 -> totalStep = nullableIntAdapter.fromJson(reader)
        2 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        3 -> maxStep = nullableIntAdapter.fromJson(reader)
        4 -> reachCount = nullableIntAdapter.fromJson(reader)
        5 -> totalCalorie = nullableDoubleAdapter.fromJson(reader)
        6 -> totalDistance = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepMultiDayDataBean(
        averageStep = averageStep,
        totalStep = totalStep,
        detailList = detailList,
        maxStep = maxStep,
        reachCount = reachCount,
        totalCalorie = totalCalorie,
        totalDistance = totalDistance
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepMultiDayDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even for null properties; whether those nulls appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("averageStep")
    nullableIntAdapter.toJson(writer, value_.averageStep)
    writer.name("totalStep")
    nullableIntAdapter.toJson(writer, value_.totalStep)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, value_.detailList)
    writer.name("maxStep")
    nullableIntAdapter.toJson(writer, value_.maxStep)
    writer.name("reachCount")
    nullableIntAdapter.toJson(writer, value_.reachCount)
    writer.name("totalCalorie")
    nullableDoubleAdapter.toJson(writer, value_.totalCalorie)
    writer.name("totalDistance")
    nullableDoubleAdapter.toJson(writer, value_.totalDistance)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StepMultiDayDataBean").append(')') }
}
