/*
 * Holds a mobile number, organization id and secret key as a JSON-serializable value, with factor
 * defaulting to the current time in milliseconds at construction.
 */
package com.tordania.user.ui.login.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLoginCodeParam(
    val mobile: String,
    val organizationId: String,
    val secretKey: String,
    val factor: Long = System.currentTimeMillis()
)
