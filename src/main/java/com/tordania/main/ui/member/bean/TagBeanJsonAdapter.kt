/*
 * Reads and writes TagBean as a JSON object with three string fields, all through one string
 * adapter from Moshi. fromJson records in a bitmask which fields appeared. If all of them did, it
 * calls the primary constructor; otherwise it uses the reflected Kotlin defaults constructor, so
 * absent fields take their declared defaults. toJson always writes all three fields.
 */
package com.tordania.main.ui.member.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class TagBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "memberId", "tagName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<TagBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"TagBean"})"

  override fun fromJson(reader: JsonReader): TagBean {
    var idValue: String? = null
    var memberIdValue: String? = null
    var tagNameValue: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0 for id; bits 1 and 2 stand for memberId and tagName.
          mask = mask and 1.inv()
        }
        1 -> {
          memberIdValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("memberId", "memberId", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          tagNameValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tagName", "tagName", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0, 1 and 2 cleared is -8, so this holds only when all three keys were read, and
    // the casts below cannot fail.
    if (mask == -8) {
      // Every parameter was present, so the primary constructor can be used directly.
      return TagBean(
          id = idValue as String,
          memberId = memberIdValue as String,
          tagName = tagNameValue as String
      )
    }
    // Let the synthetic defaults constructor fill in the missing values.
    val localConstructor: Constructor<TagBean> = this.constructorRef
        ?: TagBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits tell the constructor which parameters to replace with defaults. With only id read,
    // mask is -2, so memberId and tagName, passed as null, become empty strings.
    return localConstructor.newInstance(idValue, memberIdValue, tagNameValue, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: TagBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("tagName")
    stringAdapter.toJson(writer, value_.tagName)
    writer.endObject()
  }
}
