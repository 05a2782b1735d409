package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 分娩情况
 */
@JsonClass(generateAdapter = true)
data class ChildbirthSituationBean(
        @Json(name = "apgar")
        var apgar: String?,                         //新生儿Apgar（评分）
        @Json(name = "childComplication")
        var childComplication: Boolean?,            //新生儿是否有并发症
        @Json(name = "childComplicationRemark")
        var childComplicationRemark: String?,       //新生儿并发症说明
        @Json(name = "childbirth")
        var childbirth: Int?,                       //分娩方式
        @Json(name = "childbirthRemark")
        var childbirthRemark: String?,              //分娩记录
        @Json(name = "id")
        var id :String?,
        @Json(name = "birthChestCircumference")
        var birthChestCircumference: Double?,       //新生儿出生胸围
        @Json(name = "birthHeadCircumference")
        var birthHeadCircumference: Double?,        //新生儿出生头围
        @Json(name = "birthLength")
        var birthLength: Double?,                   //新生儿出生身长
        @Json(name = "birthWeight")
        var birthWeight: Double?,                   //新生儿出生体重
        @Json(name = "edd")
        var edd: String?,                           //预产期
)
