/*
 * Generic response envelope whose defaults describe a failed reply (code -1, ok false).
 * requestState is left out of the JSON adapter, so every decoded instance starts at REQUEST_START.
 */
package com.tordania.base.mvvm.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    @Json(name = "code") var code: Int = -1,
    @Json(name = "msg") var msg: String? = "未知错误，请稍后重试",
    @Json(name = "data") val data: T? = null,
    @Json(name = "ok") var ok: Boolean = false,
    @Json(name = "time") val time: String? = "",
    @Transient var requestState: RequestState = RequestState.REQUEST_START,
)
