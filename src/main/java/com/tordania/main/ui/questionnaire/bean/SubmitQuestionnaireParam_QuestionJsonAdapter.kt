/*
 * Converts Question objects to and from JSON objects with two required string fields, questionId
 * and value, sharing one String adapter from the given Moshi. Reading fills nullable locals in any
 * key order, skips unknown keys and checks that both keys are present once the object is closed.
 * Writing always emits questionId first, then value.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitQuestionnaireParam_QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitQuestionnaireParam.Question>() {
  /**
   * selectName returns 0 for questionId, 1 for value and -1 for any other key, which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SubmitQuestionnaireParam.Question").append(')') }

  override fun fromJson(reader: JsonReader): SubmitQuestionnaireParam.Question {
    var questionId: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated key keeps its last value, and a JSON null for either known key throws instead
      // of being stored.
      when (reader.selectName(options)) {
        0 -> questionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("questionId", "questionId", reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"questionId":"q1"} alone fails here, because value was never set.
    return SubmitQuestionnaireParam.Question(
        questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitQuestionnaireParam.Question?) {
    // Nulls are not written as JSON null; wrap with nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
