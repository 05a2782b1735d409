/*
 * Converts PushMessageBean to and from a JSON object with ten keys, reading each value through an
 * adapter for its type obtained from the supplied Moshi. fromJson records which keys appeared in a
 * bitmask. If every key was read, it calls the constructor with all values; if any was absent, it
 * calls a reflected constructor that takes the mask and fills the gaps with defaults. That
 * constructor is looked up once and cached in constructorRef, and toJson always writes all ten
 * keys in a fixed order.
 */
package com.tordania.common.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushMessageBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushMessageBean>() {
  /**
   * Position in this list is the index selectName returns, so the order must match the when
   * branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "title",
      "content", "icoUrl", "type", "read", "extJson", "createTime", "updateTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the boxed Integer type so its results fit the nullable read variable.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "read")

  private val extJsonAdapter: JsonAdapter<PushMessageBean.ExtJsonBean?> =
      moshi.adapter(PushMessageBean.ExtJsonBean::class.java, emptySet(), "extJson")

  /**
   * Holds the reflected constructor, which stays null until the first object that lacks some key
   * is read. It is volatile so a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<PushMessageBean>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PushMessageBean").append(')') }

  override fun fromJson(reader: JsonReader): PushMessageBean {
    var id: String? = null
    var userId: String? = null
    var title: String? = null
    var content: String? = null
    var icoUrl: String? = null
    var type: String? = null
    var read: Int? = null
    var extJson: PushMessageBean.ExtJsonBean? = null
    var createTime: String? = null
    var updateTime: String? = null
    // Starts with all 32 bits set, and bit n is cleared once key n of options is read, so a bit
    // still set marks an absent property.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options yields -1 and its value is skipped, so unknown keys are ignored, and
      // a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is kept
          // rather than replaced by a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          icoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          read = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          extJson = extJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          createTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          updateTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with only the low ten bits cleared, meaning all ten keys were present. For
    // example, JSON with just id and title leaves mask0 at 0xfffffffa, so the other branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      // Every defaulted property was read, so the constructor can be called directly
      return PushMessageBean(
        id = id,
        userId = userId,
        title = title,
        content = content,
        icoUrl = icoUrl,
        type = type,
        read = read,
        extJson = extJson,
        createTime = createTime,
        updateTime = updateTime
      )
    } else {
      // The synthetic constructor fills in defaults for the properties whose mask bit is still set
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PushMessageBean> = this.constructorRef ?:
          PushMessageBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, PushMessageBean.ExtJsonBean::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
      // Arguments follow the reflected parameter order: the ten values, then mask0 as the default
      // mask, then null in the marker slot.
      return localConstructor.newInstance(id, userId, title, content, icoUrl, type, read, extJson,
          createTime, updateTime, mask0, null)
    }
  }

  /**
   * Key names here are written literally rather than taken from options, so a renamed key must be
   * changed in both places.
   */
  override fun toJson(writer: JsonWriter, value_: PushMessageBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("icoUrl")
    stringAdapter.toJson(writer, value_.icoUrl)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("read")
    intAdapter.toJson(writer, value_.read)
    writer.name("extJson")
    extJsonAdapter.toJson(writer, value_.extJson)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
