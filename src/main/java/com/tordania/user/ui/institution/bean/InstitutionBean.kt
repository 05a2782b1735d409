/*
 * Slim institution record: id and name are non-null strings; only phone may be null.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstitutionBean(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "phone") val phone: String?,
)
