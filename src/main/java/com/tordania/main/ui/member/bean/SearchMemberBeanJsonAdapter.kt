/*
 * Reads and writes SearchMemberBean as a JSON object with six named fields, handing each value to
 * a nullable-string, non-null-string or int adapter that is obtained from Moshi once, at
 * construction. fromJson matches keys against a prebuilt options table, keeps each value in a
 * local variable, and builds the bean only after the object closes. toJson writes all six fields
 * in a fixed order, including the null ones.
 */
package com.tordania.main.ui.member.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class SearchMemberBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchMemberBean>() {
  /**
   * selectName returns the index of a name in this table, so the order must match the when
   * branches in fromJson: 0 is avatar, 4 is sex and 5 is username.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "id", "memberArchivesId", "mobile", "sex", "username")

  /**
   * Used for avatar and memberArchivesId, which may be absent or JSON null and then stay null in
   * the bean.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sex")

  override fun toString(): String = "GeneratedJsonAdapter(${"SearchMemberBean"})"

  override fun fromJson(reader: JsonReader): SearchMemberBean {
    var avatarValue: String? = null
    var idValue: String? = null
    var memberArchivesIdValue: String? = null
    var mobileValue: String? = null
    var sexValue: Int? = null
    var usernameValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatarValue = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for id fails here at once, while a missing id key is only caught
        // after the loop.
        1 -> idValue = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> memberArchivesIdValue = nullableStringAdapter.fromJson(reader)
        3 -> mobileValue = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mobile", "mobile", reader)
        4 -> sexValue = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sex", "sex", reader)
        5 -> usernameValue = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("username", "username", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here never appeared in the object, so missingProperty is
    // thrown. For example, {"id":"1","mobile":"m","username":"u"} fails on sex.
    return SearchMemberBean(
        avatar = avatarValue,
        id = idValue ?: throw Util.missingProperty("id", "id", reader),
        memberArchivesId = memberArchivesIdValue,
        mobile = mobileValue ?: throw Util.missingProperty("mobile", "mobile", reader),
        sex = sexValue ?: throw Util.missingProperty("sex", "sex", reader),
        username = usernameValue ?: throw Util.missingProperty("username", "username", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchMemberBean?) {
    // Null is rejected rather than written as JSON null; callers that need null output must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    // A null avatar is passed to the nullable adapter rather than skipped, so the writer's null
    // handling decides what is written.
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("sex")
    intAdapter.toJson(writer, value_.sex)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
