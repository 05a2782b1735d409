/*
 * Converts WeightDayDataBean to and from a JSON object using adapters that the constructor takes
 * once from the given Moshi and that both directions share. fromJson matches each key to its
 * position in options and passes the value to the adapter for that property's type. It gathers the
 * results in locals that all start as null and builds the bean only after the object closes.
 * toJson writes the same 25 properties back under their JSON keys, always in one fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class WeightDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeightDayDataBean>() {
  /**
   * selectName returns the position of a matched name in this list, so the when branches in
   * fromJson rely on this exact order, and inserting a name in the middle shifts every later
   * index. Entry 9, "lxWeightLabelList", is the JSON key for the weightLabelList property. toJson
   * writes that same key, so a round trip keeps the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("averagePbfValue",
      "averageWeightValue", "createTime", "initWeightValue", "latestLossWeightValue",
      "latestRecordTime", "latestWeightValue", "level", "lossWeightValue", "lxWeightLabelList",
      "pbfUnit", "pbfValue", "peopleId", "recordDate", "recordTime", "recordTimeStr", "tags",
      "weightCurrValue", "weightId", "weightRecords", "weightTargetValue", "weightUnit",
      "weightCurrentId", "latestWeightId", "mode")

  /**
   * One Float? adapter serves all nine float properties. The last argument only names a property
   * for Moshi's error messages.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "averagePbfValue")

  /**
   * Shared by the eleven string properties. Moshi's reader returns a JSON number here as its text,
   * so 12.5 arrives as "12.5".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createTime")

  /**
   * Used for level and mode. A number that is not whole, such as 1.5, makes the read fail instead
   * of being rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "level")

  /**
   * The List type is built at runtime because generic arguments are erased, and Moshi picks the
   * element adapter for WeightLabel from it.
   */
  private val nullableListOfWeightLabelAdapter: JsonAdapter<List<WeightDayDataBean.WeightLabel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WeightDayDataBean.WeightLabel::class.java), emptySet(), "weightLabelList")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "tags")

  private val nullableListOfWeightRecordAdapter: JsonAdapter<List<WeightDayDataBean.WeightRecord>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      WeightDayDataBean.WeightRecord::class.java), emptySet(), "weightRecords")

  /**
   * The reader must be positioned at an object, so a JSON null here fails in beginObject. Keys may
   * come in any order, a missing key leaves its property null, and a repeated key overwrites the
   * earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): WeightDayDataBean {
    reader.beginObject()
    var averagePbfValue: Float? = null
    var averageWeightValue: Float? = null
    var createTime: String? = null
    var initWeightValue: Float? = null
    var latestLossWeightValue: Float? = null
    var latestRecordTime: String? = null
    var latestWeightValue: Float? = null
    var level: Int? = null
    var lossWeightValue: Float? = null
    var weightLabelList: List<WeightDayDataBean.WeightLabel>? = null
    var pbfUnit: String? = null
    var pbfValue: Float? = null
    var peopleId: String? = null
    var recordDate: String? = null
    var recordTime: String? = null
    var recordTimeStr: String? = null
    var tags: List<String>? = null
    var weightCurrValue: Float? = null
    var weightId: String? = null
    var weightRecords: List<WeightDayDataBean.WeightRecord>? = null
    var weightTargetValue: Float? = null
    var weightUnit: String? = null
    var weightCurrentId: String? = null
    var latestWeightId: String? = null
    var mode: Int? = null
    while (reader.hasNext()) {
      // Yields the index of the matched name in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
        0 -> averagePbfValue = nullableFloatAdapter.fromJson(reader)
        1 -> averageWeightValue = nullableFloatAdapter.fromJson(reader)
        2 -> createTime = nullableStringAdapter.fromJson(reader)
        3 -> initWeightValue = nullableFloatAdapter.fromJson(reader)
        4 -> latestLossWeightValue = nullableFloatAdapter.fromJson(reader)
        5 -> latestRecordTime = nullableStringAdapter.fromJson(reader)
        6 -> latestWeightValue = nullableFloatAdapter.fromJson(reader)
        7 -> level = nullableIntAdapter.fromJson(reader)
        8 -> lossWeightValue = nullableFloatAdapter.fromJson(reader)
        // The JSON key lxWeightLabelList fills the weightLabelList property.
        9 -> weightLabelList = nullableListOfWeightLabelAdapter.fromJson(reader)
        10 -> pbfUnit = nullableStringAdapter.fromJson(reader)
        11 -> pbfValue = nullableFloatAdapter.fromJson(reader)
        12 -> peopleId = nullableStringAdapter.fromJson(reader)
        13 -> recordDate = nullableStringAdapter.fromJson(reader)
        14 -> recordTime = nullableStringAdapter.fromJson(reader)
        15 -> recordTimeStr = nullableStringAdapter.fromJson(reader)
        16 -> tags = nullableListOfStringAdapter.fromJson(reader)
        17 -> weightCurrValue = nullableFloatAdapter.fromJson(reader)
        18 -> weightId = nullableStringAdapter.fromJson(reader)
        19 -> weightRecords = nullableListOfWeightRecordAdapter.fromJson(reader)
        20 -> weightTargetValue = nullableFloatAdapter.fromJson(reader)
        21 -> weightUnit = nullableStringAdapter.fromJson(reader)
        22 -> weightCurrentId = nullableStringAdapter.fromJson(reader)
        23 -> latestWeightId = nullableStringAdapter.fromJson(reader)
        24 -> mode = nullableIntAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues at
    // the right token.
    reader.endObject()
    return WeightDayDataBean(
        averagePbfValue = averagePbfValue,
        averageWeightValue = averageWeightValue,
        createTime = createTime,
        initWeightValue = initWeightValue,
        latestLossWeightValue = latestLossWeightValue,
        latestRecordTime = latestRecordTime,
        latestWeightValue = latestWeightValue,
        level = level,
        lossWeightValue = lossWeightValue,
        weightLabelList = weightLabelList,
        pbfUnit = pbfUnit,
        pbfValue = pbfValue,
        peopleId = peopleId,
        recordDate = recordDate,
        recordTime = recordTime,
        recordTimeStr = recordTimeStr,
        tags = tags,
        weightCurrValue = weightCurrValue,
        weightId = weightId,
        weightRecords = weightRecords,
        weightTargetValue = weightTargetValue,
        weightUnit = weightUnit,
        weightCurrentId = weightCurrentId,
        latestWeightId = latestWeightId,
        mode = mode
    )
  }

  /**
   * Every property is written regardless of the key order fromJson saw. Null properties are passed
   * to the adapters too. Whether the name and a null then appear in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: WeightDayDataBean?) {
    if (value == null) {
      // A null bean is rejected here. Wrapping this adapter with nullSafe() makes it write JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averagePbfValue")
    nullableFloatAdapter.toJson(writer, value.averagePbfValue)
    writer.name("averageWeightValue")
    nullableFloatAdapter.toJson(writer, value.averageWeightValue)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value.createTime)
    writer.name("initWeightValue")
    nullableFloatAdapter.toJson(writer, value.initWeightValue)
    writer.name("latestLossWeightValue")
    nullableFloatAdapter.toJson(writer, value.latestLossWeightValue)
    writer.name("latestRecordTime")
    nullableStringAdapter.toJson(writer, value.latestRecordTime)
    writer.name("latestWeightValue")
    nullableFloatAdapter.toJson(writer, value.latestWeightValue)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("lossWeightValue")
    nullableFloatAdapter.toJson(writer, value.lossWeightValue)
    writer.name("lxWeightLabelList")
    nullableListOfWeightLabelAdapter.toJson(writer, value.weightLabelList)
    writer.name("pbfUnit")
    nullableStringAdapter.toJson(writer, value.pbfUnit)
    writer.name("pbfValue")
    nullableFloatAdapter.toJson(writer, value.pbfValue)
    writer.name("peopleId")
    nullableStringAdapter.toJson(writer, value.peopleId)
    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, value.recordDate)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value.recordTime)
    writer.name("recordTimeStr")
    nullableStringAdapter.toJson(writer, value.recordTimeStr)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("weightCurrValue")
    nullableFloatAdapter.toJson(writer, value.weightCurrValue)
    writer.name("weightId")
    nullableStringAdapter.toJson(writer, value.weightId)
    writer.name("weightRecords")
    nullableListOfWeightRecordAdapter.toJson(writer, value.weightRecords)
    writer.name("weightTargetValue")
    nullableFloatAdapter.toJson(writer, value.weightTargetValue)
    writer.name("weightUnit")
    nullableStringAdapter.toJson(writer, value.weightUnit)
    writer.name("weightCurrentId")
    nullableStringAdapter.toJson(writer, value.weightCurrentId)
    writer.name("latestWeightId")
    nullableStringAdapter.toJson(writer, value.latestWeightId)
    writer.name("mode")
    nullableIntAdapter.toJson(writer, value.mode)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 17 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("WeightDayDataBean").append(')')
  }
}
