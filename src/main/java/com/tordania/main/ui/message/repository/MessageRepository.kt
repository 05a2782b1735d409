package com.tordania.main.ui.message.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.message.bean.CategoryMessageBean
import com.tordania.main.ui.message.bean.DeleteCategoryMsgParam
import com.tordania.main.ui.message.bean.MessageBean
import com.tordania.main.ui.message.bean.SetMessageReadParam
import com.tordania.main.ui.message.bean.UnreadMessageBean
import javax.inject.Inject

class MessageRepository @Inject constructor() : BaseRepository() {
    private val api by lazy { ApiClient.create(MessageApi::class.java) }

    suspend fun deleteCategoryMessage(param: DeleteCategoryMsgParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.deleteCategoryMessage(param) }

    suspend fun deleteMessage(ids: String, liveData: ResponseLiveData<Any>) = request(liveData) { api.deleteMessage(ids) }

    suspend fun getCategoryMessageList(categoryId: String, page: Int, pageSize: Int, userId: String,
                                       liveData: ResponseLiveData<PageResponse<MessageBean>>) =
        request(liveData) { api.getCategoryMessageList(categoryId, page, pageSize, userId) }

    suspend fun getMessageList(type: String, liveData: ResponseLiveData<List<CategoryMessageBean>>) = request(liveData) { api.getMessageList(type) }

    suspend fun getUnreadMessageCount(liveData: ResponseLiveData<List<UnreadMessageBean>>) = request(liveData) { api.getUnreadMessageCount() }

    suspend fun setCategoryMessageRead(param: SetMessageReadParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.setCategoryMessageRead(param) }

    suspend fun setMessageRead(param: SetMessageReadParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.setMessageRead(param) }
}
