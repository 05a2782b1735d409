/*
 * Carries a list of category numbers and a user id, both non-null, under keys of the same names.
 */
package com.tordania.main.ui.message.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCategoryMsgParam(
    @Json(name = "categoryArray")
    val categoryArray: List<Int>,
    @Json(name = "userId")
    val userId: String
)
