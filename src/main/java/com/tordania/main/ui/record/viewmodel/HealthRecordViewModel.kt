/*
 * Holds three response LiveData streams for health records. Each public method starts a coroutine
 * through launch and hands the repository both the request parameters and the LiveData to fill, so
 * results reach observers only through these fields.
 */
package com.tordania.main.ui.record.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.record.bean.HealthRecordLatestBean
import com.tordania.main.ui.record.bean.MedicalRecordBean
import com.tordania.main.ui.record.bean.PhysicalRecordBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.record.repository.HealthRecordRepository

@HiltViewModel
class HealthRecordViewModel @Inject constructor(
    private val repository: HealthRecordRepository
) : BaseViewModel() {
    /**
     * Every getPhysicalRecordList call posts into this one stream, so results for different pages
     * or IDs arrive on the same LiveData.
     */
    val physicalRecordLiveData = ResponseLiveData<PageResponse<PhysicalRecordBean>>()
    val medicalRecordLiveData = ResponseLiveData<PageResponse<MedicalRecordBean>>()
    val latestRecordLiveData = ResponseLiveData<HealthRecordLatestBean>()

    /**
     * 获取最新一次体检记录
     */
    fun getLatestHealthRecord(idCard: String) {
        launch {
            repository.getLatestHealthRecord(idCard, latestRecordLiveData)
        }
    }

    /**
     * 获取诊疗记录列表
     */
    fun getMedicalRecordList(idCard: String, current: Int, dataType: Int, size: Int = 20) {
        launch {
            repository.getMedicalRecordList(idCard, current, dataType, size, medicalRecordLiveData)
        }
    }

    /**
     * 获取体检记录列表
     */
    fun getPhysicalRecordList(idCard: String, current: Int, size: Int = 20) {
        launch {
            repository.getPhysicalRecordList(idCard, current, size, physicalRecordLiveData)
        }
    }
}
