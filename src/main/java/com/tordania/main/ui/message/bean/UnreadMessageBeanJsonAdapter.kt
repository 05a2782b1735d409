package com.tordania.main.ui.message.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UnreadMessageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UnreadMessageBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "countShowValue", "type")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val countShowValueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countShowValue")

  private val typeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

  override fun fromJson(reader: JsonReader): UnreadMessageBean {
    var count: Int? = null
    var countShowValue: String? = null
    var type: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                "count", reader)
        }
        1 -> {
            countShowValue = countShowValueAdapter.fromJson(reader)
        }
        2 -> {
            type = typeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnreadMessageBean(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        countShowValue = countShowValue,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: UnreadMessageBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.name("countShowValue")
    countShowValueAdapter.toJson(writer, value.countShowValue)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(39) {
          append("GeneratedJsonAdapter(").append("UnreadMessageBean").append(')') } }
