/*
 * Holds a record read from JSON: average, maximum and minimum concentration, a level, a record
 * time and a list of detail entries. Every field is nullable, so a missing key becomes null, and
 * @JsonClass asks Moshi to generate the adapters for both classes.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoDayDataBean(
  @Json(name = "avgConcen")
  val avgConcen: Float?,
  @Json(name = "detailList")
  val detailList: List<Detail?>?,
  @Json(name = "level")
  val level: Int?,
  @Json(name = "maxConcen")
  val maxConcen: Double?,
  @Json(name = "minConcen")
  val minConcen: Double?,
  @Json(name = "recordTime")
  val recordTime: String?
) {
  @JsonClass(generateAdapter = true)
  data class Detail(
    @Json(name = "avgConcen")
    val avgConcen: Float?,
    @Json(name = "level")
    val level: Int?,
    @Json(name = "recordTime")
    val recordTime: String?
  )
}
