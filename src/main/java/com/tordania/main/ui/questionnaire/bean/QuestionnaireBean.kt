package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *@description:问卷
 */
@JsonClass(generateAdapter = true)
data class QuestionnaireBean(
    @Json(name = "assessCategoryId") val assessCategoryId: String,
    @Json(name = "code") val code: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "doneFlag") val doneFlag: Boolean,
    @Json(name = "fakeUserFinishNum") val fakeUserFinishNum: Int,
    @Json(name = "finishTime") var finishTime: String?,
    @Json(name = "hot") val hot: Boolean,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "needTime") val needTime: Int,
    @Json(name = "pictureUrl") val pictureUrl: String?,
    @Json(name = "questionNum") val questionNum: Int,
    @Json(name = "reportId") val reportId: String?,
    @Json(name = "status") val status: Boolean,
    @Json(name = "userFinishNum") val userFinishNum: Int
)
