/*
 * Wraps one required integer, which Moshi reads and writes under the key type.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetHomeBannerParam(
  @Json(name = "type")
  val type: Int
)
