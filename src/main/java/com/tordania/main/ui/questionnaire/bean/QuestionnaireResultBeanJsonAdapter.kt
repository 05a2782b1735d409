/*
 * Converts QuestionnaireResultBean to and from JSON by matching key names against a prepared
 * option table. Reading stores each field in a local variable, then checks the required ones once
 * the object closes. Writing emits all three keys in a fixed order, and both directions share the
 * adapters built once from the Moshi instance.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionnaireResultBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<QuestionnaireResultBean>() {

    /**
     * The capacity of 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("QuestionnaireResultBean").append(')')
    }

    /**
     * The positions here, 0 to 2, are the values the when branches in fromJson select on, so the
     * two must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assessModelId", "assessModelName", "suggest")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assessModelId")

    /**
     * This uses the same String type as stringAdapter but is typed nullable, so a JSON null for
     * suggest is stored as null instead of being rejected.
     */
    private val suggestAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "suggest")

    override fun fromJson(reader: JsonReader): QuestionnaireResultBean {
        var assessModelId: String? = null
        var assessModelName: String? = null
        var suggest: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails right here; a repeated key overwrites the
                // earlier value, so the last occurrence wins.
                0 -> assessModelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assessModelId", "assessModelId", reader)
                1 -> assessModelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assessModelName", "assessModelName", reader)
                2 -> suggest = suggestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are only detected here, after the whole object is read; for
        // example, {"assessModelName":"x"} fails on assessModelId.
        return QuestionnaireResultBean(
                assessModelId = assessModelId ?: throw Util.missingProperty("assessModelId", "assessModelId", reader),
                assessModelName = assessModelName ?: throw Util.missingProperty("assessModelName", "assessModelName", reader),
                suggest = suggest)
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireResultBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessModelId")
        stringAdapter.toJson(writer, value_.assessModelId)
        writer.name("assessModelName")
        stringAdapter.toJson(writer, value_.assessModelName)
        writer.name("suggest")
        suggestAdapter.toJson(writer, value_.suggest)
        writer.endObject()
    }
}
