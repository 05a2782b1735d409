/*
 * Exposes video chat appointment requests to the UI: each public method wraps one
 * AppointmentRepository call in launch and hands it the ResponseLiveData field that screens
 * observe for that call's outcome. The methods return nothing, so results reach callers only
 * through these fields. Apart from the repository, the fields are the only state, and each is
 * reused by every call of its method.
 */
package com.tordania.main.ui.appointment.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.appointment.bean.ApplyVideoChatParam
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.main.ui.home.bean.ModifyVideoChatParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.appointment.repository.AppointmentRepository

@HiltViewModel
class AppointmentViewModel @Inject constructor(private val mRepository: AppointmentRepository) :
    BaseViewModel() {

    val videoChatApplyRecordResult =
        ResponseLiveData<PageResponse<VideoChatApplyRecordBean>>()
    /**
     * Defaults are forwarded unchanged, so getVideoChatApplyRecord(1) asks for page 1 with 20
     * items, an empty doctorId and keyword, and an empty status array; what empty filters mean is
     * decided by the repository.
     */
    fun getVideoChatApplyRecord(
        pageNum: Int,
        pageSize: Int = 20,
        doctorId: String = "",
        keyword: String = "",
        applyStatus: IntArray = intArrayOf()
    ) {
        launch {
            mRepository.getVideoChatApplyRecord(
                pageNum,
                pageSize,
                doctorId,
                keyword,
                applyStatus,
                videoChatApplyRecordResult
            )
        }
    }

    val applyVideoChatResult = ResponseLiveData<Any>()
    fun applyVideoChat(param: ApplyVideoChatParam) {
        launch {
            mRepository.applyVideoChat(param, applyVideoChatResult)
        }
    }

    val cancelVideoChatApplyResult = ResponseLiveData<Any>()
    fun cancelVideoChatApply(id: String) {
        launch {
            mRepository.cancelVideoChatApply(id, cancelVideoChatApplyResult)
        }
    }

    /**
     * The detail arrives as the same bean type used for list items.
     */
    val videoApplyDetailResult = ResponseLiveData<VideoChatApplyRecordBean>()
    fun getVideoApplyDetail(id: String) {
        launch {
            mRepository.getVideoApplyDetail(id, videoApplyDetailResult)
        }
    }

    val modifyVideoChatTimeResult = ResponseLiveData<Any>()
    fun modifyVideoChatTime(param: ModifyVideoChatParam) {
        launch {
            mRepository.modifyVideoChatTime(param, modifyVideoChatTimeResult)
        }
    }

    // Reports into the same result as modifyVideoChatTime
    fun doctorModifyVideoChatTime(param: ModifyVideoChatParam) {
        launch {
            mRepository.doctorModifyVideoChatTime(param, modifyVideoChatTimeResult)
        }
    }

    val handleVideoChatApplyResult = ResponseLiveData<Any>()
    /**
     * Takes the same parameter type as time changes but reports into its own result holder,
     * separate from modifyVideoChatTimeResult.
     */
    fun handleVideoChatApply(param: ModifyVideoChatParam) {
        launch {
            mRepository.handleVideoChatApply(param, handleVideoChatApplyResult)
        }
    }
}
