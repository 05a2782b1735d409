package com.tordania.main.ui.profile.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A health archive's personal information, in the fields and order its JSON adapter
 * (ArchivesInfoBeanJsonAdapter) reads and writes.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ArchivesInfoBean(
    @Json(name = "address") var address: String?,
    @Json(name = "age") var age: Int?,
    @Json(name = "archiveType") var archiveType: Int?,
    @Json(name = "avatarUri") var avatarUri: String?,
    @Json(name = "birthday") var birthday: String?,
    @Json(name = "birthplace") var birthplace: String?,
    @Json(name = "bloodType") var bloodType: String?,
    @Json(name = "bloodType_cn") var bloodTypeCn: String?,
    @Json(name = "chestCircumference") var chestCircumference: String?,
    @Json(name = "code") var code: String?,
    @Json(name = "dueDate") var dueDate: String?,
    @Json(name = "educational") var educational: String?,
    @Json(name = "educational_cn") var educationalCn: String?,
    @Json(name = "email") var email: String?,
    @Json(name = "headCircumference") var headCircumference: String?,
    @Json(name = "height") var height: String?,
    @Json(name = "hometown") var hometown: String?,
    @Json(name = "hometownAddress") var hometownAddress: String?,
    @Json(name = "id") var id: String?,
    @Json(name = "idcard") var idcard: String?,
    @Json(name = "marriage") var marriage: Int?,
    @Json(name = "marriage_cn") var marriageCn: String?,
    @Json(name = "medicalTreatmentPayType") var medicalTreatmentPayType: String?,
    @Json(name = "medicalTreatmentPayType_cn") var medicalTreatmentPayTypeCn: String?,
    @Json(name = "memberId") var memberId: String?,
    @Json(name = "mobile") var mobile: String?,
    @Json(name = "name") var name: String?,
    @Json(name = "nation") var nation: String?,
    @Json(name = "nationality") var nationality: String?,
    @Json(name = "occupation") var occupation: String?,
    @Json(name = "occupation_cn") var occupationCn: String?,
    @Json(name = "organizationId") var organizationId: String?,
    @Json(name = "phone") var phone: String?,
    @Json(name = "relationId") var relationId: Int?,
    @Json(name = "residentType") var residentType: String?,
    @Json(name = "residentType_cn") var residentTypeCn: String?,
    @Json(name = "rhBloodType") var rhBloodType: String?,
    @Json(name = "rhBloodType_cn") var rhBloodTypeCn: String?,
    @Json(name = "sex") var sex: Int?,
    @Json(name = "sex_cn") var sexCn: String?,
    @Json(name = "type") var type: String?,
    @Json(name = "type_cn") var typeCn: String?,
    @Json(name = "waistline") var waistline: String?,
    @Json(name = "weight") var weight: String?,
    @Json(name = "workType") var workType: String?,
    @Json(name = "workType_cn") var workTypeCn: String?,
    @Json(name = "workUnit") var workUnit: String?,
    @Json(name = "birthChestCircumference") var birthChestCircumference: String?,
    @Json(name = "birthHeadCircumference") var birthHeadCircumference: String?,
    @Json(name = "birthLength") var birthLength: String?,
    @Json(name = "birthWeight") var birthWeight: String?,
    @Json(name = "fatherName") var fatherName: String?,
    @Json(name = "motherName") var motherName: String?,
    @Json(name = "defaultStatus") var defaultStatus: Int?,
    @Json(name = "birthCertificateNo") var birthCertificateNo: String? = "",
) : Parcelable
