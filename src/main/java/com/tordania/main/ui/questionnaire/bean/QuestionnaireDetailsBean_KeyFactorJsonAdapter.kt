/*
 * Maps a JSON object to a KeyFactor and back. code, id and name are required strings, inputType is
 * a required Int, and unit is the only field allowed to be null or absent. fromJson fills nullable
 * locals in any key order and checks the required fields after endObject. toJson emits the five
 * keys in the same order as the options list.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for QuestionnaireDetailsBean.KeyFactor; "unit" may be null. */
class QuestionnaireDetailsBean_KeyFactorJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionnaireDetailsBean.KeyFactor>() {
    /**
     * Positions 0 to 4 are the selectName results handled in fromJson, so this order must stay
     * aligned with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "inputType", "name", "unit")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "inputType")
    /**
     * unit gets its own String adapter; unlike the values from the shared stringAdapter, its
     * result is stored without a null check.
     */
    private val unitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): QuestionnaireDetailsBean.KeyFactor {
        var code: String? = null
        var id: String? = null
        var inputType: Int? = null
        var name: String? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for inputType throws here, while a missing inputType is detected
                // only when the result is built.
                2 -> inputType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType", "inputType", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null and an absent key both leave unit null, so the two cases cannot
                // be told apart after parsing.
                4 -> unit = unitAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"code":"c","id":"1","inputType":2,"name":"n"} succeeds with unit null,
        // while the same object without "name" throws missingProperty for name.
        return QuestionnaireDetailsBean.KeyFactor(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            inputType = inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            unit = unit,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireDetailsBean.KeyFactor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value_.code)
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("inputType"); intAdapter.toJson(writer, value_.inputType)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("unit"); unitAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }

    /**
     * The capacity of 56 is a sizing hint only; the text is
     * GeneratedJsonAdapter(QuestionnaireDetailsBean.KeyFactor).
     */
    override fun toString(): String = StringBuilder(56)
        .append("GeneratedJsonAdapter(")
        .append("QuestionnaireDetailsBean.KeyFactor")
        .append(')')
        .toString()
}
