/*
 * Holds one video-chat application record as read from JSON. Every property is nullable, so any
 * key may be null or absent without failing. applyStatus, applyTime and rejectReason are var and
 * can be changed in place after parsing.
 */
package com.tordania.main.ui.appointment.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoChatApplyRecordBean(
    @Json(name = "address")
    val address: String?,
    @Json(name = "age")
    val age: Int?,
    @Json(name = "applyStatus")
    var applyStatus: Int?,
    @Json(name = "applyTime")
    var applyTime: String?,
    @Json(name = "applyType")
    val applyType: String?,
    @Json(name = "createTime")
    val createTime: String?,
    @Json(name = "doctorId")
    val doctorId: String?,
    @Json(name = "doctorName")
    val doctorName: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "idcard")
    val idcard: String?,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String?,
    @Json(name = "memberId")
    val memberId: String?,
    @Json(name = "memberName")
    val memberName: String?,
    @Json(name = "mobile")
    val mobile: String?,
    @Json(name = "organizationId")
    val organizationId: String?,
    @Json(name = "packageName")
    val packageName: String?,
    @Json(name = "rejectReason")
    var rejectReason: String?,
    @Json(name = "remark")
    val remark: String?,
    @Json(name = "serialNumber")
    val serialNumber: String?,
    @Json(name = "sex")
    val sex: Int?,
    @Json(name = "updateTime")
    val updateTime: String?,
    @Json(name = "visitBeginTime")
    val visitBeginTime: String?,
    @Json(name = "visitEndTime")
    val visitEndTime: String?,

    @Json(name = "visitStatus")
    val visitStatus: Int?

) {
    // The doctor's review list (DoctorVideoApptAdapter) reads these names.
    val applyTimeValue get() = applyTime
    val memberNameValue get() = memberName
    val sexValue get() = sex
    val ageValue get() = age
    val mobileValue get() = mobile
    val createTimeValue get() = createTime
    /**
     * As a getter with no backing field, this reads applyStatus on each call, so reassigning that
     * var shows here at once; applyTimeValue behaves the same way.
     */
    val applyStatusValue get() = applyStatus
}
