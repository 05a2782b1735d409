/*
 * Converts between JSON objects and EcgDetailBean one key at a time. Two shared adapters do all
 * value conversion: one for nullable Int and one for nullable String. The options table maps each
 * key to an index, fromJson switches on that index to fill local variables, and it builds the bean
 * only after the closing brace is consumed. toJson writes the same nineteen keys in the same
 * order. Apart from the lookups made in the constructor, the adapter keeps no state between calls.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EcgDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EcgDetailBean>() {
  /**
   * Each name's position in this list is the index selectName returns, and the when branches below
   * rely on it: "hrv" is at index 8, so branch 8 fills hrv. Adding or reordering a name means
   * renumbering the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createBy", "createTime",
      "date", "deviceBrand", "deviceType", "ecgMoodValue", "ecgValue", "heartRate", "hrv", "id",
      "memberArchivesId", "memberId", "organizationId", "recordMode", "resultDesc", "source",
      "tenantCode", "updateBy", "updateTime")

  /**
   * The lookup uses the boxed Integer class so that null fits. This one instance serves every Int?
   * property, not only createBy.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "createBy")

  /**
   * This one instance serves every String? property in the same way, whatever field name the
   * lookup used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createTime")

  /**
   * Each local starts as null, so a key absent from the input leaves its property null.
   */
  override fun fromJson(reader: JsonReader): EcgDetailBean {
    var createBy: Int? = null
    var createTime: String? = null
    var date: String? = null
    var deviceBrand: Int? = null
    var deviceType: Int? = null
    var ecgMoodValue: Int? = null
    var ecgValue: String? = null
    var heartRate: Int? = null
    var hrv: Int? = null
    var id: String? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var organizationId: String? = null
    var recordMode: Int? = null
    var resultDesc: String? = null
    var source: Int? = null
    var tenantCode: String? = null
    var updateBy: Int? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in one object, each branch just reassigns its local, so the last
      // value wins.
      when (reader.selectName(options)) {
        0 -> createBy = nullableIntAdapter.fromJson(reader)
        1 -> createTime = nullableStringAdapter.fromJson(reader)
        2 -> date = nullableStringAdapter.fromJson(reader)
        3 -> deviceBrand = nullableIntAdapter.fromJson(reader)
        4 -> deviceType = nullableIntAdapter.fromJson(reader)
        5 -> ecgMoodValue = nullableIntAdapter.fromJson(reader)
        6 -> ecgValue = nullableStringAdapter.fromJson(reader)
        7 -> heartRate = nullableIntAdapter.fromJson(reader)
        8 -> hrv = nullableIntAdapter.fromJson(reader)
        9 -> id = nullableStringAdapter.fromJson(reader)
        10 -> memberArchivesId = nullableStringAdapter.fromJson(reader)
        11 -> memberId = nullableStringAdapter.fromJson(reader)
        12 -> organizationId = nullableStringAdapter.fromJson(reader)
        13 -> recordMode = nullableIntAdapter.fromJson(reader)
        14 -> resultDesc = nullableStringAdapter.fromJson(reader)
        15 -> source = nullableIntAdapter.fromJson(reader)
        16 -> tenantCode = nullableStringAdapter.fromJson(reader)
        17 -> updateBy = nullableIntAdapter.fromJson(reader)
        18 -> updateTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // selectName starts at the following key.
          reader.skipValue()
        }
      }
    }
    // The bean is built only after the object is fully consumed, so the reader is left just past
    // this object.
    reader.endObject()
    return EcgDetailBean(
        createBy = createBy,
        createTime = createTime,
        date = date,
        deviceBrand = deviceBrand,
        deviceType = deviceType,
        ecgMoodValue = ecgMoodValue,
        ecgValue = ecgValue,
        heartRate = heartRate,
        hrv = hrv,
        id = id,
        memberArchivesId = memberArchivesId,
        memberId = memberId,
        organizationId = organizationId,
        recordMode = recordMode,
        resultDesc = resultDesc,
        source = source,
        tenantCode = tenantCode,
        updateBy = updateBy,
        updateTime = updateTime
    )
  }

  override fun toJson(writer: JsonWriter, value_: EcgDetailBean?) {
    // A null bean is rejected outright. Null handling comes only from wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under its key, including null ones. Whether a null pair actually
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("createBy")
    nullableIntAdapter.toJson(writer, value_.createBy)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("deviceBrand")
    nullableIntAdapter.toJson(writer, value_.deviceBrand)
    writer.name("deviceType")
    nullableIntAdapter.toJson(writer, value_.deviceType)
    writer.name("ecgMoodValue")
    nullableIntAdapter.toJson(writer, value_.ecgMoodValue)
    writer.name("ecgValue")
    nullableStringAdapter.toJson(writer, value_.ecgValue)
    writer.name("heartRate")
    nullableIntAdapter.toJson(writer, value_.heartRate)
    writer.name("hrv")
    nullableIntAdapter.toJson(writer, value_.hrv)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberId")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("organizationId")
    nullableStringAdapter.toJson(writer, value_.organizationId)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value_.recordMode)
    writer.name("resultDesc")
    nullableStringAdapter.toJson(writer, value_.resultDesc)
    writer.name("source")
    nullableIntAdapter.toJson(writer, value_.source)
    writer.name("tenantCode")
    nullableStringAdapter.toJson(writer, value_.tenantCode)
    writer.name("updateBy")
    nullableIntAdapter.toJson(writer, value_.updateBy)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }

  /**
   * A capacity of 35 is exactly the output length: 21 characters for "GeneratedJsonAdapter(", 13
   * for "EcgDetailBean" and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EcgDetailBean").append(')')}
}
