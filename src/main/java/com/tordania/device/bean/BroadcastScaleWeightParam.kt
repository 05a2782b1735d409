/*
 * Holds one scale reading with body-composition values, member and organization ids, and the
 * device MAC. Moshi serializes it through a generated adapter. Every property is nullable and has
 * no default, so a key missing from the JSON leaves that property null.
 */
package com.tordania.device.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcastScaleWeightParam (
    @Json(name = "age")
    val age: Int?,
    @Json(name = "bfr")
    val bfr: Double?,
    @Json(name = "bm")
    val bm: Double?,
    @Json(name = "bmi")
    val bmi: Double?,
    @Json(name = "bmr")
    val bmr: Int?,
    @Json(name = "bodyAge")
    val bodyAge: Int?,
    @Json(name = "controlWeight")
    val controlWeight: Double?,
    @Json(name = "deviceMac")
    val deviceMac: String?,
    @Json(name = "fat")
    val fat: Double?,
    @Json(name = "fatLevel")
    val fatLevel: String?,
    @Json(name = "height")
    val height: Int?,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String?,
    @Json(name = "memberId")
    val memberId: String?,
    @Json(name = "muscleMass")
    val muscleMass: Double?,
    @Json(name = "organizationId")
    val organizationId: String?,
    @Json(name = "pp")
    val pp: Double?,
    @Json(name = "protein")
    val protein: Double?,
    @Json(name = "removeFatweight")
    val removeFatweight: Double?,
    @Json(name = "rom")
    val rom: Double?,
    @Json(name = "sex")
    val sex: Int?,
    @Json(name = "sfr")
    val sfr: Double?,
    @Json(name = "standardWeight")
    val standardWeight: Double?,
    @Json(name = "uvi")
    val uvi: Int?,
    @Json(name = "vwc")
    val vwc: Double?,
    @Json(name = "weight")
    val weight: Double?
)
