/*
 * Holds one ECG record as read from or written to JSON. Each of the nineteen properties is
 * nullable, so a missing or null key leaves that property null instead of failing the read. Each
 * @Json name is the same as its property name. Moshi reads and writes it through
 * EcgDetailBeanJsonAdapter.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are constructor vals, so the data class's equals, hashCode and copy cover every one
 * of them.
 */
@JsonClass(generateAdapter = true)
data class EcgDetailBean (
	@Json(name = "createBy") val createBy : Int?,
	@Json(name = "createTime") val createTime : String?,
	@Json(name = "date") val date : String?,
	@Json(name = "deviceBrand") val deviceBrand : Int?,
	@Json(name = "deviceType") val deviceType : Int?,
	@Json(name = "ecgMoodValue") val ecgMoodValue : Int?,
	@Json(name = "ecgValue") val ecgValue : String?,
	@Json(name = "heartRate") val heartRate : Int?,
	@Json(name = "hrv") val hrv : Int?,
	@Json(name = "id") val id : String?,
	@Json(name = "memberArchivesId") val memberArchivesId : String?,
	@Json(name = "memberId") val memberId : String?,
	@Json(name = "organizationId") val organizationId : String?,
	@Json(name = "recordMode") val recordMode : Int?,
	@Json(name = "resultDesc") val resultDesc : String?,
	@Json(name = "source") val source : Int?,
	@Json(name = "tenantCode") val tenantCode : String?,
	@Json(name = "updateBy") val updateBy : Int?,
	@Json(name = "updateTime") val updateTime : String?
)
