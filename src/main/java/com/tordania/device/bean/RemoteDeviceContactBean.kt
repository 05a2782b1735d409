/*
 * Holds a contact record for a remote device. Every field is nullable, but only name and phone can
 * be reassigned after construction.
 */
package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviceContactBean(
        @Json(name="deviceId")val deviceId: String?,
        @Json(name="id")val id: String?,
        @Json(name="name")var name: String?,
        @Json(name="phone")var phone: String?,
        @Json(name="tenantCode")val tenantCode: String?,
)
