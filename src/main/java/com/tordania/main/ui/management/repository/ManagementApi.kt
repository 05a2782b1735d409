/*
 * Declares the member's health-management HTTP endpoints for Retrofit, which ApiClient.create
 * turns into the implementation that ManagementRepository uses. Every call is a suspend function
 * that returns the server's BaseResponse envelope. The paged list endpoints take current and size
 * and answer with a PageResponse. The detail and question calls return a single object or a plain
 * list.
 */
package com.tordania.main.ui.management.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's calls for the member's health management: services, plans, follow-ups,
 * specialist referrals, re-examinations and assessment scales.
 */
interface ManagementApi {
    /**
     * Specialist referrals for the archive given by archivesId come back as a plain list, unpaged.
     */
    @GET("memberapi/management/specialists")
    suspend fun getSpecialists(@Query("archivesId") archivesId: String): BaseResponse<List<SpecialistBean>>

    /**
     * The whole answer list goes as the JSON request body of a single request; the response body
     * is untyped (Any).
     */
    @POST("memberapi/management/scales/answers")
    suspend fun submitScaleQnr(@Body param: List<ScaleQnrAnswerBean>): BaseResponse<Any>

    /**
     * {id} is replaced by the follow-up's id; current is the page number and size the page length,
     * both sent as query parameters.
     */
    @GET("memberapi/management/follow-ups/{id}/details")
    suspend fun getFollowUpDetails(@Path("id") id: String, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<PageResponse<FollowUpDetailBean>>

    /**
     * Follow-ups are looked up by identity card number, while plans, reviews and scales are looked
     * up by archivesId.
     */
    @GET("memberapi/management/follow-ups")
    suspend fun getFollowUps(@Query("idcardno") idcardno: String, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<PageResponse<FollowUpBean>>

    @GET("memberapi/management/plans/{id}")
    suspend fun getPlanDetail(@Path("id") id: String): BaseResponse<HealthPlanBean>

    @GET("memberapi/management/plans")
    suspend fun getPlans(@Query("archivesId") archivesId: String, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<PageResponse<HealthPlanBean>>

    /**
     * {packageId} in the path takes the review's package id, not an archive id.
     */
    @GET("memberapi/management/reviews/{packageId}")
    suspend fun getReviewDetail(@Path("packageId") packageId: String): BaseResponse<ReviewDetailBean>

    @GET("memberapi/management/reviews")
    suspend fun getReviews(@Query("archivesId") archivesId: String, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<PageResponse<ReviewBean>>

    @GET("memberapi/management/scales")
    suspend fun getScales(@Query("archivesId") archivesId: String, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<PageResponse<ScaleBean>>

    /**
     * Returns all questions of the scale at once, unpaged.
     */
    @GET("memberapi/management/scales/{id}/questions")
    suspend fun getScaleQnrs(@Path("id") id: String): BaseResponse<List<ScaleQnrBean>>

    /**
     * Retrofit repeats a list-valued query parameter once per element, so status [1, 2] is sent as
     * status=1&status=2.
     */
    @GET("memberapi/management/services")
    suspend fun getServices(@Query("id") id: String, @Query("status") status: List<Int>, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<PageResponse<ServiceBean>>
}
