/*
 * Describes one banner entry as Moshi maps it from JSON. Every field is nullable, so objects with
 * only some of the keys still parse. Identifiers such as id and packageId are strings, while
 * jumpType, moduleType and serviceType are integers.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Here type is a string, unlike the integer type in GetHomeBannerParam.
 */
@JsonClass(generateAdapter = true)
data class HomeBannerBean(
  @Json(name = "activityId")
  val activityId: String?,
  @Json(name = "enablePhone")
  val enablePhone: Boolean?,
  @Json(name = "id")
  val id: String?,
  @Json(name = "imagePath")
  val imagePath: String?,
  @Json(name = "jumpType")
  val jumpType: Int?,
  @Json(name = "moduleType")
  val moduleType: Int?,
  @Json(name = "name")
  val name: String?,
  @Json(name = "noticeId")
  val noticeId: String?,
  @Json(name = "organizationId")
  val organizationId: String?,
  @Json(name = "packageId")
  val packageId: String?,
  @Json(name = "phone")
  val phone: String?,
  @Json(name = "serviceType")
  val serviceType: Int?,
  @Json(name = "subjectId")
  val subjectId: String?,
  @Json(name = "type")
  val type: String?,
  @Json(name = "types")
  val types: String?,
  @Json(name = "url")
  val url: String?
)
