/*
 * Declares the four required fields of an automatic measurement setting, which the generated Moshi
 * adapter reads and writes.
 */
package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviceAutoMeasureSettingBean(
    @Json(name="deviceId") var deviceId: String,
    @Json(name="id") var id: String,
    @Json(name="isAutoMeasure") var isAutoMeasure: Boolean,
    @Json(name="measurementInterval") var measurementInterval: String,
)
