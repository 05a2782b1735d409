/*
 * Wraps a nullable device id, serialized under a JSON object's deviceId key.
 */
package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviceIdParam(@Json(name = "deviceId") val deviceId:String?)
