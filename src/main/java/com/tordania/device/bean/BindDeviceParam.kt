/*
 * Request body for binding a device. memberArchivesId and userId default to the logged-in user's
 * values each time they are omitted. mac has no default, so every caller must pass it, even as
 * null.
 */
package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tordania.common.manager.TimeProvider

@JsonClass(generateAdapter = true)
data class BindDeviceParam(
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "mac")
        val mac: String?,
        @Json(name = "memberArchivesId")
        val memberArchivesId: String? = TimeProvider.getUserInfo()?.memberArchivesId,
        @Json(name = "userId")
        val userId: String = TimeProvider.getUserInfo()?.id ?: "",
        @Json(name = "connectionMode")
        val connectionMode: String = "",
        @Json(name = "deviceModule")
        val deviceModule: String = ""
) {
}
