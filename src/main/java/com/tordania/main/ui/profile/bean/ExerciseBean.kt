/*
 * Holds four optional exercise text fields that Moshi maps to JSON keys of the same names, each
 * defaulting to an empty string.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseBean (
    @Json(name = "exerciseFrequency") var exerciseFrequency: String? = "",
    @Json(name = "exerciseTime") var exerciseTime: String? = "",
    @Json(name = "exerciseType") var exerciseType: String? = "",
    @Json(name = "timePerExercise") var timePerExercise: String? = ""
)
