/*
 * Converts HealthRecordLatestBean.CheckupRecord to and from a JSON object with six string keys.
 * fromJson reads names one at a time, maps each known name to a slot by its position in the
 * options table, and builds the record once the object closes; toJson emits the same six keys in
 * the same order. One string adapter serves all six fields.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

internal class HealthRecordLatestBean_CheckupRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HealthRecordLatestBean.CheckupRecord>() {
  /**
   * Positions 0 to 5 here pair with the when branches in fromJson; reordering one without the
   * other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bodycheckCheckTime", "name",
      "bodycheckPackageName", "bodycheckTime", "bodycheckTimeStr", "reportPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bodycheckCheckTime")

  override fun fromJson(reader: JsonReader): HealthRecordLatestBean.CheckupRecord {
    reader.beginObject()
    var bodycheckCheckTime: String? = null
    var name: String? = null
    var bodycheckPackageName: String? = null
    var bodycheckTime: String? = null
    var bodycheckTimeStr: String? = null
    var reportPath: String? = null
    // Missing keys stay null, and when a key repeats, the last value read is kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bodycheckCheckTime = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> bodycheckPackageName = stringAdapter.fromJson(reader)
        3 -> bodycheckTime = stringAdapter.fromJson(reader)
        4 -> bodycheckTimeStr = stringAdapter.fromJson(reader)
        5 -> reportPath = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject runs only after hasNext reports no more names, so the record is built from a fully
    // consumed object.
    reader.endObject()
    return HealthRecordLatestBean.CheckupRecord(
        bodycheckCheckTime = bodycheckCheckTime,
        name = name,
        bodycheckPackageName = bodycheckPackageName,
        bodycheckTime = bodycheckTime,
        bodycheckTimeStr = bodycheckTimeStr,
        reportPath = reportPath
    )
  }

  override fun toJson(writer: JsonWriter, value: HealthRecordLatestBean.CheckupRecord?) {
    // Null is refused here, so writing a missing checkup record goes through a nullSafe wrapper
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodycheckCheckTime")
    stringAdapter.toJson(writer, value.bodycheckCheckTime)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("bodycheckPackageName")
    stringAdapter.toJson(writer, value.bodycheckPackageName)
    writer.name("bodycheckTime")
    stringAdapter.toJson(writer, value.bodycheckTime)
    writer.name("bodycheckTimeStr")
    stringAdapter.toJson(writer, value.bodycheckTimeStr)
    writer.name("reportPath")
    stringAdapter.toJson(writer, value.reportPath)
    writer.endObject()
  }

  /**
   * The capacity 58 matches the length of the returned text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("HealthRecordLatestBean.CheckupRecord").append(')') }}
