package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 母孕史
@JsonClass(generateAdapter = true)
data class MotherPregnancyRecordBean (
        @Json(name = "antenatalCareInPregnancy")
        var antenatalCareInPregnancy: Boolean?,

        @Json(name = "antenatalCareInPregnancyRemark")
        var antenatalCareInPregnancyRemark: String?,

        @Json(name = "diabetesAndHypertensionInPregnancy")
        var diabetesAndHypertensionInPregnancy: Boolean?,

        @Json(name = "diseaseInChildbirth")
        var diseaseInChildbirth: Boolean?,

        @Json(name = "diseaseInChildbirthRemark")
        var diseaseInChildbirthRemark: String?,

        @Json(name = "diseaseInPregnancyRemark")
        var diseaseInPregnancyRemark: String?,

        @Json(name = "id")
        var id: String?,

        @Json(name = "medicineInPregnancy")
        var medicineInPregnancy: Boolean?,

        @Json(name = "medicineInPregnancyRemark")
        var medicineInPregnancyRemark: String?
)
