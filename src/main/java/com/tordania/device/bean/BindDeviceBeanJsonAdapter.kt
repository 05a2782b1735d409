/*
 * Converts BindDeviceBean to and from a JSON object with Moshi. fromJson reads each key once,
 * matches it by position against options and keeps the value in a local; only after the object
 * closes does it build the bean. It fails if connection, deviceModule, id, mac or userId is
 * missing or null. toJson passes all fifteen properties to the writer in a fixed order. Both
 * directions share the adapters built once from the given Moshi.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BindDeviceBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindDeviceBean>() {
  /**
   * selectName returns the index of the matched key, and the branches in fromJson rely on these
   * positions, so inserting or reordering a key shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activationStatus", "bindStatus",
      "connection", "deliveryTime", "deviceModule", "deviceSn", "id", "mac", "memberArchivesId",
      "name", "organizationId", "tenantCode", "userId", "image", "devicePower")

  /**
   * Shared by every optional string key, so a JSON null there is stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "activationStatus")

  /**
   * Not nullable, so fromJson rejects a JSON null for connection at once.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "connection")

  /**
   * Used for deviceModule, id, mac and userId, where a null value is rejected.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceModule")

  /**
   * Uses the boxed Integer type so a JSON null for devicePower can be held.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "devicePower")

  override fun fromJson(reader: JsonReader): BindDeviceBean = with(reader) {
    // Each local starts null, so after the loop null on a required field means its key never
    // appeared; a repeated key overwrites the earlier value.
    var _activationStatus: String? = null
    var _bindStatus: String? = null
    var _connection: List<String>? = null
    var _deliveryTime: String? = null
    var _deviceModule: String? = null
    var _deviceSn: String? = null
    var _id: String? = null
    var _mac: String? = null
    var _memberArchivesId: String? = null
    var _name: String? = null
    var _organizationId: String? = null
    var _tenantCode: String? = null
    var _userId: String? = null
    var _image: String? = null
    var _devicePower: Int? = null
    beginObject()
    while (hasNext()) {
      // Returns -1 for any key not in options.
      when (selectName(options)) {
        0 -> _activationStatus = nullableStringAdapter.fromJson(this)
        1 -> _bindStatus = nullableStringAdapter.fromJson(this)
        // An explicit JSON null throws here with the reader's path, which is a different error
        // from the missing-key one raised when the bean is built.
        2 -> _connection = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
            "connection", "connection", this)
        3 -> _deliveryTime = nullableStringAdapter.fromJson(this)
        4 -> _deviceModule = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
            "deviceModule", "deviceModule", this)
        5 -> _deviceSn = nullableStringAdapter.fromJson(this)
        6 -> _id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        7 -> _mac = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("mac", "mac",
            this)
        8 -> _memberArchivesId = nullableStringAdapter.fromJson(this)
        9 -> _name = nullableStringAdapter.fromJson(this)
        10 -> _organizationId = nullableStringAdapter.fromJson(this)
        11 -> _tenantCode = nullableStringAdapter.fromJson(this)
        12 -> _userId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("userId", "userId", this)
        13 -> _image = nullableStringAdapter.fromJson(this)
        14 -> _devicePower = nullableIntAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next key.
          skipValue()
        }
      }
    }
    endObject()

    // Arguments are positional and must follow BindDeviceBean's parameter order; for example
    // {"id":"1","mac":"m","deviceModule":"d","connection":[]} throws missingProperty for userId.
    BindDeviceBean(_activationStatus, _bindStatus, _connection ?: throw Util.missingProperty(
        "connection", "connection", this), _deliveryTime, _deviceModule ?: throw
        Util.missingProperty("deviceModule", "deviceModule", this), _deviceSn, _id ?:
        throw Util.missingProperty("id", "id", this), _mac ?: throw Util.missingProperty(
        "mac", "mac", this), _memberArchivesId, _name, _organizationId, _tenantCode,
        _userId ?: throw Util.missingProperty("userId", "userId", this), _image,
        _devicePower)
  }

  /**
   * A null bean is rejected rather than written as JSON null; nullSafe wraps this adapter to allow
   * it.
   */
  override fun toJson(writer: JsonWriter, value_: BindDeviceBean?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activationStatus")
    nullableStringAdapter.toJson(writer, value_.activationStatus)
    writer.name("bindStatus")
    nullableStringAdapter.toJson(writer, value_.bindStatus)
    writer.name("connection")
    listOfStringAdapter.toJson(writer, value_.connection)
    writer.name("deliveryTime")
    nullableStringAdapter.toJson(writer, value_.deliveryTime)
    writer.name("deviceModule")
    stringAdapter.toJson(writer, value_.deviceModule)
    writer.name("deviceSn")
    nullableStringAdapter.toJson(writer, value_.deviceSn)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("mac")
    stringAdapter.toJson(writer, value_.mac)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("organizationId")
    nullableStringAdapter.toJson(writer, value_.organizationId)
    writer.name("tenantCode")
    nullableStringAdapter.toJson(writer, value_.tenantCode)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("devicePower")
    nullableIntAdapter.toJson(writer, value_.devicePower)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the
   * type name and 1 for the bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BindDeviceBean").append(')')
  }
}
