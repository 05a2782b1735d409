package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @Description : 设备详情 Bean
 */
@JsonClass(generateAdapter = true)
data class RemoteDeviceDetailBean(
    @Json(name = "activationStatus") val activationStatus: String?,
    @Json(name = "activationTime") val activationTime: String?,
    @Json(name = "bindStatus") val bindStatus: String?,
    @Json(name = "deliveryTime") val deliveryTime: String?,
    @Json(name = "deviceModule") val deviceModule: String?,
    @Json(name = "devicePower") val devicePower: Int?,
    @Json(name = "deviceSn") val deviceSn: String?,
    @Json(name = "deviceType") val deviceType: String?,
    @Json(name = "expirationTime") val expirationTime: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "loginStatus") val loginStatus: String?,
    @Json(name = "mac") val mac: String?,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "organizationId") val organizationId: String?,
    @Json(name = "sn") val sn: String?,
    @Json(name = "tenantCode") val tenantCode: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "updateTime") val updateTime: String?
)
