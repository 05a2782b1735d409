/*
 * Holds the fields of a food edit request for Moshi code generation; each JSON key equals its
 * property name.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @Description:编辑饮食参数
 */
@JsonClass(
    generateAdapter = true
)
/**
 * Only memberId must be non-null; dataId becomes 2 when it is omitted in JSON or in Kotlin calls.
 */
data class EditFoodParam(
    @Json(name = "caloriesPerG")
    val caloriesPerG: Double?,
    @Json(name = "dataId")
    val dataId: Int = 2,
    @Json(name = "foodId")
    val foodId: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "measure")
    var measure: Int?,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String?,
    @Json(name = "memberId")
    val memberId: String,
    @Json(name = "organizationId")
    val organizationId: String?,
    @Json(name = "type")
    val type: Int?
)
