package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 签约用户详情
 *
 */
@JsonClass(generateAdapter = true)
data class UserSignDetailBean(
    @Json(name = "address")
    val address: String?,
    @Json(name = "age")
    val age: Int?,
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
    @Json(name = "imagePath")
    val imagePath: String?,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String?,
    @Json(name = "memberId")
    val memberId: String?,
    @Json(name = "mobile")
    val mobile: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "operationId")
    val operationId: String?,
    @Json(name = "operationName")
    val operationName: String?,
    @Json(name = "orderExpiredTime")
    val orderExpiredTime: String?,
    @Json(name = "orderId")
    val orderId: String?,
    @Json(name = "orderLiveTime")
    val orderLiveTime: String?,
    @Json(name = "orderNo")
    val orderNo: String?,
    @Json(name = "orderRemark")
    val orderRemark: String?,
    @Json(name = "organizationId")
    val organizationId: String?,
    @Json(name = "organizationName")
    val organizationName: String?,
    @Json(name = "packageId")
    val packageId: String?,
    @Json(name = "packageName")
    val packageName: String?,
    @Json(name = "packagePrice")
    val packagePrice: Double?,
    @Json(name = "parentOrderId")
    val parentOrderId: String?,
    @Json(name = "payType")
    val payType: String?,
    @Json(name = "paymentTime")
    val paymentTime: String?,
    @Json(name = "serialNum")
    val serialNum: String?,
    @Json(name = "serviceTime")
    val serviceTime: Int?,
    @Json(name = "sex")
    val sex: Int?,
    @Json(name = "type")
    val type: Int?,
    @Json(name = "updateTime")
    val updateTime: String?,
    @Json(name = "useStatus")
    val useStatus: Int?
)
