/*
 * Wraps each AppointmentApi call in BaseRepository.request together with the caller's
 * ResponseLiveData, so the outcome is delivered through that LiveData.
 */
package com.tordania.main.ui.appointment.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.appointment.bean.ApplyVideoChatParam
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.main.ui.home.bean.ModifyVideoChatParam
import javax.inject.Inject

class AppointmentRepository @Inject constructor() : BaseRepository() {
    /**
     * The Retrofit implementation is created on the first call and then reused.
     */
    private val api by lazy { ApiClient.create(AppointmentApi::class.java) }

    /**
     * The statuses are turned into a List because Retrofit expands an Iterable query value into
     * repeated parameters.
     */
    suspend fun getVideoChatApplyRecord(pageNum: Int, pageSize: Int, doctorId: String, keyword: String, applyStatus: IntArray,
                                        liveData: ResponseLiveData<PageResponse<VideoChatApplyRecordBean>>) =
        request(liveData) { api.getVideoChatApplyRecord(pageNum, pageSize, doctorId, keyword, applyStatus.toList()) }

    suspend fun applyVideoChat(param: ApplyVideoChatParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.applyVideoChat(param) }

    /**
     * Cancelling, member-side modify, doctor-side modify and handle replies carry no typed data,
     * so they report through ResponseLiveData<Any>.
     */
    suspend fun cancelVideoChatApply(id: String, liveData: ResponseLiveData<Any>) = request(liveData) { api.cancelVideoChatApply(id) }

    suspend fun getVideoApplyDetail(id: String, liveData: ResponseLiveData<VideoChatApplyRecordBean>) = request(liveData) { api.getVideoApplyDetail(id) }

    suspend fun modifyVideoChatTime(param: ModifyVideoChatParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.modifyVideoChatTime(param) }

    suspend fun doctorModifyVideoChatTime(param: ModifyVideoChatParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.doctorModifyVideoChatTime(param) }

    /**
     * Uses the same ModifyVideoChatParam body as both time changes.
     */
    suspend fun handleVideoChatApply(param: ModifyVideoChatParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.handleVideoChatApply(param) }
}
