/*
 * Page position and page size, serialized under the JSON keys current and size.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageParam(

    @Json(name = "current")
	val current: Int,
    @Json(name = "size")
	val size: Int,
)
