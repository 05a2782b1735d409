package com.tordania.main.ui.home.bean

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.y1a

class GetHomeBannerParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetHomeBannerParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): GetHomeBannerParam {
    var _reader = reader
    _reader.b()
    var type: Int? = null
    while (_reader.i()) {
      when (_reader.W(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.f0()
          _reader.h0()
        }
        // An explicit JSON null for type throws here instead of being stored.
        0 -> type = intAdapter.fromJson(_reader) ?: throw y1a.B("type", "type", _reader)
      }
    }
    _reader.d()
    return GetHomeBannerParam(
        type = type ?: throw y1a.s("type", "type", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, param: GetHomeBannerParam?) {
    if (param == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("type")
    intAdapter.toJson(writer, param.type)
    writer.i()
  }

  /**
   * Capacity 40 = 21 + 18 + 1, the exact length of "GeneratedJsonAdapter(GetHomeBannerParam)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetHomeBannerParam").append(')') }
}
