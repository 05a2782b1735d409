/*
 * Holds one questionnaire assessment result that can be read from JSON through its generated Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package com.tordania.main.ui.questionnaire.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class QuestionnaireResultBean(
        @Json(name = "assessModelId")
        val assessModelId: String,
        @Json(name = "assessModelName")
        val assessModelName: String,
        @Json(name = "suggest")
        val suggest: String?
) : Parcelable
