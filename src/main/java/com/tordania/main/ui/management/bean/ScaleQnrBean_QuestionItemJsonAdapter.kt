/*
 * Converts JSON objects to and from ScaleQnrBean.QuestionItem with Moshi's streaming reader and
 * writer. When reading, each key is matched by index against a fixed name table, and its value
 * goes to one of three delegate adapters; the item is built once the object closes. When writing,
 * all thirteen keys are emitted in the same fixed order. The constructor creates the delegates
 * once, and both directions reuse them.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ScaleQnrBean_QuestionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScaleQnrBean.QuestionItem>() {
    /**
     * The position of each name must match the branch numbers in fromJson. For example, "id" is at
     * index 4, so inserting a name before it would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "canFill", "defaultValue", "fillCount", "fillCountRate", "id", "isDefault", "jumpToQuestionId",
        "maxValue", "minValue", "name", "questionnaireId", "questionnaireQuestionId", "recommendBodycheckItemId"
    )

    /**
     * Uses the boxed Boolean type so that a decoded value can be null. This one delegate serves
     * both canFill and isDefault.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canFill")

    /**
     * Serves every String property, from defaultValue through recommendBodycheckItemId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultValue")

    /**
     * Uses the boxed Integer so that null is possible. It is shared by fillCount and
     * fillCountRate.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "fillCount")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ScaleQnrBean.QuestionItem").append(')')
    }

    /**
     * Every local starts as null, so a key absent from the JSON yields a null property. A key that
     * appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ScaleQnrBean.QuestionItem {
        var canFill: Boolean? = null
        var defaultValue: String? = null
        var fillCount: Int? = null
        var fillCountRate: Int? = null
        var id: String? = null
        var isDefault: Boolean? = null
        var jumpToQuestionId: String? = null
        var maxValue: String? = null
        var minValue: String? = null
        var name: String? = null
        var questionnaireId: String? = null
        var questionnaireQuestionId: String? = null
        var recommendBodycheckItemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which sends it to the skip branch.
            when (reader.selectName(options)) {
                0 -> canFill = booleanAdapter.fromJson(reader)
                1 -> defaultValue = stringAdapter.fromJson(reader)
                2 -> fillCount = intAdapter.fromJson(reader)
                3 -> fillCountRate = intAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader)
                5 -> isDefault = booleanAdapter.fromJson(reader)
                6 -> jumpToQuestionId = stringAdapter.fromJson(reader)
                7 -> maxValue = stringAdapter.fromJson(reader)
                8 -> minValue = stringAdapter.fromJson(reader)
                9 -> name = stringAdapter.fromJson(reader)
                10 -> questionnaireId = stringAdapter.fromJson(reader)
                11 -> questionnaireQuestionId = stringAdapter.fromJson(reader)
                12 -> recommendBodycheckItemId = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        reader.endObject()
        return ScaleQnrBean.QuestionItem(
            canFill = canFill,
            defaultValue = defaultValue,
            fillCount = fillCount,
            fillCountRate = fillCountRate,
            id = id,
            isDefault = isDefault,
            jumpToQuestionId = jumpToQuestionId,
            maxValue = maxValue,
            minValue = minValue,
            name = name,
            questionnaireId = questionnaireId,
            questionnaireQuestionId = questionnaireQuestionId,
            recommendBodycheckItemId = recommendBodycheckItemId
        )
    }

    /**
     * A null item throws instead of writing JSON null, so a nullable caller must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, item: ScaleQnrBean.QuestionItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canFill")
        // The key is written even when the property is null; the delegate decides how the null
        // value is emitted.
        booleanAdapter.toJson(writer, item.canFill)
        writer.name("defaultValue")
        stringAdapter.toJson(writer, item.defaultValue)
        writer.name("fillCount")
        intAdapter.toJson(writer, item.fillCount)
        writer.name("fillCountRate")
        intAdapter.toJson(writer, item.fillCountRate)
        writer.name("id")
        stringAdapter.toJson(writer, item.id)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, item.isDefault)
        writer.name("jumpToQuestionId")
        stringAdapter.toJson(writer, item.jumpToQuestionId)
        writer.name("maxValue")
        stringAdapter.toJson(writer, item.maxValue)
        writer.name("minValue")
        stringAdapter.toJson(writer, item.minValue)
        writer.name("name")
        stringAdapter.toJson(writer, item.name)
        writer.name("questionnaireId")
        stringAdapter.toJson(writer, item.questionnaireId)
        writer.name("questionnaireQuestionId")
        stringAdapter.toJson(writer, item.questionnaireQuestionId)
        writer.name("recommendBodycheckItemId")
        stringAdapter.toJson(writer, item.recommendBodycheckItemId)
        // The key order here matches the options table, but reading does not depend on key order.
        writer.endObject()
    }
}
