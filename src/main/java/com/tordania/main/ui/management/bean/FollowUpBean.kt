package com.tordania.main.ui.management.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A follow-up plan of the member's, in the fields its JSON adapter (FollowUpBeanJsonAdapter)
 * reads; every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class FollowUpBean(
    @Json(name = "checkTime") val checkTime: String?,
    @Json(name = "count") val count: Int?,
    @Json(name = "currentStatus") val currentStatus: Int?,
    @Json(name = "doctorId") val doctorId: String?,
    @Json(name = "doctorName") val doctorName: String?,
    @Json(name = "finishTime") val finishTime: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "idcardno") val idcardno: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "nextVisitTime") val nextVisitTime: String?,
    @Json(name = "organizationPlace") val organizationPlace: String?,
    @Json(name = "peopleBirthday") val peopleBirthday: String?,
    @Json(name = "peopleId") val peopleId: String?,
    @Json(name = "peopleMobile") val peopleMobile: String?,
    @Json(name = "peopleName") val peopleName: String?,
    @Json(name = "peopleSex") val peopleSex: Int?,
    @Json(name = "remark") val remark: String?,
    @Json(name = "significantPositiveFlag") val significantPositiveFlag: Boolean?,
    @Json(name = "significantPositiveInfo") val significantPositiveInfo: String?,
    @Json(name = "significantPositiveRemark") val significantPositiveRemark: String?,
    @Json(name = "source") val source: Int?,
    @Json(name = "status") val status: Int?,
    @Json(name = "subjectId") val subjectId: String?,
    @Json(name = "subjectNo") val subjectNo: String?,
    @Json(name = "summaryer") val summaryer: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "visitNum") val visitNum: Int?,
    @Json(name = "visitTime") val visitTime: String?,
    @Json(name = "visitType") val visitType: Int?,
    @Json(name = "visitWay") val visitWay: Int?,
)
