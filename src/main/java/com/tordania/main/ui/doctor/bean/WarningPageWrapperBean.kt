/*
 * Pairs a notDealNum count with a page of WarningRecordBean items; either one may be null.
 */
package com.tordania.main.ui.doctor.bean

import com.tordania.base.mvvm.bean.PageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WarningPageWrapperBean(
        @Json(name = "notDealNum")
        val notDealNum: Int?,
        @Json(name = "page")
        val page: PageResponse<WarningRecordBean>?
)
