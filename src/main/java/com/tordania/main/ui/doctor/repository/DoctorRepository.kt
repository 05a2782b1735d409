/*
 * Routes every doctor-side request from a view model to DoctorApi. Each method passes one
 * DoctorApi call to the base class's request, together with the ResponseLiveData the caller gives
 * it. The answer is delivered through that LiveData, not through a return value the caller reads.
 * Because the Retrofit service is lazy, it is created on the first request and then reused for the
 * life of the repository.
 */
package com.tordania.main.ui.doctor.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.doctor.bean.DealWarningParam
import com.tordania.main.ui.doctor.bean.DoctorHomeDataBean
import com.tordania.main.ui.doctor.bean.DoctorProfileBean
import com.tordania.main.ui.doctor.bean.EditSignRemarkParam
import com.tordania.main.ui.doctor.bean.GetHealthWarningParam
import com.tordania.main.ui.doctor.bean.GetWarningRecordParam
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean
import com.tordania.main.ui.doctor.bean.HealthWarningDataParam
import com.tordania.main.ui.doctor.bean.SignUserBean
import com.tordania.main.ui.doctor.bean.UserSignDetailBean
import com.tordania.main.ui.doctor.bean.WarningPageWrapperBean
import javax.inject.Inject

/**
 * The constructor is injected so that Hilt can supply instances. It needs no dependencies of its
 * own.
 */
class DoctorRepository @Inject constructor() : BaseRepository() {
    /**
     * ApiClient.create runs once, on the first access to api, that is, the first request. Every
     * later call reuses that instance.
     */
    private val api by lazy { ApiClient.create(DoctorApi::class.java) }

    /**
     * Arguments go to the API unchanged. Paging and the keyword are the caller's to choose.
     */
    suspend fun getSignUserList(current: Int, size: Int, keyword: String, liveData: ResponseLiveData<PageResponse<SignUserBean>>) =
        request(liveData) { api.getSignUserList(current, size, keyword) }

    suspend fun getSignDetail(serviceId: String, liveData: ResponseLiveData<UserSignDetailBean>) =
        request(liveData) { api.getSignDetail(serviceId) }

    suspend fun editSignRemark(param: EditSignRemarkParam, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.editSignRemark(param) }

    /**
     * The lambda is not called here; request decides when to call it. The result type of the
     * LiveData must match the API's answer type.
     */
    suspend fun getHealthWarning(param: GetHealthWarningParam, liveData: ResponseLiveData<List<HealthWarningDataBean>>) =
        request(liveData) { api.getHealthWarning(param) }

    /**
     * The Boolean answer of the save goes to liveData. warningSaved is one observer written for
     * such a result.
     */
    suspend fun setHealthWarning(param: List<HealthWarningDataParam>, liveData: ResponseLiveData<Boolean>) =
        request(liveData) { api.setHealthWarning(param) }

    suspend fun getWarningRecordList(param: GetWarningRecordParam, liveData: ResponseLiveData<WarningPageWrapperBean>) =
        request(liveData) { api.getWarningRecordList(param) }

    suspend fun dealWarning(param: DealWarningParam, liveData: ResponseLiveData<Boolean>) =
        request(liveData) { api.dealWarning(param) }

    /**
     * Both ids are required strings. Any defaults for missing values are the caller's job.
     */
    suspend fun getDoctorHomeData(doctorId: String, orgId: String, liveData: ResponseLiveData<DoctorHomeDataBean>) =
        request(liveData) { api.getDoctorHomeData(doctorId, orgId) }

    suspend fun getDoctorInfo(id: String, liveData: ResponseLiveData<DoctorProfileBean>) =
        request(liveData) { api.getDoctorInfo(id) }

    /**
     * Sends the edited profile bean as given.
     */
    suspend fun updateDoctorInfo(param: DoctorProfileBean, liveData: ResponseLiveData<Any>) =
        request(liveData) { api.updateDoctorInfo(param) }
}
