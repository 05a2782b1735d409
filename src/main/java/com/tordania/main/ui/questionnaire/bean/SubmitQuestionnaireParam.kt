/*
 * Groups the answers submitted for one assessment model and member, split into key-factor answers
 * and question answers, each serialized through Moshi.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitQuestionnaireParam(
        @Json(name = "assessModelId")
        val assessModelId: String,
        @Json(name = "keyFactors")
        val keyFactors: List<KeyFactor>,
        @Json(name = "memberId")
        val memberId: String,
        @Json(name = "questions")
        val questions: List<Question>
){
    /**
     * Only value is a var, so an answer can be reassigned in place. Data-class equality includes
     * value, so changing it also changes equals and hashCode.
     */
    @JsonClass(generateAdapter = true)
    data class KeyFactor(
            @Json(name = "flag")
            val flag: String,
            @Json(name = "keyFactorId")
            val keyFactorId: String,
            @Json(name = "value")
            var value: String
    )
    @JsonClass(generateAdapter = true)
    data class Question(
            @Json(name = "questionId")
            val questionId: String,
            @Json(name = "value")
            var value: String
    )
}
