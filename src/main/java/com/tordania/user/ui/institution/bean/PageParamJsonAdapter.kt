/*
 * Reads and writes PageParam as a JSON object with the integer keys current and size. fromJson
 * takes both keys in any order, skips unknown keys, and fails if either value is null or missing.
 * toJson always writes current, then size.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current", "size")

  /**
   * One Int adapter serves both fields, because they share a type and carry no qualifiers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "current")

  public override fun fromJson(reader: JsonReader): PageParam = reader.run {
    var current: Int? = null
    var size: Int? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> current = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("current", "current",
            this)
        1 -> size = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("size", "size", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // For {"current":2,"size":10,"extra":true}, extra is skipped and the result is
    // PageParam(current = 2, size = 10).
    PageParam(
        current = current ?: throw Util.missingProperty("current", "current", this),
        size = size ?: throw Util.missingProperty("size", "size", this)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageParam?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    beginObject()
    name("current")
    intAdapter.toJson(this, value_.current)
    name("size")
    intAdapter.toJson(this, value_.size)
    endObject()
  }

  /**
   * 31 is the exact length of GeneratedJsonAdapter(PageParam): 21 + 9 + 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PageParam").append(')') }
}
