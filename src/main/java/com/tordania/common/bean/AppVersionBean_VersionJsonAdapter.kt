/*
 * Reads and writes AppVersionBean.Version, where description may be null but downloadUrl,
 * mandatory, number and version are required. fromJson fills one local per key while walking the
 * object. It throws at once if a required key holds JSON null, and after endObject it throws for
 * any required key that never appeared. One String adapter serves downloadUrl and version, and one
 * Int adapter serves mandatory and number. toJson writes all five keys in a fixed order.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppVersionBean_VersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppVersionBean.Version>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "downloadUrl",
      "mandatory", "number", "version")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val downloadUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "downloadUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mandatory")

  override fun fromJson(reader: JsonReader): AppVersionBean.Version {
    reader.beginObject()
    // The locals start as null, so after the loop a null means the key was absent; a key that
    // appears twice overwrites the earlier value.
    var _flag_0: String? = null
    var _flag_1: String? = null
    var _flag_2: Int? = null
    var _flag_3: Int? = null
    var _flag_4: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _flag_0 = descriptionAdapter.fromJson(reader)
        }
        1 -> {
          _flag_1 = downloadUrlAdapter.fromJson(reader)
          if (_flag_1 == null) {
            throw Util.unexpectedNull("downloadUrl", "downloadUrl", reader)
          }
        }
        2 -> {
          _flag_2 = intAdapter.fromJson(reader)
          if (_flag_2 == null) {
            throw Util.unexpectedNull("mandatory", "mandatory", reader)
          }
        }
        3 -> {
          _flag_3 = intAdapter.fromJson(reader)
          if (_flag_3 == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
        }
        4 -> {
          _flag_4 = downloadUrlAdapter.fromJson(reader)
          if (_flag_4 == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: {"downloadUrl":"u","mandatory":1,"number":3} gets past the first three checks with
    // _flag_4 still null, so it fails with a missing-property error that names version.
    if (_flag_1 == null) {
      throw Util.missingProperty("downloadUrl", "downloadUrl", reader)
    }
    if (_flag_2 == null) {
      throw Util.missingProperty("mandatory", "mandatory", reader)
    }
    if (_flag_3 == null) {
      throw Util.missingProperty("number", "number", reader)
    }
    if (_flag_4 == null) {
      throw Util.missingProperty("version", "version", reader)
    }
    return AppVersionBean.Version(
        _flag_0,
        _flag_1!!,
        _flag_2.toInt(),
        _flag_3.toInt(),
        _flag_4
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionBean.Version?) {
    // Null is refused here; a nullable Version can only be written through the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("downloadUrl")
    downloadUrlAdapter.toJson(writer, value_.downloadUrl)
    writer.name("mandatory")
    intAdapter.toJson(writer, value_.mandatory)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("version")
    downloadUrlAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AppVersionBean.Version").append(')')
  }
}
