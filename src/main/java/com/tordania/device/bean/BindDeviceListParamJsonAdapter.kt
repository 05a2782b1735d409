/*
 * Reads and writes BindDeviceListParam as a JSON object with a single userId key. fromJson uses a
 * bit mask to record whether userId was present. If it was, the constructor is called directly. If
 * not, the default-argument constructor is called through reflection, so the class's own userId
 * default applies. That constructor is looked up once and cached in a volatile field.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BindDeviceListParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindDeviceListParam>() {
  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BindDeviceListParam>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  override fun fromJson(reader: JsonReader): BindDeviceListParam {
    var _userId: String? = null
    // Bit 0 is cleared once "userId" has been read; set bits select constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -2 has every bit set except bit 0, meaning userId was read; bit 0 clears only after a
    // non-null assignment, so the cast cannot fail.
    if (mask0 == -2) {
      return BindDeviceListParam(
      userId = _userId as String
      )
    }
    // Looks up the constructor that takes the parameters plus an Int mask and a marker argument.
    val localConstructor: Constructor<BindDeviceListParam> = this.constructorRef
        ?: BindDeviceListParam::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // With mask -1, bit 0 tells the constructor to ignore the passed null and use the default.
    return localConstructor.newInstance(_userId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: BindDeviceListParam?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BindDeviceListParam").append(')')
  }
}
