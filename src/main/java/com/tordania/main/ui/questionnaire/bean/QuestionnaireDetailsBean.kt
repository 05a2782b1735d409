/*
 * Describes a questionnaire's detail payload: the assessment model's id and name, its key factors,
 * and its questions, each of which may carry selectable options. Json annotations fix the wire
 * names. Two of them differ from the property names: keyFactorDtoList becomes keyFactorList, and
 * itemDtos becomes options.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionnaireDetailsBean (
    @Json(name = "assessModelId") val assessModelId :String,
    @Json(name = "assessModelName") val assessModelName :String,
    @Json(name = "keyFactorDtoList") val keyFactorList :List<KeyFactor>,
    @Json(name = "questionList") val questionList :List<Question>
) {
    @JsonClass(generateAdapter = true)
    data class KeyFactor(
        @Json(name = "code") val code:String,
        @Json(name = "id") val id:String,
        @Json(name = "inputType") val inputType:Int,
        @Json(name = "name") val name:String,
        @Json(name = "unit") val unit:String?
    )
    /**
     * options is nullable, so a question without itemDtos gets null rather than an empty list.
     * minValue, maxValue and defaultValue are held as strings, not numbers.
     */
    @JsonClass(generateAdapter = true)
    data class Question(
        @Json(name = "answerType") val answerType:Int,
        @Json(name = "defaultValue") val defaultValue:String?,
        @Json(name = "description") val description:String?,
        @Json(name = "id") val id:String,
        @Json(name = "itemDtos") val options:List<Option>?,
        @Json(name = "maxValue") val maxValue:String?,
        @Json(name = "minValue") val minValue:String?,
        @Json(name = "name") val name:String,
        @Json(name = "unit") val unit:String?
    ){
        @JsonClass(generateAdapter = true)
        data class Option(
            @Json(name = "id") val id:String,
            @Json(name = "name") val name:String,
            @Json(name = "questionId") val questionId:String
        )
    }
}
