/*
 * Converts KeyFactor objects to and from JSON objects with three string fields, flag, keyFactorId
 * and value, using one String adapter from the given Moshi for all three. Reading keeps each field
 * in a nullable local and skips unknown names. It builds the object only after the closing brace
 * is consumed. Writing emits the three names in a fixed order.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitQuestionnaireParam_KeyFactorJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitQuestionnaireParam.KeyFactor>() {
  /**
   * The order here sets the indices that selectName returns: 0 is flag, 1 is keyFactorId, 2 is
   * value, and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flag", "keyFactorId", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "flag")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SubmitQuestionnaireParam.KeyFactor").append(')') }

  override fun fromJson(reader: JsonReader): SubmitQuestionnaireParam.KeyFactor {
    var flag: String? = null
    var keyFactorId: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last one wins, while an
      // explicit JSON null for any known key throws at once.
      when (reader.selectName(options)) {
        0 -> flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag",
            reader)
        1 -> keyFactorId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("keyFactorId", "keyFactorId", reader)
        2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after endObject; for example {"flag":"a","value":"b"}
    // fails with a missing-property error for keyFactorId.
    return SubmitQuestionnaireParam.KeyFactor(
        flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
        keyFactorId = keyFactorId ?: throw Util.missingProperty("keyFactorId", "keyFactorId",
            reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitQuestionnaireParam.KeyFactor?) {
    // A null top-level value is rejected, so callers that need nulls must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flag")
    stringAdapter.toJson(writer, value_.flag)
    writer.name("keyFactorId")
    stringAdapter.toJson(writer, value_.keyFactorId)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
