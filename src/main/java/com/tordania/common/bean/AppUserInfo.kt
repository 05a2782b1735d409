/*
 * Holds one user's profile as Moshi reads it from and writes it to JSON, with each property bound
 * to the JSON key of the same name. Only firstLogin and id are non-null, so parsing fails when
 * either is absent or null. tenantCode alone has a default.
 */
package com.tordania.common.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks for the class AppUserInfoJsonAdapter in this package, so
 * renaming either class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
data class AppUserInfo(
    @Json(name = "avatar")
    var avatar: String?,
    @Json(name = "birthday")
    val birthday: String?,
    @Json(name = "age")
    val age: Int?,//年龄
    @Json(name = "firstLogin")
    val firstLogin: Boolean,
    @Json(name = "height")
    val height: Double?,
    @Json(name = "id")
    val id: String,
    @Json(name = "idcard")
    val idcard: String?,
    @Json(name = "marriage")
    val marriage: Int?,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String?, //关联档案id
    @Json(name = "mobile")
    val mobile: String?, //手机号
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "organizationId")
    val organizationId: String?, //组织id
    @Json(name = "relation")
    val relation: String?,
    @Json(name = "sex")
    val sex: Int?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "weight")
    val weight: Double?,
    @Json(name = "workType")
    val workType: String?,
    @Json(name = "tenantCode")
    val tenantCode: String? = ""
)
