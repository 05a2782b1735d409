/*
 * A Moshi model of one signed user. The generated adapter fills it, and every field is nullable
 * with a default of null, so a key missing from the JSON leaves that field null. Each @Json name
 * equals its property name, which pins the JSON key even if the property is renamed. The getters
 * below the constructor return constructor fields unchanged under other names, and RiskLevelResDto
 * holds the nested risk-level object.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 签约用户
 */
@JsonClass(generateAdapter = true)
data class SignUserBean(
    @Json(name = "address") val address: String? = null,
    @Json(name = "age") val age: Int? = null,
    @Json(name = "ageSegmentation") val ageSegmentation: String? = null,
    @Json(name = "avatarUri") val avatarUri: String? = null,
    @Json(name = "belongDoctorCode") val belongDoctorCode: String? = null,
    @Json(name = "belongDoctorExternalCode") val belongDoctorExternalCode: String? = null,
    @Json(name = "belongDoctorId") val belongDoctorId: String? = null,
    @Json(name = "belongDoctorName") val belongDoctorName: String? = null,
    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "birthplace") val birthplace: String? = null,
    @Json(name = "bodycheckInfoNum") val bodycheckInfoNum: Int? = null,
    @Json(name = "bodycheckNo") val bodycheckNo: String? = null,
    @Json(name = "bodycheckTime") val bodycheckTime: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "company") val company: String? = null,
    @Json(name = "createTime") val createTime: String? = null,
    @Json(name = "dangerLevel") val dangerLevel: String? = null,
    @Json(name = "dataType") val dataType: Int? = null,
    @Json(name = "deptName") val deptName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "emrNum") val emrNum: Int? = null,
    @Json(name = "height") val height: Double? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "idcard") val idcard: String? = null,
    @Json(name = "isMember") val isMember: Int? = null,
    @Json(name = "labelNames") val labelNames: List<String>? = null,
    @Json(name = "level") val level: String? = null,
    @Json(name = "mobile") val mobile: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "nationality") val nationality: String? = null,
    @Json(name = "occupation") val occupation: String? = null,
    @Json(name = "organizationId") val organizationId: String? = null,
    @Json(name = "packageName") val packageName: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "platformSysCode") val platformSysCode: String? = null,
    @Json(name = "registerStatus") val registerStatus: Boolean? = null,
    @Json(name = "riskLevelResDto") val riskLevelResDto: RiskLevelResDto? = null,
    @Json(name = "serviceInfoId") val serviceInfoId: String? = null,
    @Json(name = "serviceTime") val serviceTime: Int? = null,
    @Json(name = "sex") val sex: Int? = null,
    @Json(name = "signApplyFlag") val signApplyFlag: Boolean? = null,
    @Json(name = "significantPositiveFlag") val significantPositiveFlag: Boolean? = null,
    @Json(name = "tenantCode") val tenantCode: String? = null,
    @Json(name = "useStatus") val useStatus: Int? = null,
    @Json(name = "visitStatus") val visitStatus: Int? = null,
    @Json(name = "weight") val weight: Double? = null,
    @Json(name = "workType") val workType: String? = null,
    @Json(name = "memberId") val memberId: String? = null,
    @Json(name = "marriage") val marriage: String? = null,
    @Json(name = "marriage_cn") val marriage_cn: String? = null
) {
    // The generated adapter writes these back under the plain JSON names.
    val ageValue get() = age
    // Like ageValue above, each of these returns its field as is, with no conversion or default.
    val bodycheckInfoNumValue get() = bodycheckInfoNum
    val dataTypeValue get() = dataType
    val emrNumValue get() = emrNum
    val heightValue get() = height
    val isMemberValue get() = isMember
    val labelNamesValue get() = labelNames
    val registerStatusValue get() = registerStatus
    val sexValue get() = sex
    val useStatusValue get() = useStatus
    val visitStatusValue get() = visitStatus
    val weightValue get() = weight

    // Returns idcard unchanged, so idCard and idcard always agree.
    val idCard get() = idcard
    // Returns packageName unchanged.
    val servicePkg get() = packageName

    /** Days signed (the service time is counted in days). */
    val signDay get() = serviceTime

    // The user's risk level as colour, id and name; all three are nullable.
    @JsonClass(generateAdapter = true)
    data class RiskLevelResDto(
        @Json(name = "colour") val colour: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "name") val name: String?
    )
}
