/*
 * Describes one day of stress readings for Moshi: each @Json name fixes a JSON key, and every
 * property is nullable, so absent or null keys parse as null instead of failing.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StressDayDataBean(
  @Json(name = "anxietyCount")
  val anxietyCount: Int?,
  @Json(name = "avgStress")
  val avgStress: Int?,
  @Json(name = "calmnessCount")
  val calmnessCount: Int?,
  @Json(name = "detailList")
  val detailList: List<Detail?>?,
  @Json(name = "level")
  val level: Int?,
  @Json(name = "maxStress")
  val maxStress: Int?,
  @Json(name = "minStress")
  val minStress: Int?,
  @Json(name = "nervousCount")
  val nervousCount: Int?,
  @Json(name = "recordDate")
  val recordDate: String?,
  @Json(name = "recordDateStr")
  val recordDateStr: String?,
  @Json(name = "relieveCount")
  val relieveCount: Int?,
  @Json(name = "desc")
  val desc: String?
) {
  /**
   * One reading within detailList; the list type allows null entries as well as a null list.
   */
  @JsonClass(generateAdapter = true)
  data class Detail(
    @Json(name = "level")
    val level: Int?,
    @Json(name = "recordTime")
    val recordTime: String?,
    @Json(name = "recordTimeStr")
    val recordTimeStr: String?,
    @Json(name = "stress")
    val stress: Int?
  )
}
