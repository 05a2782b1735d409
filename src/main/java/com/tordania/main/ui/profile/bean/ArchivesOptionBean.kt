/*
 * Holds option lists parsed from JSON with Moshi: ten arrays of desc/key pairs, each read from the
 * JSON name given in its @Json annotation. Moshi's generated adapters build the outer object and
 * then each nested entry type. Every property is non-null and has no default, so a missing or null
 * array or field makes the whole parse throw JsonDataException instead of giving an empty list.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generation must run at build time so an adapter exists
 * for this class and each nested class.
 */
@JsonClass(generateAdapter = true)
data class ArchivesOptionBean(
    @Json(name = "bloodType")
    val bloodType: List<BloodType>,
    @Json(name = "educational")
    val educational: List<Educational>,
    @Json(name = "marriage")
    val marriage: List<Marriage>,
    @Json(name = "medicalTreatmentPayType")
    val medicalTreatmentPayType: List<MedicalTreatmentPayType>,
    @Json(name = "occupation")
    val occupation: List<Occupation>,
    @Json(name = "residentType")
    val residentType: List<ResidentType>,
    @Json(name = "rhBloodType")
    val rhBloodType: List<RhBloodType>,
    @Json(name = "sex")
    val sex: List<Sex>,
    @Json(name = "type")
    val type: List<Type>,
    @Json(name = "workType")
    val workType: List<WorkType>
) {
    /**
     * Each entry pairs the text in desc with the key it stands for, and both must be present in
     * the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class BloodType(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )

    @JsonClass(generateAdapter = true)
    data class Educational(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )

    /**
     * Marriage keys are read as Int, unlike the String keys of most lists here, so code that
     * matches a chosen key must compare it as a number.
     */
    @JsonClass(generateAdapter = true)
    data class Marriage(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: Int
    )

    @JsonClass(generateAdapter = true)
    data class MedicalTreatmentPayType(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )

    @JsonClass(generateAdapter = true)
    data class Occupation(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )

    @JsonClass(generateAdapter = true)
    data class ResidentType(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )

    @JsonClass(generateAdapter = true)
    data class RhBloodType(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )

    /**
     * Sex keys are also Int, so a lookup must use a number, for example 1, and not the string "1".
     */
    @JsonClass(generateAdapter = true)
    data class Sex(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: Int
    )

    @JsonClass(generateAdapter = true)
    data class Type(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )

    /**
     * As with every other entry type, a null desc or key here fails the parse of the whole
     * ArchivesOptionBean.
     */
    @JsonClass(generateAdapter = true)
    data class WorkType(
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )
}
