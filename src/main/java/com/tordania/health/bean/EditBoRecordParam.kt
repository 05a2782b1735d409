/*
 * Carries an edit request of four nullable fields, with the record identified by id. Moshi maps
 * each field to the JSON key of the same name.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditBoRecordParam(
	@Json(name = "concentration") val concentration : Int?,
	@Json(name = "id") val id : String?,
	@Json(name = "recordTime") val recordTime : String?,
	@Json(name = "remark") val remark : String?
)
