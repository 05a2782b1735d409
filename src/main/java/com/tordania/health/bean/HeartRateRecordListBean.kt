package com.tordania.health.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 心率监测历史
 */
@JsonClass(generateAdapter = true)
data class HeartRateRecordListBean(@Json(name = "detailList") val detailList: List<Detail?>?, @Json(name = "displayDate") val displayDate: String?) {
    /**
     * @param avgHeartrate    平均数值，
     * @param currHeartrate   当前心率，
     * @param heartrateId     心率记录ID，
     * @param level           心率等级，
     * @param recordMode      记录方式，
     * @param recordTime      记录时间,
     * @param recordTimeStr   记录时间文本,
     * @param remark          备注
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Detail(@Json(name = "avgHeartrate") val avgHeartrate: Int?, @Json(name = "currHeartrate") var currHeartrate: Int?,
                      @Json(name = "heartrateId") val heartrateId: String?, @Json(name = "level") val level: Int?,
                      @Json(name = "recordMode") val recordMode: Int?, @Json(name = "recordTime") var recordTime: String?,
                      @Json(name = "recordTimeStr") val recordTimeStr: String?, @Json(name = "remark") var remark: String?) : Parcelable
}
