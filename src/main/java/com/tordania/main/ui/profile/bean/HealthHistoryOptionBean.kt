/*
 * Holds option lists for health history categories, one nullable list of key/description pairs per
 * category, read through a Moshi-generated adapter. Unlike HealthHistoryBean it has no _cn fields,
 * and it has a single familyHistory list, whereas that bean has separate father, mother, siblings
 * and child fields.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a category key missing from the JSON leaves its list null rather
 * than failing the decode.
 */
@JsonClass(generateAdapter = true)
data class HealthHistoryOptionBean(
    /*输血史选项*/
    @Json(name = "bloodTransfusionHistoryJson")
    var bloodTransfusionHistoryJson: List<Option>?,
    /*残疾情况选项*/
    @Json(name = "disabilityHistory")
    var disabilityHistory: List<Option>?,
    /*饮酒情况选项*/
    @Json(name = "drinkType")
    var drinkType: List<Option>?,
    /*职业暴露选项*/
    @Json(name = "exposeHistory")
    var exposeHistory: List<Option>?,
    /*家族史选项*/
    @Json(name = "familyHistory")
    var familyHistory: List<Option>?,
    /*做饭燃料选项*/
    @Json(name = "fuelType")
    var fuelType: List<Option>?,
    /*遗传病史选项*/
    @Json(name = "heredityHistory")
    var heredityHistory: List<Option>?,
    /*疾病史选项*/
    @Json(name = "illnessHistoryJson")
    var illnessHistoryJson: List<Option>?,
    /*损伤史选项*/
    @Json(name = "injuredHistory")
    var injuredHistory: List<Option>?,
    /*厨房排风设施选项*/
    @Json(name = "kitchenVentilateMachine")
    var kitchenVentilateMachine: List<Option>?,
    /*药物食物过敏选项*/
    @Json(name = "medicineAllergyHistory")
    var medicineAllergyHistory: List<Option>?,
    /*职业病危害因素选项*/
    @Json(name = "occupationalHazardFactorsJson")
    var occupationalHazardFactorsJson: List<Option>?,
    /*禽畜栏选择*/
    @Json(name = "poultryPen")
    var poultryPen: List<Option>?,
    /*手术史选项*/
    @Json(name = "surgeryHistoryJson")
    var surgeryHistoryJson: List<Option>?,
    /*厕所类型选项*/
    @Json(name = "toiletType")
    var toiletType: List<Option>?,
) {
  /**
   * Both desc and key are non-null, so the generated adapter throws when either is missing or null
   * in any list element, failing the whole option bean.
   */
  @JsonClass(generateAdapter = true)
  data class Option(
      @Json(name = "desc")
      var desc: String,
      @Json(name = "key")
      var `key`: String
  )
}
