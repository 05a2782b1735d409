/*
 * Declares the Retrofit suspend calls for a person's records, found by identity card and sent as
 * query parameters. The latest-record call returns one combined bean. The two list calls are paged
 * by current and size and return a PageResponse inside BaseResponse. The medical list also takes a
 * dataType filter.
 */
package com.tordania.main.ui.record.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.main.ui.record.bean.HealthRecordLatestBean
import com.tordania.main.ui.record.bean.MedicalRecordBean
import com.tordania.main.ui.record.bean.PhysicalRecordBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The back end's calls for the exam (physical) and medical records found by identity card.
 */
interface HealthRecordApi {
    @GET("memberapi/records/physical/latest")
    suspend fun getLatestHealthRecord(@Query("idCard") idCard: String): BaseResponse<HealthRecordLatestBean>

    /**
     * MedicalRecordActivity passes dataType 0 to list outpatient and inpatient records together.
     */
    @GET("memberapi/records/medical")
    suspend fun getMedicalRecordList(
        @Query("idCard") idCard: String, @Query("current") current: Int,
        @Query("dataType") dataType: Int, @Query("size") size: Int
    ): BaseResponse<PageResponse<MedicalRecordBean>>

    @GET("memberapi/records/physical")
    suspend fun getPhysicalRecordList(
        @Query("idCard") idCard: String, @Query("current") current: Int, @Query("size") size: Int
    ): BaseResponse<PageResponse<PhysicalRecordBean>>
}
