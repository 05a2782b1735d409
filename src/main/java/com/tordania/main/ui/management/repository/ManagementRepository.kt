/*
 * Wraps each ManagementApi call in BaseRepository.request, passing the ResponseLiveData that
 * should receive the outcome along with the call to run. The ViewModel supplies its LiveData, and
 * pages such as ScaleQnrActivity observe the result there. Each method returns whatever request
 * returns. Parameters pass straight through to the API, except getServices' status array.
 */
package com.tordania.main.ui.management.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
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
import javax.inject.Inject

class ManagementRepository @Inject constructor() : BaseRepository() {
    /**
     * Created on first use, so the Retrofit service is built only when a call is actually made;
     * every method of this repository then reuses it.
     */
    private val api by lazy { ApiClient.create(ManagementApi::class.java) }

    suspend fun getSpecialists(archivesId: String, liveData: ResponseLiveData<List<SpecialistBean>>) = request(liveData) { api.getSpecialists(archivesId) }

    /**
     * The answers are sent unchanged; their order and completeness are whatever the caller built.
     */
    suspend fun submitScaleQnr(param: List<ScaleQnrAnswerBean>, liveData: ResponseLiveData<Any>) = request(liveData) { api.submitScaleQnr(param) }

    suspend fun getFollowUpDetails(id: String, current: Int, size: Int, liveData: ResponseLiveData<PageResponse<FollowUpDetailBean>>) = request(liveData) { api.getFollowUpDetails(id, current, size) }

    suspend fun getFollowUps(idcardno: String, current: Int, size: Int, liveData: ResponseLiveData<PageResponse<FollowUpBean>>) = request(liveData) { api.getFollowUps(idcardno, current, size) }

    suspend fun getPlanDetail(id: String, liveData: ResponseLiveData<HealthPlanBean>) = request(liveData) { api.getPlanDetail(id) }

    suspend fun getPlans(archivesId: String, current: Int, size: Int, liveData: ResponseLiveData<PageResponse<HealthPlanBean>>) = request(liveData) { api.getPlans(archivesId, current, size) }

    suspend fun getReviewDetail(packageId: String, liveData: ResponseLiveData<ReviewDetailBean>) = request(liveData) { api.getReviewDetail(packageId) }

    suspend fun getReviews(archivesId: String, current: Int, size: Int, liveData: ResponseLiveData<PageResponse<ReviewBean>>) = request(liveData) { api.getReviews(archivesId, current, size) }

    suspend fun getScales(archivesId: String, current: Int, size: Int, liveData: ResponseLiveData<PageResponse<ScaleBean>>) = request(liveData) { api.getScales(archivesId, current, size) }

    suspend fun getScaleQnrs(id: String, liveData: ResponseLiveData<List<ScaleQnrBean>>) = request(liveData) { api.getScaleQnrs(id) }

    /**
     * The IntArray becomes a List because ManagementApi.getServices takes List<Int>, which
     * Retrofit expands into one status query parameter per element.
     */
    suspend fun getServices(id: String, status: IntArray, current: Int, size: Int, liveData: ResponseLiveData<PageResponse<ServiceBean>>) = request(liveData) { api.getServices(id, status.toList(), current, size) }
}
