/*
 * Holds four asset figures that Moshi maps to JSON keys of the same names; each is nullable, so an
 * absent key gives null.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetBean(
  @Json(name = "enterpriseCoin")
  var enterpriseCoin: Double?,
  @Json(name = "healthyCardNum")
  var healthyCardNum: Int?,
  @Json(name = "points")
  var points: Double?,
  @Json(name = "savings")
  var savings: Double?
)
