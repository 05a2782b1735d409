/*
 * Reads and writes ModifyVideoChatParam as JSON with Moshi. fromJson records which defaulted
 * properties appeared as cleared bits of mask0. When all three appeared, it calls the primary
 * constructor; otherwise it uses a reflectively found constructor that takes the mask and fills
 * the missing ones with their defaults. That constructor is cached in constructorRef after its
 * first lookup. toJson always writes all four names.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class ModifyVideoChatParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModifyVideoChatParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applyTime", "id",
      "applyStatus", "rejectReason")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "applyTime")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "applyStatus")

  /**
   * Volatile so that a constructor stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ModifyVideoChatParam>? = null

  override fun fromJson(reader: JsonReader): ModifyVideoChatParam {
    var applyTime: String? = null
    var id: String? = null
    var applyStatus: Int? = null
    var rejectReason: String? = null
    // Starts with every bit set; bits 0, 2 and 3 stand for applyTime, applyStatus and
    // rejectReason, and each is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          applyTime = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // id declares no default, so no bit is cleared, and an absent id reaches the constructor
        // as null.
        1 -> id = stringAdapter.fromJson(reader)
        2 -> {
          applyStatus = integerAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rejectReason = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All parameters with default values were read.
    if (mask0 == 0xfffffff2.toInt()) {
      return ModifyVideoChatParam(
          applyTime = applyTime,
          id = id,
          applyStatus = applyStatus,
          rejectReason = rejectReason
          )
    } else {
      // The parameter types must match exactly: the four properties in declaration order, an int
      // mask, then the marker class.
      val localConstructor: Constructor<ModifyVideoChatParam> = this.constructorRef ?:
          ModifyVideoChatParam::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Integer::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A set mask bit makes the constructor use the declared default for that parameter in place
      // of the passed null; the last null fills the marker slot.
      return localConstructor.newInstance(
          applyTime, 
          id,
          applyStatus, 
          rejectReason, 
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ModifyVideoChatParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applyTime")
    stringAdapter.toJson(writer, value_.applyTime)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("applyStatus")
    integerAdapter.toJson(writer, value_.applyStatus)
    writer.name("rejectReason")
    stringAdapter.toJson(writer, value_.rejectReason)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ModifyVideoChatParam").append(')')
  }
}
