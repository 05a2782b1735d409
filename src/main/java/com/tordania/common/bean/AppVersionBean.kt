/*
 * Holds the result of an app version check: a nullable isMandatory flag and a nullable nested
 * Version. Version requires a download link, a version string and two integers, and only its
 * description may be null. Moshi adapters read and write both classes.
 */
package com.tordania.common.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionBean(
    @Json(name = "isMandatory")
    val isMandatory: Boolean?,
    @Json(name = "appVersionResDto")
    val version: Version?
) {
    @JsonClass(generateAdapter = true)
    data class Version(
        @Json(name = "description")
        val description: String?,
        @Json(name = "downloadUrl")
        val downloadUrl: String,
        @Json(name = "mandatory")
        val mandatory: Int,
        @Json(name = "number")
        val number: Int,
        @Json(name = "version")
        val version: String
    )
}
