/*
 * Converts JSON objects to Question.Option values and back, reading and writing id, name and
 * questionId through one shared String adapter. fromJson rejects a null value for any of the three
 * keys immediately, but reports a missing key only after the whole object has been read. Unknown
 * keys are skipped. toJson writes the three keys in a fixed order.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for QuestionnaireDetailsBean.Question.Option; all three fields are required. */
class QuestionnaireDetailsBean_Question_OptionJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionnaireDetailsBean.Question.Option>() {
    /**
     * selectName returns 0, 1 or 2 according to position in this list, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "questionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): QuestionnaireDetailsBean.Question.Option {
        var id: String? = null
        var name: String? = null
        var questionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, "id":null throws unexpectedNull at once, and the error names id
                // along with the reader's current path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"id":"o1","name":"Yes"} is consumed fully and then fails here with
        // missingProperty for questionId.
        return QuestionnaireDetailsBean.Question.Option(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireDetailsBean.Question.Option?) {
        if (value_ == null) {
            // Writing a null Option directly throws, so callers that need null output wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("questionId"); stringAdapter.toJson(writer, value_.questionId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(62)
        .append("GeneratedJsonAdapter(")
        .append("QuestionnaireDetailsBean.Question.Option")
        .append(')')
        .toString()
}
