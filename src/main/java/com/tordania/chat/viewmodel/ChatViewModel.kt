/*
 * Exposes the member list and chat pinning to the UI as ResponseLiveData. Each request is launched
 * through BaseViewModel.launch and handed to ChatRepository together with the live data it should
 * fill.
 */
package com.tordania.chat.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.chat.bean.SignMemberBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.chat.repository.ChatRepository

@HiltViewModel
class ChatViewModel @Inject constructor(private val mRepository: ChatRepository) : BaseViewModel() {

    val signMemberList = ResponseLiveData<List<SignMemberBean>>()

    val chatTop = ResponseLiveData<Boolean>()

    /**
     * Each call starts a new request, and the result lands in signMemberList rather than being
     * returned.
     */
    fun getSignMemberList(doctorId: String, orgId: String, keyword: String) {
        launch {
            mRepository.getSignMemberList(doctorId, orgId, keyword, signMemberList)
        }
    }

    fun setChatTop(signId: String, top: Boolean) {
        launch {
            mRepository.setChatTop(signId, top, chatTop)
        }
    }

}
