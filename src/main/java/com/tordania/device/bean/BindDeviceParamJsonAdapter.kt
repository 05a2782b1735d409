/*
 * Converts BindDeviceParam to and from JSON with Moshi. fromJson reads the object key by key
 * against a fixed options table and keeps each value in a local. It also tracks in an int mask
 * which parameters with defaults were seen, then builds the object with either the primary
 * constructor or a reflectively found defaults constructor. toJson writes the six properties back
 * under the same keys. The defaults constructor is looked up once and kept in a shared volatile
 * field.
 */
package com.tordania.device.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindDeviceParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindDeviceParam>() {
  /**
   * selectName returns indices in this order, and branches 0 to 5 below rely on it, so reordering
   * the names here would shift every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mac", "memberArchivesId",
      "userId", "connectionMode", "deviceModule")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Used for the three required strings; a null read through it is turned into an error at each
   * call site.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<BindDeviceParam>? = null

  override fun fromJson(reader: JsonReader): BindDeviceParam {
    // Each cleared bit marks a parameter with a default value that was read from the JSON
    var mask = -1
    var name: String? = null
    var mac: String? = null
    var memberArchivesId: String? = null
    var userId: String? = null
    var connectionMode: String? = null
    var deviceModule: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        // mac clears no bit, so whether it is present never affects which constructor is chosen.
        1 -> mac = nullableStringAdapter.fromJson(reader)
        2 -> {
          memberArchivesId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          userId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userId", "userId", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          connectionMode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("connectionMode", "connectionMode", reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          deviceModule = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deviceModule", "deviceModule", reader)
          mask = mask and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0, 2, 3, 4 and 5 from -1 gives -1 - (1+4+8+16+32) = -62. If only name is
    // missing, bit 0 stays set and mask is -61, which takes the defaults path. The casts below
    // hold because bits 3 to 5 are cleared only after a non-null read.
    if (mask == -62) {
      // Every parameter with a default value was present, so the primary constructor is enough
      return BindDeviceParam(
          name = name,
          mac = mac,
          memberArchivesId = memberArchivesId,
          userId = userId as String,
          connectionMode = connectionMode as String,
          deviceModule = deviceModule as String
      )
    }
    // Missing values fall back to their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<BindDeviceParam> = this.constructorRef
        ?: BindDeviceParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached for later calls; concurrent first calls may each look it up and store it.
          this.constructorRef = it
        }
    // mask tells the defaults constructor which parameters to replace with their defaults, and the
    // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
    return localConstructor.newInstance(
        name,
        mac,
        memberArchivesId,
        userId,
        connectionMode,
        deviceModule,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BindDeviceParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys match the names in options, so output read back by fromJson fills the same
    // parameters.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value_.mac)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("connectionMode")
    stringAdapter.toJson(writer, value_.connectionMode)
    writer.name("deviceModule")
    stringAdapter.toJson(writer, value_.deviceModule)
    writer.endObject()
  }

  override fun toString(): String {
    // 37 is the exact length of the result: 21 + 15 + 1 characters.
    return buildString(37) {
      append("GeneratedJsonAdapter(")
      append("BindDeviceParam")
      append(')')
    }
  }
}
