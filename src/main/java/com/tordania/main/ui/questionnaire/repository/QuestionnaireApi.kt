/*
 * Declares the Retrofit suspend calls for the self-assessment questionnaires, each returning its
 * payload wrapped in BaseResponse. A category id from getCategoryList feeds getQuestionnaireList.
 * A model id from that list feeds getQuestionnaireDetails and getQuestionnaireResult.
 * submitQuestionnaire posts the answers as the request body and returns the same result type that
 * getQuestionnaireResult returns.
 */
package com.tordania.main.ui.questionnaire.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.main.ui.questionnaire.bean.QnrCategoryBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireDetailsBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireResultBean
import com.tordania.main.ui.questionnaire.bean.SubmitQuestionnaireParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The back end's calls for the self-assessment questionnaires.
 */
interface QuestionnaireApi {
    @GET("memberapi/assess/categories")
    suspend fun getCategoryList(): BaseResponse<List<QnrCategoryBean>>

    /**
     * Retrofit puts categoryId in place of the {id} path segment.
     */
    @GET("memberapi/assess/categories/{id}/models")
    suspend fun getQuestionnaireList(@Path("id") categoryId: String): BaseResponse<List<QuestionnaireBean>>

    @GET("memberapi/assess/models/{id}")
    suspend fun getQuestionnaireDetails(@Path("id") id: String): BaseResponse<QuestionnaireDetailsBean>

    @GET("memberapi/assess/models/{id}/result")
    suspend fun getQuestionnaireResult(@Path("id") id: String): BaseResponse<QuestionnaireResultBean>

    @POST("memberapi/assess/answers")
    suspend fun submitQuestionnaire(@Body param: SubmitQuestionnaireParam): BaseResponse<QuestionnaireResultBean>
}
