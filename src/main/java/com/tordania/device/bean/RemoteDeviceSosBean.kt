/*
 * Carries a device's SOS record: its ids, tenant code and three phone numbers, all nullable. The
 * phone fields can be reassigned, but the id fields cannot.
 */
package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviceSosBean(

    @Json(name = "deviceId")
    val deviceId: String?,

    @Json(name = "firstPhone")
    var firstPhone: String?,

    @Json(name = "id")
    val id: String?,

    @Json(name = "tenantCode")
    val tenantCode: String?,

    @Json(name = "thirdPhone")
    var thirdPhone: String?,

    @Json(name = "secondPhone")
    var secondPhone: String?
)
