/*
 * Holds five JSON string fields; all but token are required and non-null.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterPushParam(
  val channelCode: String,
  val imei: String,
  val token: String?,
  val userId: String,
  val phone: String
)
