/*
 * Data mapped by FoodDetailBeanJsonAdapter: each property uses the JSON key of its own name, and
 * only id may be null or missing.
 */
package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodDetailBean(
  @Json(name = "calories")
  val calories: Float,
  @Json(name = "fat")
  val fat: Float,
  @Json(name = "carb")
  val carb: Float,
  @Json(name = "id")
  val id: String?,
  @Json(name = "name")
  val name: String,
  @Json(name = "protein")
  val protein: Float,
  @Json(name = "vitamin")
  val vitamin: Float)
