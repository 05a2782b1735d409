/*
 * Exposes one ResponseLiveData per management query and fills it by running a ManagementRepository
 * call inside BaseViewModel's launch. Each public method passes its arguments through unchanged,
 * along with the matching LiveData, so the repository call is where each result gets delivered.
 * Screens observe the fields and trigger loads through the methods. Calls do not depend on one
 * another, and the list queries share the same current/size paging pair.
 */
package com.tordania.main.ui.management.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.management.bean.FollowUpBean
import com.tordania.main.ui.management.bean.FollowUpDetailBean
import com.tordania.main.ui.management.bean.HealthPlanBean
import com.tordania.main.ui.management.bean.ReviewBean
import com.tordania.main.ui.management.bean.ReviewDetailBean
import com.tordania.main.ui.management.bean.ScaleBean
import com.tordania.main.ui.management.bean.ScaleQnrAnswerBean
import com.tordania.main.ui.management.bean.ScaleQnrBean
import com.tordania.main.ui.management.bean.ServiceBean
import com.tordania.main.ui.management.bean.SpecialistBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.management.repository.ManagementRepository

@HiltViewModel
class ManagementViewModel @Inject constructor(
    private val mRepository: ManagementRepository
) : BaseViewModel() {

    /**
     * Each field receives results from exactly one method, so observers of one field never see
     * another query's data.
     */
    val serviceList = ResponseLiveData<PageResponse<ServiceBean>>()
    val planList = ResponseLiveData<PageResponse<HealthPlanBean>>()
    val planDetail = ResponseLiveData<HealthPlanBean>()
    val reviewList = ResponseLiveData<PageResponse<ReviewBean>>()
    val reviewDetail = ResponseLiveData<ReviewDetailBean>()
    val followUpList = ResponseLiveData<PageResponse<FollowUpBean>>()
    val followUpDetailList = ResponseLiveData<PageResponse<FollowUpDetailBean>>()
    val scaleList = ResponseLiveData<PageResponse<ScaleBean>>()
    val scaleQnrList = ResponseLiveData<List<ScaleQnrBean>>()
    /**
     * Only submitScaleQnr writes here, and its payload type is left as Any.
     */
    val submitResult = ResponseLiveData<Any>()
    val specialistList = ResponseLiveData<List<SpecialistBean>>()

    fun getSpecialist(archivesId: String) {
        launch {
            mRepository.getSpecialists(archivesId, specialistList)
        }
    }

    /**
     * Sends all answers in a single call; an empty list is forwarded as-is without a local check.
     */
    fun submitScaleQnr(param: List<ScaleQnrAnswerBean>) {
        launch {
            mRepository.submitScaleQnr(param, submitResult)
        }
    }

    /**
     * The current and size values are forwarded untouched, and size falls back to 20 when the
     * caller omits it, as in every paged method here.
     */
    fun getFollowUpDetailList(
        id: String,
        current: Int,
        size: Int = 20
    ) {
        launch {
            mRepository.getFollowUpDetails(id, current, size, followUpDetailList)
        }
    }

    /**
     * This is the only list query keyed by idcardno instead of archivesId or an id.
     */
    fun getFollowUpList(
        idcardno: String,
        current: Int,
        size: Int = 20
    ) {
        launch {
            mRepository.getFollowUps(idcardno, current, size, followUpList)
        }
    }

    fun getPlanDetail(id: String) {
        launch {
            mRepository.getPlanDetail(id, planDetail)
        }
    }

    fun getPlanList(
        archivesId: String,
        current: Int,
        size: Int = 20
    ) {
        launch {
            mRepository.getPlans(archivesId, current, size, planList)
        }
    }

    /**
     * The lookup uses packageId, not the archivesId used by getReviewList.
     */
    fun getReviewDetails(packageId: String) {
        launch {
            mRepository.getReviewDetail(packageId, reviewDetail)
        }
    }

    fun getReviewList(
        archivesId: String,
        current: Int,
        size: Int = 20
    ) {
        launch {
            mRepository.getReviews(
                archivesId,
                current,
                size,
                reviewList
            )
        }
    }

    fun getScaleList(
        archivesId: String,
        current: Int,
        size: Int = 20
    ) {
        launch {
            mRepository.getScales(
                archivesId,
                current,
                size,
                scaleList
            )
        }
    }

    fun getScaleQnr(id: String) {
        launch {
            mRepository.getScaleQnrs(id, scaleQnrList)
        }
    }

    /**
     * Because status comes before current, a caller who keeps the default status {0, 1} must name
     * current, for example getServiceList(id, current = 1).
     */
    fun getServiceList(
        id: String,
        status: IntArray = intArrayOf(0, 1),
        current: Int,
        size: Int = 20
    ) {
        launch {
            mRepository.getServices(
                id,
                status,
                current,
                size,
                serviceList
            )
        }
    }
}
