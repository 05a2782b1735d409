/*
 * Converts between JSON objects and QuestionnaireDetailsBean, which has four required properties.
 * The two nested lists are handled by List adapters that the Moshi instance builds for the
 * KeyFactor and Question element types. fromJson stores each value in a nullable local as it walks
 * the object, so the keys may come in any order. It checks for absent fields only after endObject.
 * toJson writes the same four names in a fixed order and uses the JSON name keyFactorDtoList
 * rather than the property name.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for QuestionnaireDetailsBean; the "keyFactorDtoList" JSON name
 * maps to the keyFactorList property.
 */
class QuestionnaireDetailsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionnaireDetailsBean>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here must match
     * the numbered branches of the when in fromJson. Reordering one without the other would store
     * values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assessModelId", "assessModelName", "keyFactorDtoList", "questionList",
    )

    /**
     * This adapter is created once and reused for both String properties; the trailing name only
     * labels error messages from adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assessModelId")
    private val keyFactorListAdapter: JsonAdapter<List<QuestionnaireDetailsBean.KeyFactor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionnaireDetailsBean.KeyFactor::class.java), emptySet(), "keyFactorList")
    private val questionListAdapter: JsonAdapter<List<QuestionnaireDetailsBean.Question>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionnaireDetailsBean.Question::class.java), emptySet(), "questionList")

    override fun fromJson(reader: JsonReader): QuestionnaireDetailsBean {
        var assessModelId: String? = null
        var assessModelName: String? = null
        var keyFactors: List<QuestionnaireDetailsBean.KeyFactor>? = null
        var questions: List<QuestionnaireDetailsBean.Question>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both the key and its value are skipped; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, which names both the
                // property and the JSON key. At index 2, for example, it names keyFactorList and
                // keyFactorDtoList.
                0 -> assessModelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assessModelId", "assessModelId", reader)
                1 -> assessModelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assessModelName", "assessModelName", reader)
                2 -> keyFactors = keyFactorListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyFactorList", "keyFactorDtoList", reader)
                3 -> questions = questionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionList", "questionList", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after the whole object has been
        // consumed. For example, {"assessModelId":"1","assessModelName":"M","questionList":[]}
        // fails with missingProperty for keyFactorList.
        return QuestionnaireDetailsBean(
            assessModelId = assessModelId ?: throw Util.missingProperty("assessModelId", "assessModelId", reader),
            assessModelName = assessModelName ?: throw Util.missingProperty("assessModelName", "assessModelName", reader),
            keyFactorList = keyFactors ?: throw Util.missingProperty("keyFactorList", "keyFactorDtoList", reader),
            questionList = questions ?: throw Util.missingProperty("questionList", "questionList", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireDetailsBean?) {
        if (value_ == null) {
            // A null bean is rejected rather than written as JSON null; wrapping this adapter with
            // nullSafe() handles null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessModelId"); stringAdapter.toJson(writer, value_.assessModelId)
        writer.name("assessModelName"); stringAdapter.toJson(writer, value_.assessModelName)
        writer.name("keyFactorDtoList"); keyFactorListAdapter.toJson(writer, value_.keyFactorList)
        writer.name("questionList"); questionListAdapter.toJson(writer, value_.questionList)
        writer.endObject()
    }

    /**
     * The capacity of 46 is only an initial size hint; the result is
     * GeneratedJsonAdapter(QuestionnaireDetailsBean).
     */
    override fun toString(): String = StringBuilder(46)
        .append("GeneratedJsonAdapter(")
        .append("QuestionnaireDetailsBean")
        .append(')')
        .toString()
}
