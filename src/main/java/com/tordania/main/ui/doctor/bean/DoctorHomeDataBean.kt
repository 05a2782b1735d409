package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ```
 * className: com.tordania.main.ui.doctor.bean.DoctorHomeDataBean
 * packageName: com.tordania.main.ui.doctor.bean
 * description: 首页统计数据
 * ```
 */
@JsonClass(generateAdapter = true)
data class DoctorHomeDataBean(
    @Json(name = "alarmList") val alarmList: @JvmSuppressWildcards List<WarningRecordBean>?,
    @Json(name = "electricFence") val electricFence: Int?,
    @Json(name = "healthAlarm") val healthAlarm: Int?,
    @Json(name = "sosAlarm") val sosAlarm: Int?,
    @Json(name = "sosList") val sosList: @JvmSuppressWildcards List<WarningRecordBean>?,
    @Json(name = "videoApply") val videoApply: Int?
)
