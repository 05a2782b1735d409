/*
 * Carries channelType, refreshToken and userType; omitted arguments default to 3,
 * TimeProvider.getRefreshToken() at construction, and "member".
 */
package com.tordania.common.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tordania.common.manager.TimeProvider

@JsonClass(generateAdapter = true)
data class RefreshLoginParam(
  @Json(name = "channelType") val channelType: Int = 3,
  @Json(name = "refreshToken") val refreshToken: String = TimeProvider.getRefreshToken(),
  @Json(name = "userType") val userType: String = "member"
)
