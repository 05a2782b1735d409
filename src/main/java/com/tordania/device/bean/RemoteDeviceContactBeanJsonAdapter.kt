/*
 * Converts RemoteDeviceContactBean to and from a JSON object with five string keys: deviceId, id,
 * name, phone and tenantCode. fromJson reads the object once, matches each key against a fixed
 * option table and stores the value in a matching local, then builds the bean after the object
 * closes. toJson writes the same five keys in the same order. Both directions use one nullable
 * String adapter taken from the Moshi instance at construction.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteDeviceContactBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteDeviceContactBean>() {
  /**
   * A key's index is its position in this list, and the branches in fromJson rely on that. Adding
   * or reordering a name means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "id",
      "name", "phone", "tenantCode")

  /**
   * One adapter serves all five fields, since they share the type. It is nullable, so a JSON null
   * for any key gives a null field instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deviceId")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteDeviceContactBean").append(')')
  }

  /**
   * Keys absent from the input leave their local null, so an empty object {} yields a bean with
   * all five fields null. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): RemoteDeviceContactBean {
    var deviceId: String? = null
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var tenantCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> phone = nullableStringAdapter.fromJson(reader)
        4 -> tenantCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteDeviceContactBean(
        deviceId = deviceId,
        id = id,
        name = name,
        phone = phone,
        tenantCode = tenantCode
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteDeviceContactBean?) {
    if (value == null) {
      // A null bean is rejected here. A null field inside a bean still goes through writer.name,
      // and the writer's serializeNulls setting decides whether it appears as null or is dropped.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value.deviceId)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("tenantCode")
    nullableStringAdapter.toJson(writer, value.tenantCode)
    writer.endObject()
  }
}
