/*
 * Pairs a required, read-only id with mutable color, customTagId and remark strings, which default
 * to empty when a Kotlin constructor call omits them.
 */
package com.tordania.main.ui.member.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditMemberParam(
    @Json(name = "color") var color: String = "",
    @Json(name = "customTagId") var customTagId: String = "",
    @Json(name = "id") val id: String,
    @Json(name = "remark") var remark: String = ""
)
