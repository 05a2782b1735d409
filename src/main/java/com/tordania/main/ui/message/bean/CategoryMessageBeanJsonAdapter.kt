/*
 * Converts CategoryMessageBean to and from JSON with Moshi's streaming JsonReader and JsonWriter.
 * fromJson walks the object's keys and matches each one by index against a fixed option list. It
 * hands each value to one of two shared adapters, for nullable Int or nullable String, both built
 * once in the constructor. toJson writes all eight keys in a fixed order.
 */
package com.tordania.main.ui.message.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryMessageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMessageBean>() {
  /**
   * Each name's position here is its case number in fromJson. Reordering or inserting a name
   * shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "categoryTitle",
      "content", "count", "countShowValue", "id", "lastSendTime", "lastSendTimeShowValue")

  /**
   * The boxed Integer type allows JSON null. This adapter serves both category and count, and
   * "category" is only a field name for error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "category")

  /**
   * One adapter serves all six String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryTitle")

  override fun fromJson(reader: JsonReader): CategoryMessageBean {
    reader.beginObject()
    var category: Int? = null
    var categoryTitle: String? = null
    var content: String? = null
    var count: Int? = null
    var countShowValue: String? = null
    var id: String? = null
    var lastSendTime: String? = null
    var lastSendTimeShowValue: String? = null
    // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key that
    // never appears leaves its property null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = nullableIntAdapter.fromJson(reader)
        1 -> categoryTitle = nullableStringAdapter.fromJson(reader)
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> count = nullableIntAdapter.fromJson(reader)
        4 -> countShowValue = nullableStringAdapter.fromJson(reader)
        5 -> id = nullableStringAdapter.fromJson(reader)
        6 -> lastSendTime = nullableStringAdapter.fromJson(reader)
        7 -> lastSendTimeShowValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so the reader stays aligned with
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required here: an empty object {} still yields a bean with all eight properties
    // null.
    return CategoryMessageBean(
        category = category,
        categoryTitle = categoryTitle,
        content = content,
        count = count,
        countShowValue = countShowValue,
        id = id,
        lastSendTime = lastSendTime,
        lastSendTimeShowValue = lastSendTimeShowValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryMessageBean?) {
    // A null bean throws instead of being written as JSON null. As the message says, nullSafe()
    // wraps the adapter for that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableIntAdapter.toJson(writer, value_.category)
    writer.name("categoryTitle")
    nullableStringAdapter.toJson(writer, value_.categoryTitle)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("countShowValue")
    nullableStringAdapter.toJson(writer, value_.countShowValue)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("lastSendTime")
    nullableStringAdapter.toJson(writer, value_.lastSendTime)
    writer.name("lastSendTimeShowValue")
    nullableStringAdapter.toJson(writer, value_.lastSendTimeShowValue)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CategoryMessageBean").append(')')
    }
}
