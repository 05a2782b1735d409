/*
 * Holds a doctor's profile as four nullable, mutable strings that its Moshi adapter reads from and
 * writes to JSON.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 医生资料模型
 */
@JsonClass(generateAdapter = true)
data class DoctorProfileBean(
        @Json(name = "avatar") var avatar: String?,
        @Json(name = "briefInfo") var briefInfo: String?,
        @Json(name = "doctorId") var doctorId: String?,
        @Json(name = "majorIn") var majorIn: String?
) {
    /**
     * These getters only echo their property on each access; doctorId has no such getter.
     */
    val avatarValue get() = avatar
    val briefInfoValue get() = briefInfo
    val majorInValue get() = majorIn
}
