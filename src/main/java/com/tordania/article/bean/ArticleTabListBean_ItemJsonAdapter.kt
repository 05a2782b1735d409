/*
 * Reads and writes one channel tab, ArticleTabListBean.Item, as a JSON object with the keys id and
 * title. Both go through one String adapter, and any other key is skipped. fromJson throws if
 * either key is null or missing.
 */
package com.tordania.article.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ArticleTabListBean_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleTabListBean.Item>() {
  /**
   * The order here gives the indices 0 and 1 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(${"ArticleTabListBean.Item"})"

  /**
   * A repeated key keeps its last value. A null value throws at once, while a missing key is
   * reported after the object has been closed.
   */
  override fun fromJson(reader: JsonReader): ArticleTabListBean.Item {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleTabListBean.Item(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader)
    )
  }

  /**
   * Passing null throws; both keys are always written, id first.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleTabListBean.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
