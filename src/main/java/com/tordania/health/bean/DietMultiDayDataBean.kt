package com.tordania.health.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description:饮食多日数据
 */
@JsonClass(generateAdapter = true)
data class DietMultiDayDataBean(
    @Json(name = "detailList") val detailList: List<Detail>?,
    @Json(name = "lessThanDay") val lessThanDay: Int?,  // 不足标准天数
    @Json(name = "maxIntake") val maxIntake: Double?, // 最大摄入
    @Json(name = "minIntake") val minIntake: Double?, // 最小摄入
    @Json(name = "moreThanDay") val moreThanDay: Int?,  // 过量天数
    @Json(name = "overMuchDay") val overMuchDay: Int?,  // 超标天数
    @Json(name = "passDay") val passDay: Int?,  // 达标天数
    @Json(name = "totalIntake") val totalIntake: Double?,

    ) {

    // 记录详情
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "createTime") val createTime: Long?,
        @Json(name = "dateStr") val dateStr: String?,
        @Json(name = "intake") val intake: Double?,
        @Json(name = "level") val level: Int?,

        )
}
