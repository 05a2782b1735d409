/*
 * Declares the Retrofit calls behind the report screens: the latest reports, one report's details
 * fetched by an id placed in the path, and a page of reports selected by a posted ReportListParam.
 * Each call is a suspend function that returns its payload wrapped in BaseResponse.
 */
package com.tordania.main.ui.report.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.main.ui.report.bean.ReportBean
import com.tordania.main.ui.report.bean.ReportDetailsBean
import com.tordania.main.ui.report.bean.ReportListParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The back end's calls for the periodic (week, month, year) health reports.
 */
interface ReportApi {
    @GET("memberapi/reports/latest")
    suspend fun fetchLatestReports(): BaseResponse<List<ReportBean>>

    @GET("memberapi/reports/{id}")
    suspend fun fetchReportDetails(@Path("id") id: String): BaseResponse<ReportDetailsBean>

    @POST("memberapi/reports/page")
    suspend fun fetchReportList(@Body param: ReportListParam): BaseResponse<PageResponse<ReportBean>>
}
