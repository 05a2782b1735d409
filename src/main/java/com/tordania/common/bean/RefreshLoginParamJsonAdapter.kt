/*
 * Converts RefreshLoginParam to and from JSON. fromJson rejects a JSON null for any of the three
 * keys and tracks which keys are present in a bitmask. When any key is missing, it hands the mask
 * to a reflected constructor so RefreshLoginParam's declared defaults apply. toJson writes all
 * three keys.
 */
package com.tordania.common.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshLoginParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshLoginParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelType", "refreshToken", "userType")

  /**
   * This adapter is for the primitive int type, but fromJson still checks its result for null
   * before use.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java,
      emptySet(), "channelType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  @Volatile
  private var constructorRef: Constructor<RefreshLoginParam>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RefreshLoginParam").append(')') }

  override fun fromJson(reader: JsonReader): RefreshLoginParam {
    // The 0 is only a placeholder: if channelType is absent, bit 0 stays set and the constructor
    // replaces it with the declared default.
    var channelType: Int? = 0
    var refreshToken: String? = null
    var userType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          channelType = this.intAdapter.fromJson(reader)
          // A present key with a null value is an error here, unlike an absent key, which falls
          // back to a default.
          if (channelType == null) {
            throw Util.unexpectedNull("channelType",
                "channelType", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          refreshToken = this.stringAdapter.fromJson(reader)
          if (refreshToken == null) {
            throw Util.unexpectedNull("refreshToken",
                "refreshToken", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userType = this.stringAdapter.fromJson(reader)
          if (userType == null) {
            throw Util.unexpectedNull("userType", "userType",
                reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means the low three bits are all cleared, so every value below was read and
    // checked non-null.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every defaulted property was read, so the constructor can be called directly
      return RefreshLoginParam(
        channelType = channelType!!,
        refreshToken = refreshToken as String,
        userType = userType as String
      )
    } else {
      // The synthetic constructor fills in defaults for the properties whose mask bit is still set
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RefreshLoginParam> = this.constructorRef ?:
          RefreshLoginParam::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
      // For example, JSON with only refreshToken leaves mask0 at 0xfffffffd. Then 0 and null are
      // passed for channelType and userType, and the set bits 0 and 2 make the constructor use 3
      // and "member" instead.
      return localConstructor.newInstance(
          channelType,
          refreshToken,
          userType,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefreshLoginParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelType")
    this.intAdapter.toJson(writer, value_.channelType)
    writer.name("refreshToken")
    this.stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("userType")
    this.stringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }
}
