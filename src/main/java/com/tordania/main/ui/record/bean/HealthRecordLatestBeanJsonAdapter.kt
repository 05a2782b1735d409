/*
 * Reads and writes HealthRecordLatestBean as a JSON object with three keys. fromJson walks the
 * object once, matches each name against a fixed options table by position and hands the value to
 * a nested adapter; toJson writes all three keys in the same order. The checkup entry uses its own
 * adapter, while the hospitalization and outpatient entries share one adapter because they have
 * the same type.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

internal class HealthRecordLatestBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HealthRecordLatestBean>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, so the order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bodycheckInfoRecord",
      "hospitalizationRecord", "outpatientRecord")

  private val checkupRecordAdapter: JsonAdapter<HealthRecordLatestBean.CheckupRecord> =
      moshi.adapter(HealthRecordLatestBean.CheckupRecord::class.java, emptySet(), "checkupRecord")

  private val hospitalizationRecordAdapter: JsonAdapter<MedicalRecordBean> =
      moshi.adapter(MedicalRecordBean::class.java, emptySet(), "hospitalizationRecord")

  override fun fromJson(reader: JsonReader): HealthRecordLatestBean {
    reader.beginObject()
    var checkupRecord: HealthRecordLatestBean.CheckupRecord? = null
    var hospitalizationRecord: MedicalRecordBean? = null
    var outpatientRecord: MedicalRecordBean? = null
    // Keys can arrive in any order; a repeated key overwrites the earlier value, and a key never
    // seen leaves its field null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checkupRecord = checkupRecordAdapter.fromJson(reader)
        1 -> hospitalizationRecord = hospitalizationRecordAdapter.fromJson(reader)
        2 -> outpatientRecord = hospitalizationRecordAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HealthRecordLatestBean(
        checkupRecord = checkupRecord,
        hospitalizationRecord = hospitalizationRecord,
        outpatientRecord = outpatientRecord
    )
  }

  override fun toJson(writer: JsonWriter, value: HealthRecordLatestBean?) {
    // Null is refused here, so a nullable top-level value can only be written through the nullSafe
    // wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodycheckInfoRecord")
    checkupRecordAdapter.toJson(writer, value.checkupRecord)
    writer.name("hospitalizationRecord")
    hospitalizationRecordAdapter.toJson(writer, value.hospitalizationRecord)
    writer.name("outpatientRecord")
    hospitalizationRecordAdapter.toJson(writer, value.outpatientRecord)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HealthRecordLatestBean").append(')') }}
