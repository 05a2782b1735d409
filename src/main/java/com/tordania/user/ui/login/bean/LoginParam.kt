/*
 * JSON-serializable login fields, all nullable and null by default except userType, which defaults
 * to "member".
 */
package com.tordania.user.ui.login.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginParam (
         val mobile: String? = null,
         val checkCode: String? = null,
         val password: String? = null,
         val userType: String = "member",
         val username: String? = null
)
