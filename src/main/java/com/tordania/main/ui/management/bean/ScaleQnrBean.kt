/*
 * Holds one questionnaire question as read from JSON: its answer and value types, default and
 * bounds kept as strings, a unit, and a list of items. Each item carries its own bounds, fill
 * counts and a jumpToQuestionId.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so an object that lacks any key still builds, and every property but
 * questionItems is a var. generateAdapter = true makes Moshi read and write this type through
 * ScaleQnrBeanJsonAdapter instead of by reflection.
 */
@JsonClass(generateAdapter = true)
data class ScaleQnrBean(
    @Json(name = "answerType")
    var answerType: Int?,
    @Json(name = "answerValue")
    var answerValue: String?,
    @Json(name = "defaultValue")
    var defaultValue: String?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "maxValue")
    var maxValue: String?,
    @Json(name = "minValue")
    var minValue: String?,
    @Json(name = "question")
    var question: String?,
    @Json(name = "questionItems")
    val questionItems: List<QuestionItem>?,
    @Json(name = "questionnaireId")
    var questionnaireId: String?,
    @Json(name = "questionnaireName")
    var questionnaireName: String?,
    @Json(name = "questionnaireType")
    var questionnaireType: Int?,
    @Json(name = "unit")
    var unit: String?,
    @Json(name = "valueType")
    var valueType: Int?
) {
    /**
     * Each item repeats the question's default, min and max strings at item level. It is decoded
     * through whatever adapter Moshi supplies for it when the parent's questionItems list is read.
     */
    @JsonClass(generateAdapter = true)
    data class QuestionItem(
        @Json(name = "canFill")
        var canFill: Boolean?,
        @Json(name = "defaultValue")
        var defaultValue: String?,
        @Json(name = "fillCount")
        var fillCount: Int?,
        @Json(name = "fillCountRate")
        var fillCountRate: Int?,
        @Json(name = "id")
        var id: String?,
        @Json(name = "isDefault")
        var isDefault: Boolean?,
        @Json(name = "jumpToQuestionId")
        var jumpToQuestionId: String?,
        @Json(name = "maxValue")
        var maxValue: String?,
        @Json(name = "minValue")
        var minValue: String?,
        @Json(name = "name")
        var name: String?,
        @Json(name = "questionnaireId")
        var questionnaireId: String?,
        @Json(name = "questionnaireQuestionId")
        var questionnaireQuestionId: String?,
        @Json(name = "recommendBodycheckItemId")
        var recommendBodycheckItemId: String?
    )
}
