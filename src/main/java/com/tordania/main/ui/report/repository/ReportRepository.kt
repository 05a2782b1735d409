/*
 * Gives the view model one suspend fetch per ReportApi call. Each fetch hands
 * BaseRepository.request the caller's ResponseLiveData together with a lambda that makes the API
 * call, so a fetch returns whatever request returns.
 */
package com.tordania.main.ui.report.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.report.bean.ReportBean
import com.tordania.main.ui.report.bean.ReportDetailsBean
import com.tordania.main.ui.report.bean.ReportListParam
import javax.inject.Inject

class ReportRepository @Inject constructor() : BaseRepository() {
    /**
     * The Retrofit service is created from ApiClient on first use and is then shared by all three
     * fetches.
     */
    private val api by lazy { ApiClient.create(ReportApi::class.java) }

    suspend fun fetchLatestReports(liveData: ResponseLiveData<List<ReportBean>>) = request(liveData) { api.fetchLatestReports() }

    suspend fun fetchReportDetails(id: String, liveData: ResponseLiveData<ReportDetailsBean>) = request(liveData) { api.fetchReportDetails(id) }

    suspend fun fetchReportList(param: ReportListParam, liveData: ResponseLiveData<PageResponse<ReportBean>>) = request(liveData) { api.fetchReportList(param) }
}
