package com.tordania.base.mvvm.bean

import java.lang.reflect.Type

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.rt9
import unnamed.y1a
import unnamed.zr4

/**
 * Takes exactly one type argument, the element type of records; the init block rejects any other
 * count.
 */
internal class PageResponseJsonAdapter<T>(
  moshi: mx5,
  types: Array<Type>,
) : qq4<PageResponse<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Name order fixes the branch indices in c: current 0, pages 1, size 2, total 3, records 4.
   * Reordering names means reordering the when branches.
   */
  private val options: jr4.b = jr4.b.a("current", "pages", "size",
      "total", "records")

  /**
   * One Int adapter reads and writes all four numeric fields.
   */
  private val intAdapter: qq4<Int> = moshi.g(Int::class.javaPrimitiveType!!, emptySet(),
      "current")

  private val recordsAdapter: qq4<List<T>> =
      moshi.g(rt9.m(List::class.java, types[0]), emptySet(), "records")

  override fun c(reader: jr4): PageResponse<T> {
    var current: Int? = null
    var pages: Int? = null
    var size: Int? = null
    var total: Int? = null
    var records: List<T>? = null
    reader.b()
    while (reader.i()) {
      when (reader.W(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
        0 -> {
            current = intAdapter.c(reader)
            // The four Int fields must not be null: an explicit null throws here at once, while an
            // absent field throws only after the object is fully read.
            if (current == null) {
                throw y1a.B("current", "current", reader)
            }
        }
        1 -> {
            pages = intAdapter.c(reader)
            if (pages == null) {
                throw y1a.B("pages", "pages", reader)
            }
        }
        2 -> {
            size = intAdapter.c(reader)
            if (size == null) {
                throw y1a.B("size", "size", reader)
            }
        }
        3 -> {
            total = intAdapter.c(reader)
            if (total == null) {
                throw y1a.B("total", "total", reader)
            }
        }
        // records may be missing or null; it is passed on as null rather than failing.
        4 -> records = recordsAdapter.c(reader)
      }
    }
    reader.d()
    if (current == null) {
        throw y1a.s("current", "current", reader)
    }
    if (pages == null) {
        throw y1a.s("pages", "pages", reader)
    }
    if (size == null) {
        throw y1a.s("size", "size", reader)
    }
    if (total == null) {
        throw y1a.s("total", "total", reader)
    }

    return PageResponse(
        current = current,
        pages = pages,
        size = size,
        total = total,
        records = records
    )
  }

  override fun n(writer: zr4, response: PageResponse<T>?) {
    // A null response is rejected rather than written.
    if (response == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.c()
    writer.B("current")
    intAdapter.n(writer, response.current)
    writer.B("pages")
    intAdapter.n(writer, response.pages)
    writer.B("size")
    intAdapter.n(writer, response.size)
    writer.B("total")
    intAdapter.n(writer, response.total)
    writer.B("records")
    recordsAdapter.n(writer, response.records)
    writer.i()
  }

  override fun toString(): String {
      val stringBuilder: StringBuilder
      // 34 is only the starting capacity; the builder grows if needed.
      stringBuilder = StringBuilder(34)
      stringBuilder.append("GeneratedJsonAdapter(")
      stringBuilder.append("PageResponse")
      stringBuilder.append(')')
      return stringBuilder.toString()
  }
}
