/*
 * Holds one questionnaire category read from JSON; every field is nullable, so a missing key
 * simply becomes null.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QnrCategoryBean(
    @Json(name = "backgroundPic") val backgroundPic: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
