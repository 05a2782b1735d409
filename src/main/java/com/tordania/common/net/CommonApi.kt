/*
 * Declares the shared back-end calls as suspend Retrofit methods; ApiClient.create turns the
 * interface into working calls, and every call except download returns the back end's BaseResponse
 * wrapper.
 */
package com.tordania.common.net

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.common.bean.AppVersionBean
import com.tordania.common.bean.ContentConfigBean
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.bean.RefreshLoginParam
import com.tordania.common.bean.RegisterPushParam
import com.tordania.common.bean.UploadFileBean
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The back end's calls shared by every module.
 */
interface CommonApi {
    @GET("memberapi/app/version")
    suspend fun getAppVersion(@Query("appType") appType: String): BaseResponse<AppVersionBean>

    @GET("memberapi/content/config")
    suspend fun getContentConfig(): BaseResponse<ContentConfigBean>

    @POST("memberapi/auth/refresh")
    suspend fun refreshLogin(@Body param: RefreshLoginParam): BaseResponse<LoginUserInfoBean>

    @POST("memberapi/push/register")
    suspend fun registerPush(@Body param: RegisterPushParam): BaseResponse<String>

    /**
     * The file goes as one multipart part, built by the caller.
     */
    @Multipart
    @POST("memberapi/file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseResponse<UploadFileBean>

    /**
     * The body is not read into memory before returning; the caller streams it and must close it.
     */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
