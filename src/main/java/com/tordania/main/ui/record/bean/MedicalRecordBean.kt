package com.tordania.main.ui.record.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 诊疗记录（门诊 type 1 / 住院 type 2），字段与服务端一致；整条记录传给详情页
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MedicalRecordBean(
    @Json(name = "additionalRemarks") val additionalRemarks: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "allergyhistory") val allergyhistory: String?,
    @Json(name = "anesthesia") val anesthesia: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "certificateAddress") val certificateAddress: String?,
    @Json(name = "conname") val conname: String?,
    @Json(name = "conphone") val conphone: String?,
    @Json(name = "contact") val contact: String?,
    @Json(name = "departmentName") val departmentName: String?,
    @Json(name = "diagnosisContentHtml") val diagnosisContentHtml: String?,
    @Json(name = "diagnosisContentText") val diagnosisContentText: String?,
    @Json(name = "diagnosisTopic") val diagnosisTopic: String?,
    @Json(name = "disdiagnoisis") val disdiagnoisis: String?,
    @Json(name = "diseasediagnosis") val diseasediagnosis: String?,
    @Json(name = "doctorName") val doctorName: String?,
    @Json(name = "documentType") val documentType: Int?,
    @Json(name = "drugallergy") val drugallergy: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "famhistory") val famhistory: String?,
    @Json(name = "gynhistory") val gynhistory: String?,
    @Json(name = "handle") val handle: String?,
    @Json(name = "heal") val heal: String?,
    @Json(name = "history") val history: String?,
    @Json(name = "hospitalizedDiagnosis") val hospitalizedDiagnosis: String?,
    @Json(name = "hospitalizedOutTime") val hospitalizedOutTime: String?,
    @Json(name = "hospitalizedPeopleSituation") val hospitalizedPeopleSituation: String?,
    @Json(name = "hospitalizedTime") val hospitalizedTime: String?,
    @Json(name = "hospitalno") val hospitalno: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "idcardno") val idcardno: String?,
    @Json(name = "isMember") val isMember: Int?,
    @Json(name = "marriage") val marriage: Int?,
    @Json(name = "medicaladvice") val medicaladvice: String?,
    @Json(name = "menshistory") val menshistory: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nation") val nation: String?,
    @Json(name = "notchclass") val notchclass: String?,
    @Json(name = "opsdate") val opsdate: String?,
    @Json(name = "opsdoctor") val opsdoctor: String?,
    @Json(name = "opsname") val opsname: String?,
    @Json(name = "organizationId") val organizationId: String?,
    @Json(name = "outkey") val outkey: String?,
    @Json(name = "pathdiagnoisis") val pathdiagnoisis: String?,
    @Json(name = "peopleId") val peopleId: String?,
    @Json(name = "perhistory") val perhistory: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "principalNarrative") val principalNarrative: String?,
    @Json(name = "reviewitems") val reviewitems: String?,
    @Json(name = "reviewtime") val reviewtime: String?,
    @Json(name = "sex") val sex: Int?,
    @Json(name = "sickId") val sickId: String?,
    @Json(name = "significantPositiveFlag") val significantPositiveFlag: Boolean?,
    @Json(name = "source") val source: Int?,
    @Json(name = "subCheck") val subCheck: String?,
    @Json(name = "tendiagnoisis") val tendiagnoisis: String?,
    @Json(name = "type") val type: Int?,
    @Json(name = "visitTime") val visitTime: String?
) : Parcelable
