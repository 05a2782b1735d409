package com.tordania.main.ui.home.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * type is required; its adapter throws when it is absent or null.
 */
@JsonClass(generateAdapter = true)
data class GetHomeBannerParam(
  @Json(name = "type")
  val type: Int
)
