/*
 * Declares the Retrofit suspend endpoints for SMS codes, phone or password login, WeChat login, a
 * profile check, and the tenant and institution lookups and binding used by the institution
 * picker. Each call returns a BaseResponse wrapper. The repositories pass that wrapper, together
 * with a LiveData, to their request helper.
 */
package com.tordania.user.net

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.user.ui.institution.bean.InstInfoBean
import com.tordania.user.ui.institution.bean.InstitutionBean
import com.tordania.user.ui.institution.bean.PageParam
import com.tordania.user.ui.institution.bean.TenantBean
import com.tordania.user.ui.login.bean.GetLoginCodeParam
import com.tordania.user.ui.login.bean.LoginParam
import com.tordania.user.ui.login.bean.WxLoginParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's calls for logging in and choosing an institution.
 */
interface UserApi {
    @POST("memberapi/auth/sms-code")
    suspend fun getSmsCode(@Body param: GetLoginCodeParam): BaseResponse<String>

    @POST("memberapi/auth/login")
    suspend fun login(@Body param: LoginParam): BaseResponse<LoginUserInfoBean>

    @POST("memberapi/auth/wechat")
    suspend fun loginByWechat(@Body param: WxLoginParam): BaseResponse<LoginUserInfoBean>

    /**
     * true while the logged-in user's basic profile is still to be completed.
     */
    @GET("memberapi/user/info/check")
    suspend fun checkInfo(): BaseResponse<Boolean>

    @GET("memberapi/tenants")
    suspend fun getTenantList(): BaseResponse<List<TenantBean>>

    /**
     * Sends tenantCode as a query parameter and the paging parameters as the JSON body.
     * InstRepository always asks for page 1 with 100 records.
     */
    @POST("memberapi/institutions")
    suspend fun getInstitutionList(@Query("tenantCode") tenantCode: String, @Body page: PageParam): BaseResponse<PageResponse<InstitutionBean>>

    /**
     * orgId is substituted into the path. ChooseInstitutionActivity passes the id of the tapped
     * institution.
     */
    @GET("memberapi/institutions/{orgId}")
    suspend fun getInstInfo(@Path("orgId") orgId: String): BaseResponse<InstInfoBean>

    /**
     * The result payload is typed Any?, so a caller can only tell success from failure.
     */
    @POST("memberapi/user/institution/{orgId}")
    suspend fun bindInstitution(@Path("orgId") orgId: String): BaseResponse<Any?>
}
