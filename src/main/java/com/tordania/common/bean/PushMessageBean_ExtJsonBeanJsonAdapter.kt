/*
 * Converts PushMessageBean.ExtJsonBean to and from a JSON object with the keys action and bizJson.
 * fromJson clears one mask bit per key it reads. Unless both keys arrived, it builds the object
 * through a reflected defaulting constructor cached in constructorRef.
 */
package com.tordania.common.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushMessageBean_ExtJsonBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushMessageBean.ExtJsonBean>() {
  /**
   * Index 0 is action and index 1 is bizJson, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "bizJson")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "action")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bizJson")

  @Volatile
  private var constructorRef: Constructor<PushMessageBean.ExtJsonBean>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PushMessageBean.ExtJsonBean").append(')') }

  override fun fromJson(reader: JsonReader): PushMessageBean.ExtJsonBean {
    var action: Int? = null
    var bizJson: String? = null
    // Bit 0 stands for action and bit 1 for bizJson, so a bit still set after the loop means that
    // key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          action = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bizJson = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. For example, JSON with only action present gives
    // 0xfffffffe, so bizJson takes its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every defaulted property was read, so the constructor can be called directly
      return PushMessageBean.ExtJsonBean(
        action = action,
        bizJson = bizJson
      )
    } else {
      // The synthetic constructor fills in defaults for the properties whose mask bit is still set
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PushMessageBean.ExtJsonBean> = this.constructorRef ?:
          PushMessageBean.ExtJsonBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
      // Parameter order is action, bizJson, the mask, and null for the marker, matching the
      // getDeclaredConstructor lookup.
      return localConstructor.newInstance(action, bizJson, mask0, null)
    }
  }

  /**
   * Writes both keys on every call, action through intAdapter and bizJson through stringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: PushMessageBean.ExtJsonBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    intAdapter.toJson(writer, value_.action)
    writer.name("bizJson")
    stringAdapter.toJson(writer, value_.bizJson)
    writer.endObject()
  }
}
