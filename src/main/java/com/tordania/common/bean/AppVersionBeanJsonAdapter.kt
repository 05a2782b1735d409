/*
 * Converts AppVersionBean to and from a JSON object with the keys isMandatory and
 * appVersionResDto, passing each value to an adapter obtained from the Moshi instance. Names are
 * matched against a prebuilt options table, so key order in the JSON does not matter and unknown
 * keys are dropped. Neither field is required: a key that never appears leaves its property null.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppVersionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isMandatory", "appVersionResDto")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMandatory")

  private val versionAdapter: JsonAdapter<AppVersionBean.Version?> =
      moshi.adapter(AppVersionBean.Version::class.java, emptySet(), "version")

  override fun fromJson(reader: JsonReader): AppVersionBean {
    reader.beginObject()
    var _flag_0: Boolean? = null
    var _flag_1: AppVersionBean.Version? = null
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, 0 or 1, or -1 when the name is not in
      // the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _flag_0 = booleanAdapter.fromJson(reader)
        }
        1 -> {
          _flag_1 = versionAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return AppVersionBean(
        _flag_0,
        _flag_1
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionBean?) {
    // A null top-level value is rejected rather than written as JSON null; wrapping the adapter
    // with nullSafe() is how nullable values get written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isMandatory")
    booleanAdapter.toJson(writer, value_.isMandatory)
    writer.name("appVersionResDto")
    versionAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppVersionBean").append(')')
  }
}
