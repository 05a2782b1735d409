/*
 * Reads and writes ArticleTabListBean as a JSON object with the keys id, title and items. fromJson
 * matches each name against options and sends the value to the string adapter or the list-of-Item
 * adapter; unknown names are skipped. Missing keys are reported only after the whole object has
 * been read. toJson always writes all three keys in the same order.
 */
package com.tordania.article.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ArticleTabListBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleTabListBean>() {
  /**
   * The position of a name here is the number selectName returns, so this order must match the
   * cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items")

  /**
   * One String adapter serves both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfItemAdapter: JsonAdapter<List<ArticleTabListBean.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleTabListBean.Item::class.java),
      emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(${"ArticleTabListBean"})"

  /**
   * A key that appears twice keeps its last value. An explicit null throws at once through
   * unexpectedNull. A key that never appears throws through missingProperty, but only after
   * endObject.
   */
  override fun fromJson(reader: JsonReader): ArticleTabListBean {
    var id: String? = null
    var title: String? = null
    var items: List<ArticleTabListBean.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        2 -> items = listOfItemAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleTabListBean(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  /**
   * A null bean is rejected rather than written as JSON null, so callers that need null must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ArticleTabListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
