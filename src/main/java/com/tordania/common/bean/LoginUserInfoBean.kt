/*
 * Holds four nullable fields that Moshi maps from JSON keys of the same names given in each @Json
 * annotation.
 */
package com.tordania.common.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserInfoBean(
    @Json(name = "appUserInfo") val appUserInfo: AppUserInfo?,
    @Json(name = "token") val token: String?,
    @Json(name = "openId") val openId: String?,
    @Json(name = "unregistered") val unregistered: Boolean?
)
