/*
 * Converts ReportDetailsBean.Sport.Detail.DetailBo to and from a flat JSON object with five keys.
 * It reads matched keys into nullable locals and skips unknown ones, then constructs the object.
 * Writing emits every key in a fixed order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReportDetailsBean_Sport_Detail_DetailBoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Sport.Detail.DetailBo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "id", "speed",
      "startTime", "type")

  /**
   * This one Int adapter serves duration, id and type. The "duration" label is only the name given
   * to Moshi's lookup.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "speed")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Sport.Detail.DetailBo {
    reader.beginObject()
    var durationValue: Int? = null
    var idValue: Int? = null
    var speedValue: String? = null
    var startTimeValue: String? = null
    var typeValue: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value, so an unknown key that holds an object or an
          // array is passed over without breaking the read.
          reader.skipValue()
        }
        0 -> durationValue = intAdapter.fromJson(reader)
        1 -> idValue = intAdapter.fromJson(reader)
        2 -> speedValue = stringAdapter.fromJson(reader)
        3 -> startTimeValue = stringAdapter.fromJson(reader)
        4 -> typeValue = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReportDetailsBean.Sport.Detail.DetailBo(
        durationValue,
        idValue,
        speedValue,
        startTimeValue,
        typeValue
    )
  }

  /**
   * Only the outer value must be non-null. Its fields are handed to the shared adapters as they
   * are.
   */
  override fun toJson(writer: JsonWriter, bo: ReportDetailsBean.Sport.Detail.DetailBo?) {
    if (bo == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    intAdapter.toJson(writer, bo.duration)
    writer.name("id")
    intAdapter.toJson(writer, bo.id)
    writer.name("speed")
    stringAdapter.toJson(writer, bo.speed)
    writer.name("startTime")
    stringAdapter.toJson(writer, bo.startTime)
    writer.name("type")
    intAdapter.toJson(writer, bo.type)
    writer.endObject()
  }

  /**
   * 61 is the exact length: 21 for the prefix, 39 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ReportDetailsBean.Sport.Detail.DetailBo").append(')')
      }
}
