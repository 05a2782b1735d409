package com.tordania.main.ui.record.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.zr4

internal class HealthRecordLatestBean_CheckupRecordJsonAdapter(
  moshi: mx5
) : qq4<HealthRecordLatestBean.CheckupRecord>() {
  private val options: jr4.b = jr4.b.a("bodycheckCheckTime", "name",
      "bodycheckPackageName", "bodycheckTime", "bodycheckTimeStr", "reportPath")

  /**
   * One adapter serves all six fields because every field is a String.
   */
  private val stringAdapter: qq4<String> = moshi.g(String::class.java, emptySet(),
      "bodycheckCheckTime")

  override fun c(reader: jr4): HealthRecordLatestBean.CheckupRecord {
    reader.b()
    var bodycheckCheckTime: String? = null
    var name: String? = null
    var bodycheckPackageName: String? = null
    var bodycheckTime: String? = null
    var bodycheckTimeStr: String? = null
    var reportPath: String? = null
    while (reader.i()) {
      // Indexes 0 to 5 follow the order of names in options, so both must change together.
      when (reader.W(options)) {
        0 -> bodycheckCheckTime = stringAdapter.c(reader)
        1 -> name = stringAdapter.c(reader)
        2 -> bodycheckPackageName = stringAdapter.c(reader)
        3 -> bodycheckTime = stringAdapter.c(reader)
        4 -> bodycheckTimeStr = stringAdapter.c(reader)
        5 -> reportPath = stringAdapter.c(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
      }
    }
    reader.d()
    // Fields whose keys never appear stay null; a duplicated key keeps its last value.
    return HealthRecordLatestBean.CheckupRecord(
        bodycheckCheckTime = bodycheckCheckTime,
        name = name,
        bodycheckPackageName = bodycheckPackageName,
        bodycheckTime = bodycheckTime,
        bodycheckTimeStr = bodycheckTimeStr,
        reportPath = reportPath
    )
  }

  override fun n(writer: zr4, value: HealthRecordLatestBean.CheckupRecord?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and null fields are still passed to the string
    // adapter.
    writer.c()
    writer.B("bodycheckCheckTime")
    stringAdapter.n(writer, value.bodycheckCheckTime)
    writer.B("name")
    stringAdapter.n(writer, value.name)
    writer.B("bodycheckPackageName")
    stringAdapter.n(writer, value.bodycheckPackageName)
    writer.B("bodycheckTime")
    stringAdapter.n(writer, value.bodycheckTime)
    writer.B("bodycheckTimeStr")
    stringAdapter.n(writer, value.bodycheckTimeStr)
    writer.B("reportPath")
    stringAdapter.n(writer, value.reportPath)
    writer.i()
  }

  /**
   * Capacity 58 is 21 for the prefix, 36 for the nested class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("HealthRecordLatestBean.CheckupRecord").append(')') }}
