/*
 * Reads and writes a single ContentConfigBean.Config, whose key, serviceName and value are all
 * required non-null strings, and one String adapter handles all three. fromJson stores each known
 * key in a local and throws at once when one holds JSON null. After the object closes, it throws
 * for any key that never appeared; unrecognised keys are skipped together with their values.
 * toJson writes the three keys in declaration order.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentConfigBean_ConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentConfigBean.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "serviceName", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): ContentConfigBean.Config {
    reader.beginObject()
    var _flag_0: String? = null
    var _flag_1: String? = null
    var _flag_2: String? = null
    while (reader.hasNext()) {
      // The indices 0, 1 and 2 follow the order of the names passed to JsonReader.Options.of
      // above, so any change to that list means changing these branches.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _flag_0 = stringAdapter.fromJson(reader)
          if (_flag_0 == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        1 -> {
          _flag_1 = stringAdapter.fromJson(reader)
          if (_flag_1 == null) {
            throw Util.unexpectedNull("serviceName", "serviceName", reader)
          }
        }
        2 -> {
          _flag_2 = stringAdapter.fromJson(reader)
          if (_flag_2 == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so an entry missing both key and value reports key first.
    if (_flag_0 == null) {
      throw Util.missingProperty("key", "key", reader)
    }
    if (_flag_1 == null) {
      throw Util.missingProperty("serviceName", "serviceName", reader)
    }
    if (_flag_2 == null) {
      throw Util.missingProperty("value__", "value", reader)
    }
    // The !! operators cannot fail here because each local was checked just above.
    return ContentConfigBean.Config(
        _flag_0!!,
        _flag_1!!,
        _flag_2!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentConfigBean.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("serviceName")
    stringAdapter.toJson(writer, value_.serviceName)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ContentConfigBean.Config").append(')')
  }
}
