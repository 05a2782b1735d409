/*
 * Converts ArticleListBean to and from a JSON object. fromJson walks the object's keys once and
 * parks each recognised value in a local variable. It builds the bean only after the closing
 * brace, so all five keys must have appeared. toJson writes the keys back in a fixed order. Items
 * are handled by a list adapter taken from the same Moshi instance.
 */
package com.tordania.article.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ArticleListBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleListBean>() {
  /**
   * The position of each name here is the index that selectName returns. It must stay in step with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "items", "pageIndex",
      "pageSize", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val listOfItemAdapter: JsonAdapter<List<ArticleListBean.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleListBean.Item::class.java),
      emptySet(), "items")

  /**
   * One adapter is shared by pageIndex and pageSize.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "pageIndex")

  override fun toString(): String = "GeneratedJsonAdapter(${"ArticleListBean"})"

  override fun fromJson(reader: JsonReader): ArticleListBean {
    var id: String? = null
    var items: List<ArticleListBean.Item>? = null
    var pageIndex: Int? = null
    var pageSize: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, its last value wins. An explicit JSON null for one of these
        // non-null properties throws at once.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> items = listOfItemAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items",
            reader)
        2 -> pageIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("pageIndex",
            "pageIndex", reader)
        3 -> pageSize = intAdapter.fromJson(reader) ?: throw unexpectedNull("pageSize", "pageSize",
            reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, so missingProperty throws and
    // names that key. An empty items array is still accepted.
    return ArticleListBean(
        id = id ?: throw missingProperty("id", "id", reader),
        items = items ?: throw missingProperty("items", "items", reader),
        pageIndex = pageIndex ?: throw missingProperty("pageIndex", "pageIndex", reader),
        pageSize = pageSize ?: throw missingProperty("pageSize", "pageSize", reader),
        title = title ?: throw missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleListBean?) {
    // Null input is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe() adds null handling.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value.items)
    writer.name("pageIndex")
    intAdapter.toJson(writer, value.pageIndex)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
