package com.tordania.main.ui.management.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 获取问卷填写结果
 */
@JsonClass(generateAdapter = true)
data class ScaleQnrAnswerBean(
    @Json(name = "answerValue") var answerValue: String,
    @Json(name = "doctorQuestionnaireId") var doctorQuestionnaireId: String?, // 问卷ID
    @Json(name = "memberArchivesId") var memberArchivesId: String?,
    @Json(name = "memberId") var memberId: String?,
    @Json(name = "questionnaireId") var questionnaireId: String?,
    @Json(name = "questionnaireQuestionId") var questionnaireQuestionId: String?,
    @Json(name = "questionnaireType") var questionnaireType: Int?
) {
}
