/*
 * Describes a device category decoded from JSON. The category's device list arrives under the
 * "modules" key and decodes into the nested DeviceBean. Every property is nullable, so absent keys
 * decode to null.
 */
package com.tordania.device.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 设备类型 Bean
 * @property typeName 分类名称
 * @property remark   备注
 * @property devices  具体设备列表
 */
@JsonClass(generateAdapter = true)
data class DeviceTypeBean(
    @Json(name = "deviceType") val deviceType: String?,
    @Json(name = "modules") val devices: List<DeviceBean>?,
    @Json(name = "remark") val remark: String?,
    @Json(name = "typeName") val typeName: String?
) {

    /**
     * Only this nested class is Parcelable, so a single device can be put in a Bundle or Intent
     * while the enclosing category cannot.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DeviceBean(
        @Json(name = "connection") val connection: List<String>?,
        @Json(name = "deviceModule") val deviceModule: String?,
        @Json(name = "deviceType") val deviceType: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "image") val image: String?,
        @Json(name = "moduleName") val moduleName: String?
    ) : Parcelable
}
