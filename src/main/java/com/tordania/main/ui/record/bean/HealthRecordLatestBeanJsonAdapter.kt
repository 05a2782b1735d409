package com.tordania.main.ui.record.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.zr4

internal class HealthRecordLatestBeanJsonAdapter(
  moshi: mx5
) : qq4<HealthRecordLatestBean>() {
  private val options: jr4.b = jr4.b.a("bodycheckInfoRecord",
      "hospitalizationRecord", "outpatientRecord")

  private val checkupRecordAdapter: qq4<HealthRecordLatestBean.CheckupRecord> =
      moshi.g(HealthRecordLatestBean.CheckupRecord::class.java, emptySet(), "checkupRecord")

  /**
   * Serves both record fields, since hospitalization and outpatient records share one type.
   */
  private val hospitalizationRecordAdapter: qq4<MedicalRecordBean> =
      moshi.g(MedicalRecordBean::class.java, emptySet(), "hospitalizationRecord")

  override fun c(reader: jr4): HealthRecordLatestBean {
    reader.b()
    var checkupRecord: HealthRecordLatestBean.CheckupRecord? = null
    var hospitalizationRecord: MedicalRecordBean? = null
    var outpatientRecord: MedicalRecordBean? = null
    while (reader.i()) {
      // Branch numbers follow the order of names in options; reordering that list means
      // renumbering here.
      when (reader.W(options)) {
        0 -> checkupRecord = checkupRecordAdapter.c(reader)
        1 -> hospitalizationRecord = hospitalizationRecordAdapter.c(reader)
        2 -> outpatientRecord = hospitalizationRecordAdapter.c(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
      }
    }
    reader.d()
    // A section absent from the input stays null; a repeated key keeps its last value.
    return HealthRecordLatestBean(
        checkupRecord = checkupRecord,
        hospitalizationRecord = hospitalizationRecord,
        outpatientRecord = outpatientRecord
    )
  }

  override fun n(writer: zr4, value: HealthRecordLatestBean?) {
    if (value == null) {
      // Null values are rejected; the message names the wrapper to use for nullable writes.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("bodycheckInfoRecord")
    checkupRecordAdapter.n(writer, value.checkupRecord)
    writer.B("hospitalizationRecord")
    hospitalizationRecordAdapter.n(writer, value.hospitalizationRecord)
    writer.B("outpatientRecord")
    hospitalizationRecordAdapter.n(writer, value.outpatientRecord)
    writer.i()
  }

  /**
   * Capacity 44 is 21 for the prefix, 22 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HealthRecordLatestBean").append(')') }}
