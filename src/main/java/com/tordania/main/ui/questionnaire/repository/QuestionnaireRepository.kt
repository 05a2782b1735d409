/*
 * Connects each QuestionnaireApi call to a ResponseLiveData through BaseRepository.request, so
 * callers pass in the LiveData to fill instead of receiving a value back. The Retrofit service is
 * created on the first call and reused for every later request made by this repository.
 */
package com.tordania.main.ui.questionnaire.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.questionnaire.bean.QnrCategoryBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireDetailsBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireResultBean
import com.tordania.main.ui.questionnaire.bean.SubmitQuestionnaireParam
import javax.inject.Inject

class QuestionnaireRepository @Inject constructor() : BaseRepository() {
    /**
     * Kotlin's default lazy is synchronized, so simultaneous first requests still create only one
     * service.
     */
    private val api by lazy { ApiClient.create(QuestionnaireApi::class.java) }

    /**
     * Each method returns whatever request returns, and the response itself reaches callers
     * through liveData.
     */
    suspend fun getCategoryList(liveData: ResponseLiveData<List<QnrCategoryBean>>) = request(liveData) { api.getCategoryList() }

    suspend fun getQuestionnaireList(categoryId: String, liveData: ResponseLiveData<List<QuestionnaireBean>>) = request(liveData) { api.getQuestionnaireList(categoryId) }

    suspend fun getQuestionnaireDetails(id: String, liveData: ResponseLiveData<QuestionnaireDetailsBean>) = request(liveData) { api.getQuestionnaireDetails(id) }

    suspend fun getQuestionnaireResult(id: String, liveData: ResponseLiveData<QuestionnaireResultBean>) = request(liveData) { api.getQuestionnaireResult(id) }

    /**
     * The submit result travels through the passed LiveData like the loads do, so its observer
     * sees loading, success and failure.
     */
    suspend fun submitQuestionnaire(param: SubmitQuestionnaireParam, liveData: ResponseLiveData<QuestionnaireResultBean>) = request(liveData) { api.submitQuestionnaire(param) }
}
