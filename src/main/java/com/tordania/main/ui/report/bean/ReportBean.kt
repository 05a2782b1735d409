/*
 * Models one health report record exchanged as JSON, with each property mapped by @Json to a key
 * of the same name. Every property is nullable, so a key that is absent from the input leaves that
 * property null.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up ReportBeanJsonAdapter in this package to read and
 * write this class.
 */
@JsonClass(generateAdapter = true)
data class ReportBean(
    @Json(name = "category")
    var category: Int?,
    @Json(name = "code")
    var code: String?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "idcardNo")
    var idcardNo: String?,
    @Json(name = "isSendMsg")
    var isSendMsg: Boolean?,
    @Json(name = "marriage")
    var marriage: Int?,
    @Json(name = "memberArchivesId")
    var memberArchivesId: String?,
    @Json(name = "memberId")
    var memberId: String?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "organizationId")
    var organizationId: String?,
    @Json(name = "platformSysCode")
    var platformSysCode: String?,
    @Json(name = "reportTime")
    var reportTime: String?,  //报告时间
    @Json(name = "sex")
    var sex: Int?,
    @Json(name = "tenantCode")
    var tenantCode: String?,
    @Json(name = "type")
    var type: Int?,
    @Json(name = "startDay")
    var startDay: String?,  //开始时间
    @Json(name = "endDay")
    var endDay: String?    //结束时间
)
