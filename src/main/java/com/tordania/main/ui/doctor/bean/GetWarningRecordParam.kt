/*
 * Holds optional filters for a paged warning record query: alarm level and type, page number and
 * page size, doctor id, member name, team id, query type and handling status. The numeric filters
 * are Int? and the rest String?, so every one of them may be null.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWarningRecordParam(
	/**
	 * 预警等级
	 */
		@Json(name = "alarmLevel") val alarmLevel: Int?,
	/**
	 * 预警类型
	 */
		@Json(name = "alarmType") val alarmType: String?,
	/**
	 * 当前页
	 */
		@Json(name = "current") val current: Int?,
	/**
	 * 医生账户id
	 */
		@Json(name = "doctorId") val doctorId: String?,
	/**
	 * 姓名
	 */
		@Json(name = "memberName") val memberName: String?,
	/**
	 * 团队id
	 */
		@Json(name = "organizationId") val organizationId: String?,
	/**
	 * 查询类型
	 */
		@Json(name = "queryType") val queryType: Int?,
	/**
	 * 每页数
	 */
		@Json(name = "size") val size: Int?,
	/**
	 * 处理状态
	 */
		@Json(name = "status") val status: Int?
)
