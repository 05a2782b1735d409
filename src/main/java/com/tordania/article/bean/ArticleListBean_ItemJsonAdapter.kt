/*
 * Converts ArticleListBean.Item to and from a JSON object. fromJson reads keys in any order into
 * nullable locals and skips unknown ones. It constructs the item only once the object ends, so
 * eight required keys must each appear with a non-null value, while listImage and source may be
 * absent or null. toJson emits all ten keys in declaration order and routes the two optional
 * strings through a separate nullable adapter.
 */
package com.tordania.article.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ArticleListBean_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleListBean.Item>() {
  /**
   * Each name's position here is its branch number in fromJson's when, so inserting or reordering
   * names means changing both together. For example, source is 8 in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "favorites", "id",
      "isFavorite", "isPraised", "listImage", "praises", "publishDate", "source", "title")

  /**
   * One Int adapter serves channelId, favorites, isFavorite, isPraised and praises, so the two
   * flags must arrive as numbers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "channelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This uses the same String type as stringAdapter but is typed to allow null. Only listImage and
   * source use it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "listImage")

  override fun toString(): String = "GeneratedJsonAdapter(${"ArticleListBean.Item"})"

  override fun fromJson(reader: JsonReader): ArticleListBean.Item {
    var channelId: Int? = null
    var favorites: Int? = null
    var id: String? = null
    var isFavorite: Int? = null
    var isPraised: Int? = null
    var listImage: String? = null
    var praises: Int? = null
    var publishDate: String? = null
    var source: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channelId = intAdapter.fromJson(reader) ?: throw unexpectedNull("channelId",
            "channelId", reader)
        1 -> favorites = intAdapter.fromJson(reader) ?: throw unexpectedNull("favorites",
            "favorites", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        3 -> isFavorite = intAdapter.fromJson(reader) ?: throw unexpectedNull("isFavorite",
            "isFavorite", reader)
        4 -> isPraised = intAdapter.fromJson(reader) ?: throw unexpectedNull("isPraised",
            "isPraised", reader)
        // There is no null check here, so a JSON null and an absent key both leave listImage null.
        5 -> listImage = nullableStringAdapter.fromJson(reader)
        6 -> praises = intAdapter.fromJson(reader) ?: throw unexpectedNull("praises", "praises",
            reader)
        7 -> publishDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("publishDate",
            "publishDate", reader)
        8 -> source = nullableStringAdapter.fromJson(reader)
        9 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, including any nested object
          // or array, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was never seen and throws missingProperty. listImage and
    // source pass through as they are.
    return ArticleListBean.Item(
        channelId = channelId ?: throw missingProperty("channelId", "channelId", reader),
        favorites = favorites ?: throw missingProperty("favorites", "favorites", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        isFavorite = isFavorite ?: throw missingProperty("isFavorite", "isFavorite", reader),
        isPraised = isPraised ?: throw missingProperty("isPraised", "isPraised", reader),
        listImage = listImage,
        praises = praises ?: throw missingProperty("praises", "praises", reader),
        publishDate = publishDate ?: throw missingProperty("publishDate", "publishDate", reader),
        source = source,
        title = title ?: throw missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleListBean.Item?) {
    // A null item is refused here; this adapter writes only present objects.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    intAdapter.toJson(writer, value.channelId)
    writer.name("favorites")
    intAdapter.toJson(writer, value.favorites)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isFavorite")
    intAdapter.toJson(writer, value.isFavorite)
    writer.name("isPraised")
    intAdapter.toJson(writer, value.isPraised)
    writer.name("listImage")
    nullableStringAdapter.toJson(writer, value.listImage)
    writer.name("praises")
    intAdapter.toJson(writer, value.praises)
    writer.name("publishDate")
    stringAdapter.toJson(writer, value.publishDate)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
