/*
 * Reads and writes Question objects. answerType, id and name are required, while defaultValue,
 * description, maxValue, minValue, unit and the option list may be null or absent. The option list
 * is serialized under the JSON name itemDtos, through a List adapter built for the Option element
 * type. fromJson gathers values into locals in any key order, rejects nulls only for the required
 * fields, and checks for missing required fields once the object is fully read. toJson writes all
 * nine keys in the order of the options table.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Moshi adapter for QuestionnaireDetailsBean.Question; the "itemDtos" JSON name maps to the options property. */
class QuestionnaireDetailsBean_QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionnaireDetailsBean.Question>() {
    /**
     * Index order here drives the when in fromJson, where 4 is itemDtos and 5 is maxValue.
     * Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answerType", "defaultValue", "description", "id", "itemDtos", "maxValue", "minValue", "name", "unit")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "answerType")
    /**
     * This one adapter serves all six nullable String properties, and its results are stored
     * without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultValue")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * If itemDtos holds null, the options list comes out null rather than raising an error, unlike
     * the list adapters of the top-level bean.
     */
    private val optionListAdapter: JsonAdapter<List<QuestionnaireDetailsBean.Question.Option>> = moshi.adapter(Types.newParameterizedType(List::class.java, QuestionnaireDetailsBean.Question.Option::class.java), emptySet(), "options")

    override fun fromJson(reader: JsonReader): QuestionnaireDetailsBean.Question {
        var answerType: Int? = null
        var defaultValue: String? = null
        var description: String? = null
        var id: String? = null
        var options: List<QuestionnaireDetailsBean.Question.Option>? = null
        var maxValue: String? = null
        var minValue: String? = null
        var name: String? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The local named options hides the property that holds the name table, so this. is
            // required. Without it, the name would resolve to the local List and the call would
            // not compile.
            when (reader.selectName(this.options)) {
                0 -> answerType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerType", "answerType", reader)
                1 -> defaultValue = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // There is no null check here, so a missing itemDtos and a null itemDtos both
                // leave options null.
                4 -> options = optionListAdapter.fromJson(reader)
                5 -> maxValue = nullableStringAdapter.fromJson(reader)
                6 -> minValue = nullableStringAdapter.fromJson(reader)
                7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                8 -> unit = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Only the three required fields can fail at this point. For example,
        // {"answerType":1,"id":"q1","name":"Age"} builds a Question with every optional field
        // null.
        return QuestionnaireDetailsBean.Question(
            answerType = answerType ?: throw Util.missingProperty("answerType", "answerType", reader),
            defaultValue = defaultValue,
            description = description,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            options = options,
            maxValue = maxValue,
            minValue = minValue,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            unit = unit,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireDetailsBean.Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answerType"); intAdapter.toJson(writer, value_.answerType)
        writer.name("defaultValue"); nullableStringAdapter.toJson(writer, value_.defaultValue)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        // The list is written under the JSON name itemDtos, not the property name, so the output
        // reads back through index 4.
        writer.name("itemDtos"); optionListAdapter.toJson(writer, value_.options)
        writer.name("maxValue"); nullableStringAdapter.toJson(writer, value_.maxValue)
        writer.name("minValue"); nullableStringAdapter.toJson(writer, value_.minValue)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("unit"); nullableStringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }

    /**
     * The capacity of 55 is a sizing hint only; the text is
     * GeneratedJsonAdapter(QuestionnaireDetailsBean.Question).
     */
    override fun toString(): String = StringBuilder(55)
        .append("GeneratedJsonAdapter(")
        .append("QuestionnaireDetailsBean.Question")
        .append(')')
        .toString()
}
