/*
 * Converts GetHomeBannerParam to and from JSON. fromJson keeps only the type key and throws if its
 * value is null or the key never appears. toJson writes an object with one key.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetHomeBannerParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetHomeBannerParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): GetHomeBannerParam {
    var _reader = reader
    _reader.beginObject()
    // This stays null until the key is seen, so a missing type can be detected after the loop.
    var type: Int? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        // A null result throws an unexpected-null error that names the field and the reader path.
        0 -> type = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type", "type", _reader)
      }
    }
    _reader.endObject()
    // For example, the input {} leaves type null, so missingProperty throws before any object is
    // built.
    return GetHomeBannerParam(
        type = type ?: throw Util.missingProperty("type", "type", _reader)
    )
  }

  /**
   * A null param throws, so callers that need null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, param: GetHomeBannerParam?) {
    if (param == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, param.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetHomeBannerParam").append(')') }
}
