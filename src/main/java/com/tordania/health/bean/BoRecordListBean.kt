/*
 * Holds one display date with its list of record details, parsed from JSON by Moshi. Both the list
 * and each entry in it may be null.
 */
package com.tordania.health.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class BoRecordListBean(

    @Json(name = "detailList")
    val detailList: List<Detail?>?,

    @Json(name = "displayDate")
    val displayDate: String?,

    ) {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Detail(

        @Json(name = "concentration")
        var concentration: Int?,

        @Json(name = "id")
        val id: String?,

        @Json(name = "level")
        val level: Int?,

        @Json(name = "recordMode")
        val recordMode: Int?,

        @Json(name = "recordTime")
        var recordTime: String?,

        @Json(name = "recordTimeText")
        val recordTimeText: String?,

        @Json(name = "remark")
        var remark: String?,

    ) : Parcelable
}
