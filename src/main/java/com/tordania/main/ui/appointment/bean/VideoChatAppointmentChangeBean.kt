/*
 * Holds the fields of an appointment change message as read from JSON by the adapter below and
 * passed between Android components as a Parcelable.
 */
package com.tordania.main.ui.appointment.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi finds the matching adapter class for this type by its name. Every property is nullable, so
 * absent keys become null instead of failing the read.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VideoChatAppointmentChangeBean(
    @Json(name = "action")
    val action: Int?,
    // 是否需要推送APP
    @Json(name = "appPush")
    val appPush: Boolean?,
    // 描述体
    @Json(name = "content")
    val content: String?,
    // 详情跳转类型
    @Json(name = "detailType")
    val detailType: Int?,
    // 是否需要设备推送
    @Json(name = "devicePush")
    val devicePush: Boolean?,
    // 驳回原因
    @Json(name = "rejectReason")
    val rejectReason: String?,
    // 预约时间
    @Json(name = "serviceTime")
    val serviceTime: String?,
    // 新的预约时间
    @Json(name = "newServiceTime")
    val newServiceTime: String?,
    // 原预约时间
    @Json(name = "oldServiceTime")
    val oldServiceTime: String?,
    // 视频议诊的申请id
    @Json(name = "serviceId")
    val serviceId: String?
) : Parcelable
