/*
 * Converts ScaleQnrAnswerBean to and from JSON objects with Moshi, one field at a time. The Moshi
 * passed to the constructor supplies three delegate adapters: a non-null String adapter for
 * answerValue, a nullable String adapter for the five ID fields, and a nullable Int adapter for
 * questionnaireType. fromJson matches each key against a fixed name table, keeps the value in a
 * local variable, and builds the bean only after the whole object is read. toJson writes the same
 * seven keys in the same order through the same delegates.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScaleQnrAnswerBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScaleQnrAnswerBean>() {
    /**
     * selectName returns a key's position in this list, so index 0 is answerValue and index 6 is
     * questionnaireType; changing the order or adding a name means changing the when branches in
     * fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answerValue", "doctorQuestionnaireId",
            "memberArchivesId", "memberId", "questionnaireId", "questionnaireQuestionId",
            "questionnaireType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "answerValue")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "doctorQuestionnaireId")

    /**
     * javaObjectType gives the boxed Integer class, which lets this adapter return null for a JSON
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "questionnaireType")

    override fun fromJson(reader: JsonReader): ScaleQnrAnswerBean {
        reader.beginObject()
        var answerValue: String? = null
        var doctorQuestionnaireId: String? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var questionnaireId: String? = null
        var questionnaireQuestionId: String? = null
        var questionnaireType: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for answerValue fails here, because the bean's answerValue
                // cannot hold null.
                0 -> answerValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerValue",
                        "answerValue", reader)
                // For the nullable fields, a JSON null and a missing key both leave the value
                // null.
                1 -> doctorQuestionnaireId = nullableStringAdapter.fromJson(reader)
                2 -> memberArchivesId = nullableStringAdapter.fromJson(reader)
                3 -> memberId = nullableStringAdapter.fromJson(reader)
                4 -> questionnaireId = nullableStringAdapter.fromJson(reader)
                5 -> questionnaireQuestionId = nullableStringAdapter.fromJson(reader)
                6 -> questionnaireType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing answerValue key is only found here, after the whole object is read; for
        // example {"memberId":"7"} throws missingProperty.
        return ScaleQnrAnswerBean(
                answerValue = answerValue ?: throw Util.missingProperty("answerValue", "answerValue", reader),
                doctorQuestionnaireId = doctorQuestionnaireId,
                memberArchivesId = memberArchivesId,
                memberId = memberId,
                questionnaireId = questionnaireId,
                questionnaireQuestionId = questionnaireQuestionId,
                questionnaireType = questionnaireType
        )
    }

    override fun toJson(writer: JsonWriter, bean: ScaleQnrAnswerBean?) {
        if (bean == null) {
            // Nullable values must go through nullSafe(), which handles null before it reaches
            // this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, including null ones; whether a null key appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("answerValue")
        stringAdapter.toJson(writer, bean.answerValue)
        writer.name("doctorQuestionnaireId")
        nullableStringAdapter.toJson(writer, bean.doctorQuestionnaireId)
        writer.name("memberArchivesId")
        nullableStringAdapter.toJson(writer, bean.memberArchivesId)
        writer.name("memberId")
        nullableStringAdapter.toJson(writer, bean.memberId)
        writer.name("questionnaireId")
        nullableStringAdapter.toJson(writer, bean.questionnaireId)
        writer.name("questionnaireQuestionId")
        nullableStringAdapter.toJson(writer, bean.questionnaireQuestionId)
        writer.name("questionnaireType")
        nullableIntAdapter.toJson(writer, bean.questionnaireType)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40).apply { append("GeneratedJsonAdapter(").append("ScaleQnrAnswerBean").append(')') }.toString()
}
