/*
 * Converts between a JSON object and HomeBannerBean with Moshi, field by field. fromJson walks the
 * object's keys once, maps each to a branch index through the shared options table, and decodes
 * the value with one of three per-type adapters obtained from the Moshi instance at construction.
 * toJson writes the sixteen names back in the same fixed order using those adapters. Both
 * directions depend on the options list, the when branches and the written names staying aligned.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING")
class HomeBannerBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeBannerBean>() {
  /**
   * The position of each name here is the number selectName returns, so inserting or reordering a
   * name means renumbering the matching branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityId",
      "enablePhone", "id", "imagePath", "jumpType", "moduleType", "name", "noticeId",
      "organizationId", "packageId", "phone", "serviceType", "subjectId", "type", "types", "url")

  /**
   * One nullable string adapter serves every string field; the name passed is only a label Moshi
   * uses when reporting a failed lookup, not a key to read.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "activityId")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "enablePhone")

  /**
   * Asking for the boxed Integer type lets a JSON null decode to null, where the primitive int
   * adapter would fail.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "jumpType")

  /**
   * Keys missing from the input leave their local at null, and a key repeated in the input keeps
   * the last value read.
   */
  override fun fromJson(reader: JsonReader): HomeBannerBean {
    var activityId: String? = null
    var enablePhone: Boolean? = null
    var id: String? = null
    var imagePath: String? = null
    var jumpType: Int? = null
    var moduleType: Int? = null
    var name: String? = null
    var noticeId: String? = null
    var organizationId: String? = null
    var packageId: String? = null
    var phone: String? = null
    var serviceType: Int? = null
    var subjectId: String? = null
    var type: String? = null
    var types: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activityId = stringAdapter.fromJson(reader)
        1 -> enablePhone = booleanAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        3 -> imagePath = stringAdapter.fromJson(reader)
        4 -> jumpType = integerAdapter.fromJson(reader)
        5 -> moduleType = integerAdapter.fromJson(reader)
        6 -> name = stringAdapter.fromJson(reader)
        7 -> noticeId = stringAdapter.fromJson(reader)
        8 -> organizationId = stringAdapter.fromJson(reader)
        9 -> packageId = stringAdapter.fromJson(reader)
        10 -> phone = stringAdapter.fromJson(reader)
        11 -> serviceType = integerAdapter.fromJson(reader)
        12 -> subjectId = stringAdapter.fromJson(reader)
        13 -> type = stringAdapter.fromJson(reader)
        14 -> types = stringAdapter.fromJson(reader)
        15 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value pending, so the value is skipped too to
          // put the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is passed by name, so this call does not depend on the order of
    // HomeBannerBean's constructor parameters.
    return HomeBannerBean(
        activityId = activityId,
        enablePhone = enablePhone,
        id = id,
        imagePath = imagePath,
        jumpType = jumpType,
        moduleType = moduleType,
        name = name,
        noticeId = noticeId,
        organizationId = organizationId,
        packageId = packageId,
        phone = phone,
        serviceType = serviceType,
        subjectId = subjectId,
        type = type,
        types = types,
        url = url
        )
  }

  override fun toJson(writer: JsonWriter, value_: HomeBannerBean?) {
    // A null bean is rejected here; wrapping this adapter with nullSafe() is what lets null be
    // written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties still go through the adapters, and whether their names appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("activityId")
    stringAdapter.toJson(writer, value_.activityId)
    writer.name("enablePhone")
    booleanAdapter.toJson(writer, value_.enablePhone)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imagePath")
    stringAdapter.toJson(writer, value_.imagePath)
    writer.name("jumpType")
    integerAdapter.toJson(writer, value_.jumpType)
    writer.name("moduleType")
    integerAdapter.toJson(writer, value_.moduleType)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("noticeId")
    stringAdapter.toJson(writer, value_.noticeId)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.name("packageId")
    stringAdapter.toJson(writer, value_.packageId)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("serviceType")
    integerAdapter.toJson(writer, value_.serviceType)
    writer.name("subjectId")
    stringAdapter.toJson(writer, value_.subjectId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("types")
    stringAdapter.toJson(writer, value_.types)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 characters of prefix, 14 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("HomeBannerBean").append(')')
  }
}
