/*
 * Connects each HealthRecordApi call to a ResponseLiveData supplied by the caller, through
 * BaseRepository.request. Arguments pass through unchanged, so the caller chooses paging values
 * such as current and size. The service is created on first use.
 */
package com.tordania.main.ui.record.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.record.bean.HealthRecordLatestBean
import com.tordania.main.ui.record.bean.MedicalRecordBean
import com.tordania.main.ui.record.bean.PhysicalRecordBean
import javax.inject.Inject

class HealthRecordRepository @Inject constructor() : BaseRepository() {
    /**
     * Kotlin's default lazy is synchronized, so simultaneous first calls still create only one
     * service.
     */
    private val api by lazy { ApiClient.create(HealthRecordApi::class.java) }

    suspend fun getLatestHealthRecord(idCard: String, liveData: ResponseLiveData<HealthRecordLatestBean>) =
        request(liveData) { api.getLatestHealthRecord(idCard) }

    /**
     * size is passed through as given; this repository adds no default page size.
     */
    suspend fun getMedicalRecordList(idCard: String, current: Int, dataType: Int, size: Int, liveData: ResponseLiveData<PageResponse<MedicalRecordBean>>) =
        request(liveData) { api.getMedicalRecordList(idCard, current, dataType, size) }

    suspend fun getPhysicalRecordList(idCard: String, current: Int, size: Int, liveData: ResponseLiveData<PageResponse<PhysicalRecordBean>>) =
        request(liveData) { api.getPhysicalRecordList(idCard, current, size) }
}
