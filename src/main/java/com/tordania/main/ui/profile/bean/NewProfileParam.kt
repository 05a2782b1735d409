/*
 * Holds the profile fields exchanged as JSON, with every field nullable and mutable so a form can
 * fill them in one at a time. The companion factory builds an instance from an AppUserInfo by
 * copying ten of its fields. Every other field keeps its constructor default, which is mostly
 * null.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tordania.common.bean.AppUserInfo

@JsonClass(generateAdapter = true)
data class NewProfileParam(
    @Json(name = "birthChestCircumference")
    var birthChestCircumference: Double? = null,
    @Json(name = "birthHeadCircumference")
    var birthHeadCircumference: Double? = null,
    @Json(name = "birthLength")
    var birthLength: Double? = null,
    @Json(name = "birthWeight")
    var birthWeight: Double? = null,
    @Json(name = "birthday")
    var birthday: String? = null,
    @Json(name = "bloodType")
    var bloodType: String? = null, // 血型
    @Json(name = "dueDate")
    var dueDate: String? = null,
    @Json(name = "education")
    var education: String? = null, // 文化程度
    @Json(name = "height")
    var height: Double? = 160.0,
    @Json(name = "hometown")
    var hometown: String? = null,
    @Json(name = "hometownAddress")
    var hometownAddress: String? = null,
    @Json(name = "idcard")
    var idcard: String? = null,
    @Json(name = "marriage")
    var marriage: Int? = null,
    @Json(name = "medicalTreatmentPayType")
    var medicalTreatmentPayType: String? = null,
    @Json(name = "mobile")
    var mobile: String? = null,
    @Json(name = "occupation")
    var occupation: String? = null, // 职业
    @Json(name = "residentType")
    var residentType: String? = null,
    @Json(name = "sex")
    var sex: Int? = null,
    @Json(name = "type")
    var type: String? = "0",
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "nickname")
    var nickname: String? = null,
    @Json(name = "username")
    var username: String? = null,
    @Json(name = "waistline")
    var waistline: String? = null,
    @Json(name = "weight")
    var weight: Double? = 50.0,
    @Json(name = "workType")
    var workType: String? = "A",

    @Json(name = "address")
    var address: String? = null,
    @Json(name = "fatherName")
    var fatherName: String? = null,
    @Json(name = "motherName")
    var motherName: String? = null,
    @Json(name = "nationality")
    var nationality: String? = null,
    @Json(name = "avatarUri")
    var avatarUri: String? = null,
    @Json(name = "nation")
    var nation: String? = null,

    @Json(name = "birthCertificateNo")
    var birthCertificateNo: String? = null,


) {
    companion object ProfileParamFactory {

        /**
         * An argument that is passed replaces the constructor default even when its value is null.
         * That is why height, weight and workType repeat their defaults as elvis fallbacks. Type
         * has no fallback, so a null appUserInfo.type yields null rather than "0".
         */
        fun fromAppUserInfo(appUserInfo: AppUserInfo): NewProfileParam {
            val birthday = appUserInfo.birthday
            val marriage = appUserInfo.marriage
            // For example, if appUserInfo.height is null, the result carries 160.0, the same as an
            // untouched constructor default.
            val height = appUserInfo.height ?: 160.0
            val idcard = appUserInfo.idcard
            val mobile = appUserInfo.mobile
            val username = appUserInfo.username
            val sex = appUserInfo.sex
            val type = appUserInfo.type
            // A missing weight becomes 50.0, matching the constructor default.
            val weight = appUserInfo.weight ?: 50.0
            // A missing workType becomes "A", matching the constructor default.
            val workType = appUserInfo.workType ?: "A"
            return NewProfileParam(
                birthday = birthday,
                height = height,
                idcard = idcard,
                marriage = marriage,
                mobile = mobile,
                sex = sex,
                type = type,
                username = username,
                weight = weight,
                workType = workType

            )
        }
    }
}
