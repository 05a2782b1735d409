/*
 * Exposes doctor-side requests (signed users, sign remarks, health warning settings and records,
 * home data, doctor profile) to the UI. Each request method passes its arguments and a matching
 * ResponseLiveData field to DoctorRepository inside a block given to BaseViewModel's launch, and
 * screens observe that field for the outcome. Each field is shared by every call of its method, so
 * repeated calls write into the same LiveData.
 */
package com.tordania.main.ui.doctor.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.doctor.repository.DoctorRepository

/**
 * Hilt supplies DoctorRepository through constructor injection.
 */
@HiltViewModel
class DoctorViewModel @Inject constructor(
    private val repository: DoctorRepository
) : BaseViewModel() {

    /**
     * Paging values and keyword go to the repository unchanged; pages arrive in signUserList.
     */
    fun getSignUserList(current: Int, size: Int, keyword: String) {
        launch { repository.getSignUserList(current, size, keyword, signUserList) }
    }

    /**
     * This field is declared after its method but set during construction, so it exists before any
     * method can run; an init block above these fields that called a request method would pass
     * null.
     */
    val signUserList = ResponseLiveData<PageResponse<SignUserBean>>()

    fun getSignDetail(serviceId: String) {
        launch { repository.getSignDetail(serviceId, signDetail) }
    }

    val signDetail = ResponseLiveData<UserSignDetailBean>()

    fun editSignRemark(param: EditSignRemarkParam) {
        launch { repository.editSignRemark(param, editSignRemarkResult) }
    }

    val editSignRemarkResult = ResponseLiveData<Any>()

    fun getHealthWarning(param: GetHealthWarningParam) {
        launch { repository.getHealthWarning(param, healthWarningData) }
    }

    val healthWarningData = ResponseLiveData<List<HealthWarningDataBean>>()

    /**
     * The whole list of settings goes in one request, with a Boolean outcome.
     */
    fun setHealthWarning(param: List<HealthWarningDataParam>) {
        launch { repository.setHealthWarning(param, setHealthWarningResult) }
    }

    val setHealthWarningResult = ResponseLiveData<Boolean>()

    fun getWarningRecordList(param: GetWarningRecordParam) {
        launch { repository.getWarningRecordList(param, warningRecordList) }
    }

    val warningRecordList = ResponseLiveData<WarningPageWrapperBean>()

    fun dealWarning(param: DealWarningParam) {
        launch { repository.dealWarning(param, dealWarningResult) }
    }

    val dealWarningResult = ResponseLiveData<Boolean>()

    fun getDoctorHomeData(doctorId: String, orgId: String){
        launch { repository.getDoctorHomeData(doctorId, orgId, doctorHomeData) }
    }

    val doctorHomeData = ResponseLiveData<DoctorHomeDataBean>()

    fun getDoctorInfo(id: String){
        launch { repository.getDoctorInfo(id, doctorProfile) }
    }

    val doctorProfile = ResponseLiveData<DoctorProfileBean>()

    /**
     * Only updateDoctorInfoResult receives the outcome; doctorProfile keeps its old value until
     * getDoctorInfo is called again.
     */
    fun updateDoctorInfo(param: DoctorProfileBean){
        launch { repository.updateDoctorInfo(param, updateDoctorInfoResult) }
    }

    val updateDoctorInfoResult = ResponseLiveData<Any>()
}
