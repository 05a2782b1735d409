/*
 * Tenant record whose six properties map one-to-one to JSON keys of the same name. Every property
 * is required and non-null.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TenantBean(

    @Json(name = "code")
	val code: String,
    @Json(name = "id")
	val id: Long,
    @Json(name = "name")
	val name: String,
    @Json(name = "status")
	val status: Int,
    @Json(name = "systemName")
	val systemName: String,
    @Json(name = "systemType")
	val systemType: String
)
