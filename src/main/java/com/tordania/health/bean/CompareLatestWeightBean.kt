package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so an empty object parses to two nulls.
 */
@JsonClass(generateAdapter = true)
data class CompareLatestWeightBean(
    @Json(name = "latestWeight")
    val latestWeight: Float?,
    @Json(name = "weightOutOfRange")
    val weightOutOfRange: Boolean?
) {
    /** True when the weighing lies out of the range of the latest one, so it is to be confirmed. */
    fun isCompareSuccess() = weightOutOfRange == true
}
