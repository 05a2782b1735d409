/*
 * Converts SubmitQuestionnaireParam to and from JSON, passing each nested list to an adapter that
 * Moshi builds for that parameterized list type. fromJson gathers the four fields in any order. It
 * rejects a JSON null as soon as it appears and an absent key once the object ends. toJson writes
 * the four keys in declaration order.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tordania.main.ui.questionnaire.bean.SubmitQuestionnaireParam.KeyFactor
import com.tordania.main.ui.questionnaire.bean.SubmitQuestionnaireParam.Question

class SubmitQuestionnaireParamJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitQuestionnaireParam>() {

    /**
     * The capacity of 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SubmitQuestionnaireParam").append(')')
    }

    /**
     * Positions 0 to 3 are the selector values handled in fromJson; reordering this list without
     * changing the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assessModelId", "keyFactors", "memberId", "questions")

    /**
     * One adapter serves both assessModelId and memberId because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assessModelId")

    /**
     * Types.newParameterizedType keeps the element type, so each array item is read as a
     * KeyFactor.
     */
    private val keyFactorsAdapter: JsonAdapter<List<KeyFactor>> = moshi.adapter(Types.newParameterizedType(List::class.java, KeyFactor::class.java), emptySet(), "keyFactors")

    private val questionsAdapter: JsonAdapter<List<Question>> = moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "questions")

    override fun fromJson(reader: JsonReader): SubmitQuestionnaireParam {
        var assessModelId: String? = null
        var keyFactors: List<KeyFactor>? = null
        var memberId: String? = null
        var questions: List<Question>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assessModelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assessModelId", "assessModelId", reader)
                // An empty array is accepted and yields an empty list; only a JSON null is
                // rejected.
                1 -> keyFactors = keyFactorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyFactors", "keyFactors", reader)
                2 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "memberId", reader)
                3 -> questions = questionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions", "questions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so unrecognised fields do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitQuestionnaireParam(
                assessModelId = assessModelId ?: throw Util.missingProperty("assessModelId", "assessModelId", reader),
                keyFactors = keyFactors ?: throw Util.missingProperty("keyFactors", "keyFactors", reader),
                memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                questions = questions ?: throw Util.missingProperty("questions", "questions", reader))
    }

    /**
     * Unlike fromJson, this performs no field checks, because the non-null Kotlin property types
     * already guarantee that every field has a value.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitQuestionnaireParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessModelId")
        stringAdapter.toJson(writer, value_.assessModelId)
        writer.name("keyFactors")
        keyFactorsAdapter.toJson(writer, value_.keyFactors)
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("questions")
        questionsAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }
}
