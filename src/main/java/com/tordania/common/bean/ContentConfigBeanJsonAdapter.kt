/*
 * Maps ContentConfigBean to a JSON object whose single required key, configs, holds an array of
 * Config objects. The list adapter comes from Moshi for the parameterized type List<Config>, which
 * handles each element as a Config. fromJson skips unknown keys and fails if configs is absent or
 * null. toJson writes the list back under the same key.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentConfigBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ContentConfigBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configs")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class would lose to
   * erasure.
   */
  private val configsAdapter: JsonAdapter<List<ContentConfigBean.Config>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentConfigBean.Config::class.java), emptySet(), "configs")

  override fun fromJson(reader: JsonReader): ContentConfigBean {
    reader.beginObject()
    var _flag_0: List<ContentConfigBean.Config>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _flag_0 = configsAdapter.fromJson(reader)
          if (_flag_0 == null) {
            throw Util.unexpectedNull("configs", "configs", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: for {"other":1} the only key is skipped and _flag_0 stays null, so a
    // missing-property error is thrown.
    if (_flag_0 == null) {
      throw Util.missingProperty("configs", "configs", reader)
    }
    return ContentConfigBean(
        _flag_0!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentConfigBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configs")
    configsAdapter.toJson(writer, value_.configs)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContentConfigBean").append(')')
  }
}
