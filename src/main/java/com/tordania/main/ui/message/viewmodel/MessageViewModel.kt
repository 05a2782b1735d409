package com.tordania.main.ui.message.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.message.bean.CategoryMessageBean
import com.tordania.main.ui.message.bean.DeleteCategoryMsgParam
import com.tordania.main.ui.message.bean.MessageBean
import com.tordania.main.ui.message.bean.SetMessageReadParam
import com.tordania.main.ui.message.bean.UnreadMessageBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.message.repository.MessageRepository

@HiltViewModel
class MessageViewModel @Inject constructor(private val mRepository: MessageRepository) :
    BaseViewModel() {

    val unreadMessages = ResponseLiveData<List<UnreadMessageBean>>()
    val messagePage = ResponseLiveData<PageResponse<MessageBean>>()
    val readResult = ResponseLiveData<Any>()
    val categoryMessages = ResponseLiveData<List<CategoryMessageBean>>()
    val deleteResult = ResponseLiveData<Any>()

    fun deleteCategoryMessage(param: DeleteCategoryMsgParam) {
        launch { mRepository.deleteCategoryMessage(param, deleteResult) }
    }

    fun deleteMessage(ids: String) {
        launch { mRepository.deleteMessage(ids, deleteResult) }
    }

    fun getCategoryMessageList(categoryId: String, userId: String, page: Int, pageSize: Int = 20) {
        launch {
            mRepository.getCategoryMessageList(
                categoryId,
                page,
                pageSize,
                userId,
                messagePage
            )
        }
    }

    fun getMessageList(type: String) {
        launch {
            mRepository.getMessageList(type, categoryMessages)
        }
    }

    fun getUnreadMessageCount() {
        launch {
            mRepository.getUnreadMessageCount(unreadMessages)
        }
    }

    fun setCategoryMessageRead(param: SetMessageReadParam) {
        launch { mRepository.setCategoryMessageRead(param, readResult) }
    }

    fun setMessageRead(param: SetMessageReadParam) {
        launch { mRepository.setMessageRead(param, readResult) }
    }

}
