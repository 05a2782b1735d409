/*
 * Converts QnrCategoryBean to and from JSON objects with Moshi, and uses one shared nullable
 * String adapter for all four fields. Reading matches each key by its position in a fixed options
 * table and skips unknown keys. Writing emits the keys in a fixed order.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QnrCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<QnrCategoryBean>() {

  /**
   * The index order here must match the when branches in fromJson, so backgroundPic is 0 and name
   * is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundPic", "description",
      "id", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundPic")

  override fun fromJson(reader: JsonReader): QnrCategoryBean {
    reader.beginObject()
    // A key missing from the input leaves its field null, and a repeated key keeps its last value.
    var backgroundPic: String? = null
    var description: String? = null
    var id: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> backgroundPic = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields a bean with all four fields null.
    return QnrCategoryBean(
        backgroundPic = backgroundPic,
        description = description,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: QnrCategoryBean?) {
    // A null bean is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundPic")
    stringAdapter.toJson(writer, value.backgroundPic)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(37).append("GeneratedJsonAdapter(").append("QnrCategoryBean")
        .append(')').toString()
  }
}
