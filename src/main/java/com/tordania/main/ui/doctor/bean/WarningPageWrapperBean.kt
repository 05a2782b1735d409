package com.tordania.main.ui.doctor.bean

import com.tordania.base.mvvm.bean.PageResponse
import unnamed.pq4
import unnamed.tq4

/**
 * Both properties are nullable, so either one may be absent from the payload.
 */
@tq4(generateAdapter = true)
class WarningPageWrapperBean(
        @pq4(name = "notDealNum")
        val notDealNum: Int?,
        @pq4(name = "page")
        val page: PageResponse<WarningRecordBean>?
)
