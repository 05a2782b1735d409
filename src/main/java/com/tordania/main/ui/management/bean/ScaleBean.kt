/*
 * Holds eight nullable, mutable properties. The @Json names fix each JSON key, and
 * @JsonClass(generateAdapter = true) makes Moshi look up ScaleBeanJsonAdapter for this type.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScaleBean constructor(
    @Json(name = "answerNo")
    var answerNo: String?,
    @Json(name = "finishStatus")
    var finishStatus: Int?,
    @Json(name = "finishTime")
    var finishTime: String?,
    @Json(name = "createTime")
    var createTime: String?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "memberArchivesId")
    var memberArchivesId: String?,
    @Json(name = "questionnaireId")
    var questionnaireId: String?,
    @Json(name = "questionnaireName")
    var questionnaireName: String?
)
