package com.tordania.main.ui.message.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.main.ui.message.bean.CategoryMessageBean
import com.tordania.main.ui.message.bean.DeleteCategoryMsgParam
import com.tordania.main.ui.message.bean.MessageBean
import com.tordania.main.ui.message.bean.SetMessageReadParam
import com.tordania.main.ui.message.bean.UnreadMessageBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The back end's calls for the member's messages.
 */
interface MessageApi {
    @POST("memberapi/messages/categories/delete")
    suspend fun deleteCategoryMessage(@Body param: DeleteCategoryMsgParam): BaseResponse<Any>

    @DELETE("memberapi/messages")
    suspend fun deleteMessage(@Query("ids") ids: String): BaseResponse<Any>

    @GET("memberapi/messages")
    suspend fun getCategoryMessageList(@Query("category") categoryId: String, @Query("current") page: Int,
                                       @Query("size") pageSize: Int, @Query("userId") userId: String): BaseResponse<PageResponse<MessageBean>>

    @GET("memberapi/messages/categories")
    suspend fun getMessageList(@Query("type") type: String): BaseResponse<List<CategoryMessageBean>>

    @GET("memberapi/messages/unread")
    suspend fun getUnreadMessageCount(): BaseResponse<List<UnreadMessageBean>>

    @POST("memberapi/messages/categories/read")
    suspend fun setCategoryMessageRead(@Body param: SetMessageReadParam): BaseResponse<Any>

    @POST("memberapi/messages/read")
    suspend fun setMessageRead(@Body param: SetMessageReadParam): BaseResponse<Any>
}
