package com.tordania.main.ui.message.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MessageBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content",
      "sendTime", "category")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idValue")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "categoryValue")

  override fun fromJson(reader: JsonReader): MessageBean {
    var idValue: String? = null
    var titleValue: String? = null
    var contentValue: String? = null
    var sendTimeValue: String? = null
    var categoryValue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idValue = nullableStringAdapter.fromJson(reader)
        1 -> titleValue = nullableStringAdapter.fromJson(reader)
        2 -> contentValue = nullableStringAdapter.fromJson(reader)
        3 -> sendTimeValue = nullableStringAdapter.fromJson(reader)
        4 -> categoryValue = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageBean(idValue = idValue, titleValue = titleValue, contentValue = contentValue,
        sendTimeValue = sendTimeValue, categoryValue = categoryValue)
  }

  override fun toJson(writer: JsonWriter, value_: MessageBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.idValue)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.titleValue)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.contentValue)
    writer.name("sendTime")
    nullableStringAdapter.toJson(writer, value_.sendTimeValue)
    writer.name("category")
    nullableIntAdapter.toJson(writer, value_.categoryValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MessageBean").append(')')
    }
}
