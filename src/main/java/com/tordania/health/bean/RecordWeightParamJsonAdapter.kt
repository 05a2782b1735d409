/*
 * Reads and writes RecordWeightParam as JSON. fromJson matches each key against a fixed name table
 * and passes the value to one of three nullable delegate adapters, one for each field type. toJson
 * writes all eight keys in the same order. The delegates are built once from the Moshi instance
 * and shared by both directions.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RecordWeightParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecordWeightParam>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for
   * currentWeight through 7 for source, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentWeight",
      "memberArchivesId",
      "memberId",
      "organizationId",
      "recordMode",
      "recordTime",
      "remark",
      "source")

  /**
   * javaObjectType asks for the boxed Float adapter, so a JSON null reads as a Kotlin null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "currentWeight")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "memberArchivesId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "recordMode")

  public override fun fromJson(reader: JsonReader): RecordWeightParam {
    // Each local starts as null, so a missing key leaves its property null. If a key appears
    // twice, the later value wins.
    var currentWeight: Float? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var organizationId: String? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var remark: String? = null
    var source: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentWeight = nullableFloatAdapter.fromJson(reader)
        1 -> memberArchivesId = nullableStringAdapter.fromJson(reader)
        2 -> memberId = nullableStringAdapter.fromJson(reader)
        3 -> organizationId = nullableStringAdapter.fromJson(reader)
        4 -> recordMode = nullableIntAdapter.fromJson(reader)
        5 -> recordTime = nullableStringAdapter.fromJson(reader)
        6 -> remark = nullableStringAdapter.fromJson(reader)
        7 -> source = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the reader is left at the next key.
          reader.skipValue()
        }
      }
    }
    // Nothing checks for required fields, so an empty object {} yields an instance with all eight
    // properties null.
    reader.endObject()
    return RecordWeightParam(
        currentWeight = currentWeight,
        memberArchivesId = memberArchivesId,
        memberId = memberId,
        organizationId = organizationId,
        recordMode = recordMode,
        recordTime = recordTime,
        remark = remark,
        source = source
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RecordWeightParam?) {
    // A null at the top level is rejected here. nullSafe() handles null before this method is
    // called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether those nulls appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("currentWeight")
    nullableFloatAdapter.toJson(writer, value_.currentWeight)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberId")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("organizationId")
    nullableStringAdapter.toJson(writer, value_.organizationId)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value_.recordMode)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("source")
    nullableIntAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  /**
   * The capacity is 39, because 21 + 17 + 1 characters make up the string
   * GeneratedJsonAdapter(RecordWeightParam).
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RecordWeightParam").append(')') }
}
