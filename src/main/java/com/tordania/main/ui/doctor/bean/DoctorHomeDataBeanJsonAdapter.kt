/*
 * Reads and writes DoctorHomeDataBean through Moshi's streaming API. fromJson collects six
 * optional fields from one JSON object, and toJson writes them back under the same names in a
 * fixed order. Two delegate adapters are built once from the Moshi instance and reused on every
 * call. One handles the two warning lists and the other the four counters.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * className: com.tordania.main.ui.doctor.bean.DoctorHomeDataBeanJsonAdapter
 * packageName: com.tordania.main.ui.doctor.bean
 * ```
 */
class DoctorHomeDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DoctorHomeDataBean>() {
  /**
   * Positions 0 to 5 here are the branch numbers in fromJson, so reordering one without the other
   * would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alarmList", "electricFence",
      "healthAlarm", "sosAlarm", "sosList", "videoApply")

  /**
   * The parameterized List<WarningRecordBean> type makes Moshi decode each element with the
   * adapter it resolves for WarningRecordBean; alarmList and sosList share this one instance.
   */
  private val nullableListOfWarningRecordBeanAdapter: JsonAdapter<List<WarningRecordBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WarningRecordBean::class.java),
      emptySet(), "alarmList")

  /**
   * javaObjectType gives the boxed Integer type, so a JSON null decodes to null instead of failing
   * as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "electricFence")

  /**
   * Capacity 40: 21 for the prefix, 18 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DoctorHomeDataBean").append(')')
  }

  override fun fromJson(reader: JsonReader): DoctorHomeDataBean {
    reader.beginObject()
    var alarmList: List<WarningRecordBean>? = null
    var electricFence: Int? = null
    var healthAlarm: Int? = null
    var sosAlarm: Int? = null
    var sosList: List<WarningRecordBean>? = null
    var videoApply: Int? = null
    // Keys absent from the object leave their field null, and unmatched keys are skipped with
    // their values so reading continues.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> alarmList = nullableListOfWarningRecordBeanAdapter.fromJson(reader)
        1 -> electricFence = nullableIntAdapter.fromJson(reader)
        2 -> healthAlarm = nullableIntAdapter.fromJson(reader)
        3 -> sosAlarm = nullableIntAdapter.fromJson(reader)
        4 -> sosList = nullableListOfWarningRecordBeanAdapter.fromJson(reader)
        5 -> videoApply = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DoctorHomeDataBean(
        alarmList = alarmList,
        electricFence = electricFence,
        healthAlarm = healthAlarm,
        sosAlarm = sosAlarm,
        sosList = sosList,
        videoApply = videoApply
    )
  }

  override fun toJson(writer: JsonWriter, value_: DoctorHomeDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order written here is fixed and does not depend on the order in which the fields
    // were read.
    writer.beginObject()
    writer.name("alarmList")
    nullableListOfWarningRecordBeanAdapter.toJson(writer, value_.alarmList)
    writer.name("electricFence")
    nullableIntAdapter.toJson(writer, value_.electricFence)
    writer.name("healthAlarm")
    nullableIntAdapter.toJson(writer, value_.healthAlarm)
    writer.name("sosAlarm")
    nullableIntAdapter.toJson(writer, value_.sosAlarm)
    writer.name("sosList")
    nullableListOfWarningRecordBeanAdapter.toJson(writer, value_.sosList)
    writer.name("videoApply")
    nullableIntAdapter.toJson(writer, value_.videoApply)
    writer.endObject()
  }
}
