/*
 * Declares an immutable summary record: averages, maxima, a level, three counts, a date and a list
 * of Detail entries, each read from a JSON key of the same name. Every property is nullable, so a
 * key that is absent or null in the JSON leaves that property null instead of failing.
 * generateAdapter = true makes Moshi use the dedicated adapter classes BsDayDataBeanJsonAdapter
 * and BsDayDataBean_DetailJsonAdapter rather than reflection.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * The adapter builds this class with named arguments, so reordering properties is harmless, but
 * renaming or adding one also requires changing that adapter.
 */
@JsonClass(generateAdapter = true)
data class BsDayDataBean(
    @Json(name = "avgAfterMeal")
    val avgAfterMeal: Float?,// 餐后血糖平均值
    @Json(name = "avgBeforeMeal")
    val avgBeforeMeal: Float?,// 餐前血糖平均值
    @Json(name = "desc")
    val desc: String?,// 描述
    @Json(name = "detailList")
    val detailList: List<Detail>?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "level")
    val level: Int?, // 等级
    @Json(name = "lightSize")
    val lightSize: Int?, // 轻度次数
    @Json(name = "maxAfterMeal")
    val maxAfterMeal: Float?,// 餐后血糖最大值
    @Json(name = "maxBeforeMeal")
    val maxBeforeMeal: Float?,// 餐前血糖最大值
    @Json(name = "moderateSize")
    val moderateSize: Int?,// 中度次数
    @Json(name = "recordDate")
    val recordDate: String?,// 记录日期
    @Json(name = "severeSize")
    val severeSize: Int?// 重度次数
) {
    /**
     * One entry of detailList. The outer adapter requests List<Detail> from Moshi, which decodes
     * each element through BsDayDataBean_DetailJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "concentration")
        val concentration: Float?, // 血糖浓度
        @Json(name = "id")
        val id: String?,
        @Json(name = "level")
        val level: Int?, // 血糖等级
        @Json(name = "meal")
        val meal: Int?, // 餐前餐后
        @Json(name = "recordMode")
        val recordMode: Int?, // 记录方式
        @Json(name = "recordTime")
        val recordTime: String?, // 记录时间
        @Json(name = "remark")
        val remark: String? // 描述
    )
}
