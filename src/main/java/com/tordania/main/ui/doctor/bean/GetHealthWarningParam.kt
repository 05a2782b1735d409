/*
 * Holds the member archive id, user id, team id and warning type as nullable strings, mapped to
 * JSON keys of the same names.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetHealthWarningParam(
	/**
	 * 成员id
	 */
		@Json(name = "memberArchivesId") val memberArchivesId: String?,
	/**
	 * 用户id
	 */
		@Json(name = "memberId") val memberId: String?,
	/**
	 * 团队id
	 */
		@Json(name = "organizationId") val organizationId: String?,
	/**
	 * 预警类型
	 */
		@Json(name = "type") val type: String?
)
