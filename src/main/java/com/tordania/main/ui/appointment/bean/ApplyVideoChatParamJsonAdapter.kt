/*
 * Converts ApplyVideoChatParam to and from JSON for Moshi and keeps all four fields non-null.
 * fromJson gathers each known key into a nullable local and skips unknown keys. It builds the
 * object only after endObject, and fails if any key was null or absent. toJson writes the four
 * keys in a fixed order through one shared String adapter.
 */
package com.tordania.main.ui.appointment.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplyVideoChatParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplyVideoChatParam>() {
  /**
   * The index order here must match the when branches in fromJson, where applyTime is 0 and
   * organizationId is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applyTime", "memberArchivesId",
      "memberId", "organizationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applyTime")

  override fun fromJson(reader: JsonReader): ApplyVideoChatParam {
    var applyTime: String? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var organizationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options; a repeated key simply overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is caught later, in the
        // constructor call.
        0 -> applyTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applyTime",
            "applyTime", reader)
        1 -> memberArchivesId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberArchivesId", "memberArchivesId", reader)
        2 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        3 -> organizationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("organizationId", "organizationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, in field order; for example,
    // {"applyTime":"x"} is read fully and then fails with memberArchivesId missing.
    return ApplyVideoChatParam(
        applyTime = applyTime ?: throw Util.missingProperty("applyTime", "applyTime", reader),
        memberArchivesId = memberArchivesId ?: throw Util.missingProperty("memberArchivesId",
            "memberArchivesId", reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        organizationId = organizationId ?: throw Util.missingProperty("organizationId",
            "organizationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApplyVideoChatParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applyTime")
    stringAdapter.toJson(writer, value_.applyTime)
    writer.name("memberArchivesId")
    stringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApplyVideoChatParam").append(')') }
}
