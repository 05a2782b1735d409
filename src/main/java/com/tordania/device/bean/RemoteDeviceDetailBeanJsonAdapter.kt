/*
 * Converts RemoteDeviceDetailBean to and from a JSON object with twenty keys. Nineteen of them are
 * strings, and devicePower is an integer. fromJson walks the object once and routes each
 * recognised key through an index table to a local variable, skipping unknown keys. It then passes
 * every local to the bean's constructor. toJson emits the twenty keys in the same order as the
 * table. Two adapters taken from Moshi at construction carry the values, one nullable String
 * adapter and one nullable Int adapter, and both directions share them.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteDeviceDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteDeviceDetailBean>() {
  /**
   * The twenty names map to indexes 0 through 19 in this order. The when in fromJson dispatches on
   * those numbers, so any change here must be matched there. Index 5, devicePower, is the only
   * non-string entry.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activationStatus",
      "activationTime", "bindStatus", "deliveryTime", "deviceModule", "devicePower", "deviceSn",
      "deviceType", "expirationTime", "id", "image", "loginStatus", "mac", "memberArchivesId",
      "name", "organizationId", "sn", "tenantCode", "userId", "updateTime")

  /**
   * Shared by all nineteen string fields. Because it is nullable, a JSON null leaves that field
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "activationStatus")

  /**
   * javaObjectType asks for the boxed Integer type, so the adapter can return null. A JSON null or
   * a missing devicePower key leaves the field null, while a number such as 87 becomes 87.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "devicePower")

  /**
   * Returns a fixed label naming the bean type, useful when adapters appear in logs or error
   * messages.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemoteDeviceDetailBean").append(')')
  }

  /**
   * Every local starts as null and changes only when its key is read. A missing key therefore
   * yields null, and for a duplicated key the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): RemoteDeviceDetailBean {
    var activationStatus: String? = null
    var activationTime: String? = null
    var bindStatus: String? = null
    var deliveryTime: String? = null
    var deviceModule: String? = null
    var devicePower: Int? = null
    var deviceSn: String? = null
    var deviceType: String? = null
    var expirationTime: String? = null
    var id: String? = null
    var image: String? = null
    var loginStatus: String? = null
    var mac: String? = null
    var memberArchivesId: String? = null
    var name: String? = null
    var organizationId: String? = null
    var sn: String? = null
    var tenantCode: String? = null
    var userId: String? = null
    var updateTime: String? = null

    reader.beginObject()
    // selectName returns the index of a known key or -1 for anything else. The -1 branch must
    // consume both the name and its value, or the reader would stay stuck on that entry.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activationStatus = nullableStringAdapter.fromJson(reader)
        1 -> activationTime = nullableStringAdapter.fromJson(reader)
        2 -> bindStatus = nullableStringAdapter.fromJson(reader)
        3 -> deliveryTime = nullableStringAdapter.fromJson(reader)
        4 -> deviceModule = nullableStringAdapter.fromJson(reader)
        // The only field read with the Int adapter. A value of another JSON kind fails here rather
        // than being stored as text.
        5 -> devicePower = nullableIntAdapter.fromJson(reader)
        6 -> deviceSn = nullableStringAdapter.fromJson(reader)
        7 -> deviceType = nullableStringAdapter.fromJson(reader)
        8 -> expirationTime = nullableStringAdapter.fromJson(reader)
        9 -> id = nullableStringAdapter.fromJson(reader)
        10 -> image = nullableStringAdapter.fromJson(reader)
        11 -> loginStatus = nullableStringAdapter.fromJson(reader)
        12 -> mac = nullableStringAdapter.fromJson(reader)
        13 -> memberArchivesId = nullableStringAdapter.fromJson(reader)
        14 -> name = nullableStringAdapter.fromJson(reader)
        15 -> organizationId = nullableStringAdapter.fromJson(reader)
        16 -> sn = nullableStringAdapter.fromJson(reader)
        17 -> tenantCode = nullableStringAdapter.fromJson(reader)
        18 -> userId = nullableStringAdapter.fromJson(reader)
        19 -> updateTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Runs only after hasNext reports no more entries, so the closing brace is the next token.
    reader.endObject()
    // All twenty constructor parameters accept null, so a sparse or empty object still produces a
    // bean.
    return RemoteDeviceDetailBean(
        activationStatus = activationStatus,
        activationTime = activationTime,
        bindStatus = bindStatus,
        deliveryTime = deliveryTime,
        deviceModule = deviceModule,
        devicePower = devicePower,
        deviceSn = deviceSn,
        deviceType = deviceType,
        expirationTime = expirationTime,
        id = id,
        image = image,
        loginStatus = loginStatus,
        mac = mac,
        memberArchivesId = memberArchivesId,
        name = name,
        organizationId = organizationId,
        sn = sn,
        tenantCode = tenantCode,
        userId = userId,
        updateTime = updateTime
    )
  }

  /**
   * Writes all twenty keys in the order of the options table. Null fields go through the same
   * adapters, and the writer's serializeNulls setting decides whether they appear as null or are
   * dropped.
   */
  override fun toJson(writer: JsonWriter, value: RemoteDeviceDetailBean?) {
    if (value == null) {
      // A null bean is rejected outright.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activationStatus")
    nullableStringAdapter.toJson(writer, value.activationStatus)
    writer.name("activationTime")
    nullableStringAdapter.toJson(writer, value.activationTime)
    writer.name("bindStatus")
    nullableStringAdapter.toJson(writer, value.bindStatus)
    writer.name("deliveryTime")
    nullableStringAdapter.toJson(writer, value.deliveryTime)
    writer.name("deviceModule")
    nullableStringAdapter.toJson(writer, value.deviceModule)
    writer.name("devicePower")
    // Written through the Int adapter, so devicePower is emitted as a JSON number, not a quoted
    // string.
    nullableIntAdapter.toJson(writer, value.devicePower)
    writer.name("deviceSn")
    nullableStringAdapter.toJson(writer, value.deviceSn)
    writer.name("deviceType")
    nullableStringAdapter.toJson(writer, value.deviceType)
    writer.name("expirationTime")
    nullableStringAdapter.toJson(writer, value.expirationTime)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("loginStatus")
    nullableStringAdapter.toJson(writer, value.loginStatus)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value.mac)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value.memberArchivesId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("organizationId")
    nullableStringAdapter.toJson(writer, value.organizationId)
    writer.name("sn")
    nullableStringAdapter.toJson(writer, value.sn)
    writer.name("tenantCode")
    nullableStringAdapter.toJson(writer, value.tenantCode)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }
}
