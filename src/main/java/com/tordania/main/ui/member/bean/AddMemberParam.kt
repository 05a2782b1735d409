/*
 * Holds nine non-null string fields that Moshi maps to and from JSON, each under a key identical
 * to its property name. With generateAdapter set, Moshi converts it through
 * AddMemberParamJsonAdapter rather than reflection.
 */
package com.tordania.main.ui.member.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMemberParam(
    @Json(name = "applyDescribe") val applyDescribe: String,
    @Json(name = "applyMemberId") val applyMemberId: String,
    @Json(name = "applyMemberName") val applyMemberName: String,
    @Json(name = "color") val color: String,
    @Json(name = "customTagId") val customTagId: String,
    @Json(name = "memberId") val memberId: String,
    @Json(name = "memberName") val memberName: String,
    @Json(name = "organizationId") val organizationId: String,
    @Json(name = "remark") val remark: String
)
