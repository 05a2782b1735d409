/*
 * Holds four response LiveData holders for questionnaire categories, questionnaire lists, details
 * and results, which the UI can observe. Each public method runs inside the base class's launch
 * and passes the matching holder to a QuestionnaireRepository call. The repository call is given
 * the holder to use, and the method does not return the data itself.
 */
package com.tordania.main.ui.questionnaire.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.questionnaire.bean.QnrCategoryBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireDetailsBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireResultBean
import com.tordania.main.ui.questionnaire.bean.SubmitQuestionnaireParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.questionnaire.repository.QuestionnaireRepository

@HiltViewModel
class QnrViewModel @Inject constructor(
    private val mRepository: QuestionnaireRepository,
) : BaseViewModel() {

    val categoryListLiveData = ResponseLiveData<List<QnrCategoryBean>>()
    val questionnaireListLiveData = ResponseLiveData<List<QuestionnaireBean>>()
    /**
     * Shared by getQuestionnaireResult and submitQuestionnaire, so an observer of this holder sees
     * values from both calls without knowing which one produced them.
     */
    val resultLiveData = ResponseLiveData<QuestionnaireResultBean>()
    val detailsLiveData = ResponseLiveData<QuestionnaireDetailsBean>()

    fun getQuestionnaireCategoryList() = launch {
        mRepository.getCategoryList(categoryListLiveData)
    }

    fun getQuestionnaireDetails(id : String) = launch {
        mRepository.getQuestionnaireDetails(id, detailsLiveData)
    }

    fun getQuestionnaireList(id : String) = launch {
        mRepository.getQuestionnaireList(id, questionnaireListLiveData)
    }

    fun getQuestionnaireResult(id : String) = launch {
        mRepository.getQuestionnaireResult(id, resultLiveData)
    }

    /**
     * The submit outcome goes to the same resultLiveData as getQuestionnaireResult, not to a
     * holder of its own.
     */
    fun submitQuestionnaire(param : SubmitQuestionnaireParam) = launch {
        mRepository.submitQuestionnaire(param, resultLiveData)
    }

}
