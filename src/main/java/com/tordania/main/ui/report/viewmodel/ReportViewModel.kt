/*
 * Each get method starts a coroutine through BaseViewModel's launch and hands ReportRepository the
 * matching ResponseLiveData. The methods return nothing, so the UI gets results only by observing
 * these three fields.
 */
package com.tordania.main.ui.report.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.report.bean.ReportBean
import com.tordania.main.ui.report.bean.ReportDetailsBean
import com.tordania.main.ui.report.bean.ReportListParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.report.repository.ReportRepository

@HiltViewModel
class ReportViewModel @Inject constructor(private val mRepository: ReportRepository) : BaseViewModel() {
    val latestReports = ResponseLiveData<List<ReportBean>>()
    val reportPage = ResponseLiveData<PageResponse<ReportBean>>()
    val reportDetails = ResponseLiveData<ReportDetailsBean>()

    fun getLatestReport() {
        launch { mRepository.fetchLatestReports(latestReports) }
    }

    fun getReportDetails(id: String) {
        launch { mRepository.fetchReportDetails(id, reportDetails) }
    }

    /**
     * Every page request shares the one reportPage holder, so the value alone does not say which
     * param it came from.
     */
    fun getReportList(param: ReportListParam) {
        launch { mRepository.fetchReportList(param, reportPage) }
    }
}
