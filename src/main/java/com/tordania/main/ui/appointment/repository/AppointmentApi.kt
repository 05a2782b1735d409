/*
 * Retrofit declarations for video-consultation applications: a paged, filtered list, applying,
 * cancelling, reading one application, and three time or status changes that share
 * ModifyVideoChatParam. Each is a suspend call returning BaseResponse. AppointmentRepository
 * creates the implementation and wraps each call.
 */
package com.tordania.main.ui.appointment.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.main.ui.appointment.bean.ApplyVideoChatParam
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.main.ui.home.bean.ModifyVideoChatParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's calls for video-consultation applications.
 */
interface AppointmentApi {
    /**
     * current and size are the page number and page size. Retrofit adds one applyStatus parameter
     * per list element, for example applyStatus=1&applyStatus=2, and an empty list adds none.
     */
    @GET("memberapi/video-chat/applies")
    suspend fun getVideoChatApplyRecord(@Query("current") pageNum: Int, @Query("size") pageSize: Int,
                                        @Query("doctorId") doctorId: String, @Query("keyword") keyword: String,
                                        @Query("applyStatus") applyStatus: List<Int>): BaseResponse<PageResponse<VideoChatApplyRecordBean>>

    @POST("memberapi/video-chat/applies")
    suspend fun applyVideoChat(@Body param: ApplyVideoChatParam): BaseResponse<Any>

    /**
     * The application's ID goes in the path, and the request has no body.
     */
    @POST("memberapi/video-chat/applies/{id}/cancel")
    suspend fun cancelVideoChatApply(@Path("id") id: String): BaseResponse<Any>

    @GET("memberapi/video-chat/applies/{id}")
    suspend fun getVideoApplyDetail(@Path("id") id: String): BaseResponse<VideoChatApplyRecordBean>

    /**
     * The member-side time change, the doctor-side time change and handling an application all
     * post the same parameter type to different paths.
     */
    @POST("memberapi/video-chat/applies/time")
    suspend fun modifyVideoChatTime(@Body param: ModifyVideoChatParam): BaseResponse<Any>

    @POST("memberapi/video-chat/applies/doctor-time")
    suspend fun doctorModifyVideoChatTime(@Body param: ModifyVideoChatParam): BaseResponse<Any>

    @POST("memberapi/video-chat/applies/handle")
    suspend fun handleVideoChatApply(@Body param: ModifyVideoChatParam): BaseResponse<Any>
}
