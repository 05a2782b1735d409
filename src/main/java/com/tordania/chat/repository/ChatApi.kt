package com.tordania.chat.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.chat.bean.SignMemberBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The back end's calls for the doctor's chats: the signed members to chat with, pinning one on top.
 */
interface ChatApi {
    @GET("memberapi/chat/sign-members")
    suspend fun getSignMemberList(
        @Query("doctorId") doctorId: String,
        @Query("organizationId") orgId: String,
        @Query("keyword") keyword: String
    ): BaseResponse<List<SignMemberBean>>

    @POST("memberapi/chat/top")
    suspend fun setChatTop(@Query("signId") signId: String, @Query("top") top: Boolean): BaseResponse<Boolean>
}
