/*
 * Maps the thirteen JSON keys of one Detail record to and from its constructor using Moshi's
 * streaming API. Four nullable adapters, one each for String, Int, Float and Long, are shared
 * across fields by type. fromJson starts every field as null, fills a field when its key appears,
 * and builds the Detail after the object closes. toJson writes every key in one fixed order. The
 * key table, the when branches and the adapter chosen for each field must stay aligned with the
 * Detail constructor.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeightRecordListBean_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<WeightRecordListBean.Detail>() {
  /**
   * A key's position here is the index that selectName returns: bfrLevelName is 0 and weightId is
   * 12. Inserting a key shifts every later index, and each of those branches in fromJson must
   * change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bfrLevelName", "bmi",
      "bmiLevelName", "bodyFatRate", "recordDate", "recordTime", "recordMode", "level", "remark",
      "source", "targetWeight", "weight", "weightId")

  /**
   * This one String adapter serves all four string fields, and the field name given here is only
   * used to label errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bfrLevelName")

  /**
   * javaObjectType asks for boxed Integer, so a JSON null becomes null rather than failing. A
   * fractional number such as 22.5 for bmi is rejected by the reader, not rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bmi")

  /**
   * Only weight is read as a Float; the other numeric fields are Int except weightId.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "weight")

  /**
   * weightId is read as a Long, so ids larger than the Int range still fit.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "weightId")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WeightRecordListBean.Detail").append(')') }

  /**
   * A key absent from the JSON leaves its field null, and a repeated key keeps the last value
   * read.
   */
  override fun fromJson(reader: JsonReader): WeightRecordListBean.Detail {
    var bfrLevelName: String? = null
    var bmi: Int? = null
    var bmiLevelName: String? = null
    var bodyFatRate: Int? = null
    var recordDate: String? = null
    var recordTime: String? = null
    var recordMode: Int? = null
    var level: Int? = null
    var remark: String? = null
    var source: Int? = null
    var targetWeight: Int? = null
    var weight: Float? = null
    var weightId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bfrLevelName = nullableStringAdapter.fromJson(reader)
        1 -> bmi = nullableIntAdapter.fromJson(reader)
        2 -> bmiLevelName = nullableStringAdapter.fromJson(reader)
        3 -> bodyFatRate = nullableIntAdapter.fromJson(reader)
        4 -> recordDate = nullableStringAdapter.fromJson(reader)
        5 -> recordTime = nullableStringAdapter.fromJson(reader)
        6 -> recordMode = nullableIntAdapter.fromJson(reader)
        7 -> level = nullableIntAdapter.fromJson(reader)
        8 -> remark = nullableStringAdapter.fromJson(reader)
        9 -> source = nullableIntAdapter.fromJson(reader)
        10 -> targetWeight = nullableIntAdapter.fromJson(reader)
        11 -> weight = nullableFloatAdapter.fromJson(reader)
        12 -> weightId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets unknown keys, including nested objects, pass
          // without affecting the known fields.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep this call correct even if the order of the Detail constructor
    // parameters changes.
    return WeightRecordListBean.Detail(
        bfrLevelName = bfrLevelName,
        bmi = bmi,
        bmiLevelName = bmiLevelName,
        bodyFatRate = bodyFatRate,
        recordDate = recordDate,
        recordTime = recordTime,
        recordMode = recordMode,
        level = level,
        remark = remark,
        source = source,
        targetWeight = targetWeight,
        weight = weight,
        weightId = weightId
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeightRecordListBean.Detail?) {
    if (value_ == null) {
      // A null Detail is rejected outright; individual null fields are passed on to the nullable
      // adapters.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as the options table, and null fields are written or
    // dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("bfrLevelName")
    nullableStringAdapter.toJson(writer, value_.bfrLevelName)
    writer.name("bmi")
    nullableIntAdapter.toJson(writer, value_.bmi)
    writer.name("bmiLevelName")
    nullableStringAdapter.toJson(writer, value_.bmiLevelName)
    writer.name("bodyFatRate")
    nullableIntAdapter.toJson(writer, value_.bodyFatRate)
    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, value_.recordDate)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value_.recordMode)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("source")
    nullableIntAdapter.toJson(writer, value_.source)
    writer.name("targetWeight")
    nullableIntAdapter.toJson(writer, value_.targetWeight)
    writer.name("weight")
    nullableFloatAdapter.toJson(writer, value_.weight)
    writer.name("weightId")
    nullableLongAdapter.toJson(writer, value_.weightId)
    writer.endObject()
  }
}
