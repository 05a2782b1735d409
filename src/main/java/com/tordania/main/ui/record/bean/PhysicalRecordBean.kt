/*
 * Holds one record read from JSON, with nineteen properties, each bound by @Json to a key of the
 * same name. Only bodycheckTime is non-null, so it is the one key a JSON object must carry for
 * parsing to succeed. Every other property may be absent or null.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks for a class named PhysicalRecordBeanJsonAdapter in this
 * package, so any property added, removed or renamed here must also change in that adapter's
 * reading and writing.
 */
@JsonClass(generateAdapter = true)
data class PhysicalRecordBean(

    /** 当前用户年龄 */
    @Json(name = "age") val age: Int?,

    /** 当前用户出生年月日 */
    @Json(name = "birthday") val birthday: String?,

    /** 体检报告编号 */
    @Json(name = "bodycheckNo") val bodycheckNo: String?,

    /** 家庭档案id */
    @Json(name = "bodycheckPersonArchivesId") val bodycheckPersonArchivesId: String?,

    /** 体检时间 */
    @Json(name = "bodycheckTime") val bodycheckTime: String,

    /** 体检时间字符串 */
    @Json(name = "bodycheckTimeStr") val bodycheckTimeStr: String?,

    /** 数据类型 */
    @Json(name = "dataType") val dataType: Int?,

    /** 外部报告编号 */
    @Json(name = "externalCode") val externalCode: String?,

    @Json(name = "id") val id: String?,

    /** 证件号码 */
    @Json(name = "idcard") val idcard: String?,

    /** 是否存在报告 */
    @Json(name = "isDataReport") val isDataReport: Int?,

    /** 是否存在pdf报告 */
    @Json(name = "isPdfReport") val isPdfReport: Int?,

    /** 当前用户婚姻状态 */
    @Json(name = "marriage") val marriage: Int?,

    /** 姓名 */
    @Json(name = "name") val name: String?,

    /** 接入的平台编号 */
    @Json(name = "platformSysCode") val platformSysCode: String?,

    @Json(name = "reportPath") val reportPath: String?,

    /** 性别 */
    @Json(name = "sex") val sex: Int?,

    /** 是否异常 */
    @Json(name = "significantPositiveFlag") val significantPositiveFlag: Boolean?,

    /** 租户编号 */
    @Json(name = "tenantCode") val tenantCode: String?,
)
