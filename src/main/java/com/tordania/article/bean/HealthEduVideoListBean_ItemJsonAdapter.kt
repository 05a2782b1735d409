package com.tordania.article.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.zr4

class HealthEduVideoListBean_ItemJsonAdapter(
  moshi: mx5
) : qq4<HealthEduVideoListBean.Item>() {
  /**
   * Order matters: the branch numbers in c() are positions in this list (0 = "author", 20 =
   * "views"). Adding or moving a name means renumbering those branches.
   */
  private val options: jr4.b = jr4.b.a("author", "bgMusicUrl",
      "channelId", "contentClass", "contentMark", "contentType", "contentUrl", "digest",
      "favorites", "id", "isFavorite", "isPraised", "listImage", "mediaPath", "praises",
      "publishDate", "source", "title", "topUrl", "videoChannelContent", "views")

  /**
   * Typed String?, so a JSON null is kept as null rather than rejected. No field of Item is
   * required.
   */
  private val stringAdapter: qq4<String?> = moshi.g(String::class.java, emptySet(),
      "author")
  /**
   * The boxed Integer type lets a missing or null value stay null instead of becoming 0.
   */
  private val nullableIntAdapter: qq4<Int?> = moshi.g(Int::class.javaObjectType,
      emptySet(), "channelId")
  private val nullableBooleanAdapter: qq4<Boolean?> = moshi.g(Boolean::class.javaObjectType,
      emptySet(), "videoChannelContent")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HealthEduVideoListBean.Item").append(')') }

  /**
   * Any key that never appears stays null, so an empty object gives an Item with every field null.
   * If a key repeats, its last value wins.
   */
  override fun c(reader: jr4): HealthEduVideoListBean.Item {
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
    reader.b()
    while (reader.i()) {
      when (reader.W(options)) {
        0 -> author = stringAdapter.c(reader)
        1 -> bgMusicUrl = stringAdapter.c(reader)
        2 -> channelId = nullableIntAdapter.c(reader)
        3 -> contentClass = stringAdapter.c(reader)
        4 -> contentMark = stringAdapter.c(reader)
        5 -> contentType = stringAdapter.c(reader)
        6 -> contentUrl = stringAdapter.c(reader)
        7 -> digest = stringAdapter.c(reader)
        8 -> favorites = nullableIntAdapter.c(reader)
        9 -> id = stringAdapter.c(reader)
        10 -> isFavorite = nullableIntAdapter.c(reader)
        11 -> isPraised = nullableIntAdapter.c(reader)
        12 -> listImage = stringAdapter.c(reader)
        13 -> mediaPath = stringAdapter.c(reader)
        14 -> praises = nullableIntAdapter.c(reader)
        15 -> publishDate = stringAdapter.c(reader)
        16 -> source = stringAdapter.c(reader)
        17 -> title = stringAdapter.c(reader)
        18 -> topUrl = stringAdapter.c(reader)
        19 -> videoChannelContent = nullableBooleanAdapter.c(reader)
        20 -> views = nullableIntAdapter.c(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          // Both the unmatched name and its value must be consumed, or the next read would start
          // on the leftover value.
          reader.h0()
        }
      }
    }
    reader.d()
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

  override fun n(writer: zr4, value: HealthEduVideoListBean.Item?) {
    if (value == null) {
      // A null Item at this level throws here. A nullable position needs the nullSafe wrapper
      // named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 21 keys are written on every call, in the same order as options. How null values appear
    // is left to the writer.
    writer.c()
    writer.B("author")
    stringAdapter.n(writer, value.author)
    writer.B("bgMusicUrl")
    stringAdapter.n(writer, value.bgMusicUrl)
    writer.B("channelId")
    nullableIntAdapter.n(writer, value.channelId)
    writer.B("contentClass")
    stringAdapter.n(writer, value.contentClass)
    writer.B("contentMark")
    stringAdapter.n(writer, value.contentMark)
    writer.B("contentType")
    stringAdapter.n(writer, value.contentType)
    writer.B("contentUrl")
    stringAdapter.n(writer, value.contentUrl)
    writer.B("digest")
    stringAdapter.n(writer, value.digest)
    writer.B("favorites")
    nullableIntAdapter.n(writer, value.favorites)
    writer.B("id")
    stringAdapter.n(writer, value.id)
    writer.B("isFavorite")
    nullableIntAdapter.n(writer, value.isFavorite)
    writer.B("isPraised")
    nullableIntAdapter.n(writer, value.isPraised)
    writer.B("listImage")
    stringAdapter.n(writer, value.listImage)
    writer.B("mediaPath")
    stringAdapter.n(writer, value.mediaPath)
    writer.B("praises")
    nullableIntAdapter.n(writer, value.praises)
    writer.B("publishDate")
    stringAdapter.n(writer, value.publishDate)
    writer.B("source")
    stringAdapter.n(writer, value.source)
    writer.B("title")
    stringAdapter.n(writer, value.title)
    writer.B("topUrl")
    stringAdapter.n(writer, value.topUrl)
    writer.B("videoChannelContent")
    nullableBooleanAdapter.n(writer, value.videoChannelContent)
    writer.B("views")
    nullableIntAdapter.n(writer, value.views)
    writer.i()
  }
}
