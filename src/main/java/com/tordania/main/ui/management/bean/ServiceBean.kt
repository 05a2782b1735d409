/*
 * Holds one service order record as 27 nullable properties, each mapped to a JSON key of the same
 * name through @Json. The values include people, order, package, payment and status fields.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator build this class's JSON adapter. Because the
 * properties are var, fields can be changed after decoding, and the data class gives equality and
 * copy over all 27 properties.
 */
@JsonClass(generateAdapter = true)
data class ServiceBean(
    @Json(name = "doctorId")
    var doctorId: String?,
    @Json(name = "doctorName")
    var doctorName: String?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "idcard")
    var idcard: String?,
    @Json(name = "imagePath")
    var imagePath: String?,
    @Json(name = "memberId")
    var memberId: String?,
    @Json(name = "mobile")
    var mobile: String?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "operationId")
    var operationId: String?,
    @Json(name = "operationName")
    var operationName: String?,
    @Json(name = "orderExpiredTime")
    var orderExpiredTime: String?,
    @Json(name = "orderId")
    var orderId: String?,
    @Json(name = "orderLiveTime")
    var orderLiveTime: String?,
    @Json(name = "orderNo")
    var orderNo: String?,
    @Json(name = "orderRemark")
    var orderRemark: String?,
    @Json(name = "organizationId")
    var organizationId: String?,
    @Json(name = "packageId")
    var packageId: String?,
    @Json(name = "packageName")
    var packageName: String?,
    @Json(name = "packagePrice")
    var packagePrice: Double?,
    @Json(name = "parentOrderId")
    var parentOrderId: String?,
    @Json(name = "payType")
    var payType: String?,
    @Json(name = "paymentTime")
    var paymentTime: String?,
    @Json(name = "serialNum")
    var serialNum: String?,
    @Json(name = "serviceTime")
    var serviceTime: Int?,
    @Json(name = "sex")
    var sex: Int?,
    @Json(name = "type")
    var type: Int?,
    @Json(name = "useStatus")
    var useStatus: Int?
)
