/*
 * Holds one health plan record in the JSON shape shown by its keys. Every field is nullable and
 * mutable, so a key missing from the input stays null. Parcelize makes it Parcelable, so it can
 * travel in an Android Bundle or Intent.
 */
package com.tordania.main.ui.management.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each JSON key equals its property name, the same twelve keys the adapter's options list uses.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HealthPlanBean(@Json(name = "createByName") var createByName: String?, @Json(name = "foodTemplate") var foodTemplate: String?, @Json(name = "id") var id: String?, @Json(name = "isTemplate") var isTemplate: Int?, @Json(name = "memberArchivesId") var memberArchivesId: String?, @Json(name = "organizationId") var organizationId: String?, @Json(name = "psychologyTemplate") var psychologyTemplate: String?, @Json(name = "sportTemplate") var sportTemplate: String?, @Json(name = "status") var status: Int?, @Json(name = "templateName") var templateName: String?, @Json(name = "workStatus") var workStatus: Int?, @Json(name = "createTime") var createTime: String?) : Parcelable
