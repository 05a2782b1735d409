/*
 * Reads and writes PageResponse<T> as a JSON object with the keys current, pages, size, total and
 * records. Each instance is bound to one element type and builds a list adapter for records from
 * it, while the four integer fields share one int adapter. fromJson collects fields into locals in
 * whatever order they arrive and checks for missing ones only after the object closes. toJson
 * always emits all five keys in a fixed order.
 */
package com.tordania.base.mvvm.bean

import java.lang.reflect.Type

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class PageResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<PageResponse<T>>() {
  init {
    // Exactly one type argument is needed, the element type T; for PageResponse<User> the array is
    // [User].
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns the position in this list, so this order must match the branch numbers 0 to
   * 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "pages", "size",
      "total", "records")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "current")

  /**
   * Parameterizes List with types[0], so an element type of User yields an adapter for List<User>.
   */
  private val recordsAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "records")

  override fun fromJson(reader: JsonReader): PageResponse<T> {
    var current: Int? = null
    var pages: Int? = null
    var size: Int? = null
    var total: Int? = null
    var records: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated known key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            current = intAdapter.fromJson(reader)
            // An explicit JSON null for an integer field fails here; an absent field fails later,
            // in the checks after endObject.
            if (current == null) {
                throw Util.unexpectedNull("current", "current", reader)
            }
        }
        1 -> {
            pages = intAdapter.fromJson(reader)
            if (pages == null) {
                throw Util.unexpectedNull("pages", "pages", reader)
            }
        }
        2 -> {
            size = intAdapter.fromJson(reader)
            if (size == null) {
                throw Util.unexpectedNull("size", "size", reader)
            }
        }
        3 -> {
            total = intAdapter.fromJson(reader)
            if (total == null) {
                throw Util.unexpectedNull("total", "total", reader)
            }
        }
        // records has no null check, so a null or absent records value leaves records null in the
        // result.
        4 -> records = recordsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing field is reported only once the whole object
    // has been read.
    if (current == null) {
        throw Util.missingProperty("current", "current", reader)
    }
    if (pages == null) {
        throw Util.missingProperty("pages", "pages", reader)
    }
    if (size == null) {
        throw Util.missingProperty("size", "size", reader)
    }
    if (total == null) {
        throw Util.missingProperty("total", "total", reader)
    }

    return PageResponse(
        current = current,
        pages = pages,
        size = size,
        total = total,
        records = records
    )
  }

  override fun toJson(writer: JsonWriter, response: PageResponse<T>?) {
    if (response == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("current")
    intAdapter.toJson(writer, response.current)
    writer.name("pages")
    intAdapter.toJson(writer, response.pages)
    writer.name("size")
    intAdapter.toJson(writer, response.size)
    writer.name("total")
    intAdapter.toJson(writer, response.total)
    writer.name("records")
    recordsAdapter.toJson(writer, response.records)
    writer.endObject()
  }

  override fun toString(): String {
      val stringBuilder: StringBuilder
      stringBuilder = StringBuilder(34)
      stringBuilder.append("GeneratedJsonAdapter(")
      stringBuilder.append("PageResponse")
      stringBuilder.append(')')
      return stringBuilder.toString()
  }
}
