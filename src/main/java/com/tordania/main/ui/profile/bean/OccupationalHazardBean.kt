package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 职业危害
 */
@JsonClass(generateAdapter = true)
data class OccupationalHazardBean(
        @Json(name = "hazards")
        var hazards: String?,//危害
        @Json(name = "occupation_hazard")
        var occupationHazard: String?,  //职业危害
        @Json(name = "profession")
        var profession: String?,    //从业工种状态
        @Json(name = "workTime")
        var workTime: String?   //实际工作年数（年）
)
