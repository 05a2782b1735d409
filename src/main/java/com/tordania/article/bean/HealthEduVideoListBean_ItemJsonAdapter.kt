/*
 * Converts between JSON objects and HealthEduVideoListBean.Item with Moshi. On reading, each key
 * is matched against the options list by position, and its value goes to one of three delegate
 * adapters: String, boxed Int or boxed Boolean. Keys that are not in the list are skipped. On
 * writing, all 21 keys are emitted in a fixed order through the same delegates, so a written
 * object can be read back by fromJson.
 */
package com.tordania.article.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class HealthEduVideoListBean_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HealthEduVideoListBean.Item>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson's branches are
   * numbered to match, so reordering or inserting a name means renumbering those branches; for
   * example "channelId" is index 2 and lands in channelId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "bgMusicUrl",
      "channelId", "contentClass", "contentMark", "contentType", "contentUrl", "digest",
      "favorites", "id", "isFavorite", "isPraised", "listImage", "mediaPath", "praises",
      "publishDate", "source", "title", "topUrl", "videoChannelContent", "views")

  /**
   * This one String adapter is shared by all 14 text properties, from author through topUrl.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "author")
  /**
   * javaObjectType asks for the boxed Integer type, so the six numeric properties can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelId")
  /**
   * Only videoChannelContent uses this boxed Boolean adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "videoChannelContent")

  /**
   * The 49 is only buildString's starting capacity, and the result reads
   * GeneratedJsonAdapter(HealthEduVideoListBean.Item).
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HealthEduVideoListBean.Item").append(')') }

  /**
   * Every property starts as null, so a key that is absent, or present with a JSON null, leaves
   * that property null in the Item. A key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): HealthEduVideoListBean.Item {
    var author: String? = null
    var bgMusicUrl: String? = null
    var channelId: Int? = null
    var contentClass: String? = null
    var contentMark: String? = null
    var contentType: String? = null
    var contentUrl: String? = null
    var digest: String? = null
    var favorites: Int? = null
    var id: String? = null
    var isFavorite: Int? = null
    var isPraised: Int? = null
    var listImage: String? = null
    var mediaPath: String? = null
    var praises: Int? = null
    var publishDate: String? = null
    var source: String? = null
    var title: String? = null
    var topUrl: String? = null
    var videoChannelContent: Boolean? = null
    var views: Int? = null
    // beginObject throws if the next token is not the start of an object, so a JSON array or
    // primitive is rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options, which sends it to the skip
      // branch.
      when (reader.selectName(options)) {
        0 -> author = stringAdapter.fromJson(reader)
        1 -> bgMusicUrl = stringAdapter.fromJson(reader)
        2 -> channelId = nullableIntAdapter.fromJson(reader)
        3 -> contentClass = stringAdapter.fromJson(reader)
        4 -> contentMark = stringAdapter.fromJson(reader)
        5 -> contentType = stringAdapter.fromJson(reader)
        6 -> contentUrl = stringAdapter.fromJson(reader)
        7 -> digest = stringAdapter.fromJson(reader)
        8 -> favorites = nullableIntAdapter.fromJson(reader)
        9 -> id = stringAdapter.fromJson(reader)
        10 -> isFavorite = nullableIntAdapter.fromJson(reader)
        11 -> isPraised = nullableIntAdapter.fromJson(reader)
        12 -> listImage = stringAdapter.fromJson(reader)
        13 -> mediaPath = stringAdapter.fromJson(reader)
        14 -> praises = nullableIntAdapter.fromJson(reader)
        15 -> publishDate = stringAdapter.fromJson(reader)
        16 -> source = stringAdapter.fromJson(reader)
        17 -> title = stringAdapter.fromJson(reader)
        18 -> topUrl = stringAdapter.fromJson(reader)
        19 -> videoChannelContent = nullableBooleanAdapter.fromJson(reader)
        20 -> views = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This runs only after hasNext reports no more keys, and it consumes the closing brace so the
    // caller's reader can continue past this object.
    reader.endObject()
    return HealthEduVideoListBean.Item(
        author = author,
        bgMusicUrl = bgMusicUrl,
        channelId = channelId,
        contentClass = contentClass,
        contentMark = contentMark,
        contentType = contentType,
        contentUrl = contentUrl,
        digest = digest,
        favorites = favorites,
        id = id,
        isFavorite = isFavorite,
        isPraised = isPraised,
        listImage = listImage,
        mediaPath = mediaPath,
        praises = praises,
        publishDate = publishDate,
        source = source,
        title = title,
        topUrl = topUrl,
        videoChannelContent = videoChannelContent,
        views = views
    )
  }

  /**
   * Writes every key even when its value is null, each through the same adapter fromJson uses for
   * it, so output and input keep the same types.
   */
  override fun toJson(writer: JsonWriter, value: HealthEduVideoListBean.Item?) {
    // A null Item is rejected rather than written as JSON null, so callers that need nulls must
    // use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("bgMusicUrl")
    stringAdapter.toJson(writer, value.bgMusicUrl)
    writer.name("channelId")
    nullableIntAdapter.toJson(writer, value.channelId)
    writer.name("contentClass")
    stringAdapter.toJson(writer, value.contentClass)
    writer.name("contentMark")
    stringAdapter.toJson(writer, value.contentMark)
    writer.name("contentType")
    stringAdapter.toJson(writer, value.contentType)
    writer.name("contentUrl")
    stringAdapter.toJson(writer, value.contentUrl)
    writer.name("digest")
    stringAdapter.toJson(writer, value.digest)
    writer.name("favorites")
    nullableIntAdapter.toJson(writer, value.favorites)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isFavorite")
    nullableIntAdapter.toJson(writer, value.isFavorite)
    writer.name("isPraised")
    nullableIntAdapter.toJson(writer, value.isPraised)
    writer.name("listImage")
    stringAdapter.toJson(writer, value.listImage)
    writer.name("mediaPath")
    stringAdapter.toJson(writer, value.mediaPath)
    writer.name("praises")
    nullableIntAdapter.toJson(writer, value.praises)
    writer.name("publishDate")
    stringAdapter.toJson(writer, value.publishDate)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("topUrl")
    stringAdapter.toJson(writer, value.topUrl)
    writer.name("videoChannelContent")
    nullableBooleanAdapter.toJson(writer, value.videoChannelContent)
    writer.name("views")
    nullableIntAdapter.toJson(writer, value.views)
    writer.endObject()
  }
}
