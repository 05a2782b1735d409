/*
 * Carries the doctor's chat calls from view models to ChatApi: each suspend method wraps its API
 * call in a lambda and passes it, with the caller's ResponseLiveData, to BaseRepository's request.
 */
package com.tordania.chat.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.chat.bean.SignMemberBean
import com.tordania.common.net.ApiClient
import javax.inject.Inject

class ChatRepository @Inject constructor() : BaseRepository() {
    /**
     * Built on first use, not when the repository is constructed.
     */
    private val api by lazy { ApiClient.create(ChatApi::class.java) }

    suspend fun getSignMemberList(doctorId: String, orgId: String, keyword: String, liveData: ResponseLiveData<List<SignMemberBean>>) =
        request(liveData) { api.getSignMemberList(doctorId, orgId, keyword) }

    suspend fun setChatTop(signId: String, top: Boolean, liveData: ResponseLiveData<Boolean>) =
        request(liveData) { api.setChatTop(signId, top) }
}
