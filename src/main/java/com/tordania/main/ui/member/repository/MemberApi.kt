package com.tordania.main.ui.member.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.common.bean.MemberBean
import com.tordania.main.ui.member.bean.AddMemberParam
import com.tordania.main.ui.member.bean.EditMemberParam
import com.tordania.main.ui.member.bean.MemberApplyBean
import com.tordania.main.ui.member.bean.SearchMemberBean
import com.tordania.main.ui.member.bean.TagBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's calls for the member's family members, their tags and add requests.
 */
interface MemberApi {
    @GET("memberapi/members/search")
    suspend fun searchMember(@Query("keyword") keyword: String): BaseResponse<PageResponse<SearchMemberBean>>

    @POST("memberapi/members/tags")
    suspend fun addTag(@Body param: TagBean): BaseResponse<Any>

    @POST("memberapi/members/applies/agree")
    suspend fun agreeAddMember(@Body param: EditMemberParam): BaseResponse<Any>

    @POST("memberapi/members/applies")
    suspend fun applyAddMember(@Body param: AddMemberParam): BaseResponse<Any>

    @DELETE("memberapi/members/applies")
    suspend fun deleteApplyRecord(@Query("ids") ids: String): BaseResponse<Any>

    @DELETE("memberapi/members")
    suspend fun deleteMember(@Query("ids") ids: String): BaseResponse<Any>

    @PUT("memberapi/members")
    suspend fun editMember(@Body param: EditMemberParam): BaseResponse<Any>

    @POST("memberapi/members/applies/{id}/reject")
    suspend fun rejectAddMember(@Path("id") id: String): BaseResponse<Any>

    @GET("memberapi/members/applies")
    suspend fun getMemberApplyList(@Query("current") current: Int, @Query("size") size: Int): BaseResponse<PageResponse<MemberApplyBean>>

    @GET("memberapi/members/{memberId}/members")
    suspend fun getMemberListByMemberId(@Path("memberId") memberId: String): BaseResponse<List<MemberBean>>

    @GET("memberapi/members")
    suspend fun getMemberList(): BaseResponse<List<MemberBean>>

    @GET("memberapi/members/tags")
    suspend fun getTagList(): BaseResponse<List<TagBean>>
}
