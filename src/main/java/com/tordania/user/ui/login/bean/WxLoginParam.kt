/*
 * Holds five required string properties and userType, which is "member" when omitted; each JSON
 * key is the same as its property name.
 */
package com.tordania.user.ui.login.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxLoginParam(
    @Json(name = "appId")
    val appId: String,
    @Json(name = "checkCode")
    val checkCode: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "mobile")
    val mobile: String,
    @Json(name = "openid")
    val openid: String,
    @Json(name = "userType")
    val userType: String="member"
)
