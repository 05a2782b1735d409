/*
 * Request body carrying an application time, id, status and rejection reason; every property
 * except id defaults to null.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifyVideoChatParam(
    @Json(name = "applyTime") val applyTime: String? = null,
    @Json(name = "id") val id: String?,
    @Json(name = "applyStatus") val applyStatus: Int? = null,
    /**
     * 拒绝原因
     */
    @Json(name = "rejectReason") val rejectReason: String? = null
)
