/*
 * Converts ArticleDetailBean to and from a JSON object with Moshi. Three delegate adapters are
 * built once in the constructor and shared by every field of the matching type. fromJson reads
 * keys in any order into nullable locals, then builds the bean and throws if a required field was
 * null or absent. toJson writes all fourteen keys in one fixed order.
 */
package com.tordania.article.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetailBean>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the when
   * branches in fromJson: "digest" gives 3, and a key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author",
      "channelId",
      "contentUrl",
      "digest",
      "favorites",
      "id",
      "isFavorite",
      "isPraised",
      "listImage",
      "praises",
      "publishDate",
      "source",
      "title",
      "mediaPath")

  /**
   * Shared by author, digest, source and mediaPath, the four fields that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "author")

  /**
   * Uses the primitive int type and serves all five Int fields: channelId, favorites, isFavorite,
   * isPraised and praises.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "channelId")

  /**
   * Serves the five non-null String fields: contentUrl, id, listImage, publishDate and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentUrl")

  override fun fromJson(reader: JsonReader): ArticleDetailBean {
    // A local that is still null after the loop means the key never appeared. If a key repeats,
    // the later value overwrites the earlier one.
    var author: String? = null
    var channelId: Int? = null
    var contentUrl: String? = null
    var digest: String? = null
    var favorites: Int? = null
    var id: String? = null
    var isFavorite: Int? = null
    var isPraised: Int? = null
    var listImage: String? = null
    var praises: Int? = null
    var publishDate: String? = null
    var source: String? = null
    var title: String? = null
    var mediaPath: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a nullable field, an explicit JSON null and a missing key both leave null.
        0 -> author = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required field fails right away with unexpectedNull. A key that
        // is simply missing is reported after the loop by missingProperty.
        1 -> channelId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("channelId", "channelId", reader)
        2 -> contentUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentUrl", "contentUrl", reader)
        3 -> digest = nullableStringAdapter.fromJson(reader)
        4 -> favorites = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("favorites", "favorites", reader)
        5 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> isFavorite = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
        7 -> isPraised = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isPraised", "isPraised", reader)
        8 -> listImage = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("listImage", "listImage", reader)
        9 -> praises = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("praises", "praises", reader)
        10 -> publishDate = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("publishDate", "publishDate", reader)
        11 -> source = nullableStringAdapter.fromJson(reader)
        12 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        13 -> mediaPath = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the reader stays on the next key and
          // unknown keys are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Each required local that is still null throws missingProperty here. For example, an object
    // without "title" yields no bean, even when every other key is present.
    return ArticleDetailBean(
        author = author,
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "contentUrl", reader),
        digest = digest,
        favorites = favorites ?: throw Util.missingProperty("favorites", "favorites", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader),
        isPraised = isPraised ?: throw Util.missingProperty("isPraised", "isPraised", reader),
        listImage = listImage ?: throw Util.missingProperty("listImage", "listImage", reader),
        praises = praises ?: throw Util.missingProperty("praises", "praises", reader),
        publishDate = publishDate ?: throw Util.missingProperty("publishDate", "publishDate",
            reader),
        source = source,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        mediaPath = mediaPath
    )
  }

  /**
   * A null bean is rejected. A caller that must write null has to wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ArticleDetailBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, whatever order they were read in. Nullable
    // fields are passed through to the string adapter even when they are null.
    writer.beginObject()
    writer.name("author")
    nullableStringAdapter.toJson(writer, value.author)
    writer.name("channelId")
    intAdapter.toJson(writer, value.channelId)
    writer.name("contentUrl")
    stringAdapter.toJson(writer, value.contentUrl)
    writer.name("digest")
    nullableStringAdapter.toJson(writer, value.digest)
    writer.name("favorites")
    intAdapter.toJson(writer, value.favorites)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isFavorite")
    intAdapter.toJson(writer, value.isFavorite)
    writer.name("isPraised")
    intAdapter.toJson(writer, value.isPraised)
    writer.name("listImage")
    stringAdapter.toJson(writer, value.listImage)
    writer.name("praises")
    intAdapter.toJson(writer, value.praises)
    writer.name("publishDate")
    stringAdapter.toJson(writer, value.publishDate)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("mediaPath")
    nullableStringAdapter.toJson(writer, value.mediaPath)
    writer.endObject()
  }

  /**
   * Only a label for debugging and for adapter error messages. It carries no state.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"ArticleDetailBean"})"
}
