/*
 * Converts RegisterPushParam to and from JSON. Since no defaults are declared, fromJson keeps each
 * key in a local variable and calls the constructor directly, with no mask or reflection. Four
 * keys are required and non-null, while token may be null or absent.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPushParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPushParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelCode", "imei", "token",
      "userId", "phone")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "channelCode")

  /**
   * Same String adapter lookup as stringAdapter, kept separate because token is the only key whose
   * null is passed through.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RegisterPushParam").append(')') }

  override fun fromJson(reader: JsonReader): RegisterPushParam {
    var channelCode: String? = null
    var imei: String? = null
    var token: String? = null
    var userId: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required key throws unexpectedNull at once, and a repeated
        // key overwrites the earlier value.
        0 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode",
            "channelCode", reader)
        1 -> imei = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imei", "imei", reader)
        // A null token and an absent token both end up as null.
        2 -> token = nullableStringAdapter.fromJson(reader)
        3 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty, after the whole object has been
    // consumed.
    return RegisterPushParam(
      channelCode = channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
      imei = imei ?: throw Util.missingProperty("imei", "imei", reader),
      token = token,
      userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
      phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  /**
   * Writes all five keys in declaration order, with token going through nullableStringAdapter
   * since it may be null.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterPushParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelCode")
    stringAdapter.toJson(writer, value_.channelCode)
    writer.name("imei")
    stringAdapter.toJson(writer, value_.imei)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
