/*
 * Holds seven nullable, mutable properties mapped by their @Json names; since none has a default,
 * each must be passed when the object is constructed, even if null.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInfoBean(
    @Json(name = "createTime") var createTime: String?,
    @Json(name = "doctorId") var doctorId: String?,
    @Json(name = "doctorName") var doctorName: String?,
    @Json(name = "id") var id: String?,
    @Json(name = "memberId") var memberId: String?,
    @Json(name = "orderServiceId") var orderServiceId: Long?,
    @Json(name = "status") var status: Int?
)
