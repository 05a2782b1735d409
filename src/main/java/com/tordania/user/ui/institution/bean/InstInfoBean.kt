/*
 * Carries one institution's details as read from JSON, with each property mapped to the key of the
 * same name. Every field, including the flag and the list, is nullable, so a payload lacking any
 * key still builds an instance; InstInfoBeanJsonAdapter reads and writes it field by field.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so the constructor needs all 21 arguments, and the adapter passes
 * each one by name.
 */
@JsonClass(generateAdapter = true)
data class InstInfoBean(
    @Json(name = "address")
    val address: String?,
    @Json(name = "areaId")
    val areaId: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "companyId")
    val companyId: String?,
    @Json(name = "contacts")
    val contacts: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "displayChannels")
    val displayChannels: String?,
    @Json(name = "displayChannelsArr")
    val displayChannelsArr: List<Any?>?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "headLogo")
    val headLogo: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "isUsePlatformPayAccount")
    val isUsePlatformPayAccount: Boolean?,
    @Json(name = "level")
    val level: String?,
    @Json(name = "maAppId")
    val maAppId: String?,
    @Json(name = "mpAppId")
    val mpAppId: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "orgCode")
    val orgCode: String?,
    @Json(name = "parentId")
    val parentId: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "typeId")
    val typeId: String?,
    @Json(name = "workTimeDesc")
    val workTimeDesc: String?
)
