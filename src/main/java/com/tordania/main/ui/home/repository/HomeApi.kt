/*
 * Declares the home tab's back-end calls for Retrofit as suspend functions. Query and path
 * arguments go into the URL, and the banner parameter goes in the body. HomeRepository wraps each
 * call.
 */
package com.tordania.main.ui.home.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.main.ui.home.bean.AssetBean
import com.tordania.main.ui.home.bean.GetHomeBannerParam
import com.tordania.main.ui.home.bean.HomeBannerBean
import com.tordania.main.ui.home.bean.ServicePackageBean
import com.tordania.main.ui.home.bean.SignInfoBean
import com.tordania.main.ui.home.bean.TaskListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's calls for the home tab and the "my" page.
 */
interface HomeApi {
    /**
     * orgId is sent as the "orgId" query value.
     */
    @GET("memberapi/assets")
    suspend fun getAsset(@Query("orgId") orgId: String): BaseResponse<AssetBean>

    @POST("memberapi/home/banners")
    suspend fun getHomeBanner(@Body param: GetHomeBannerParam): BaseResponse<List<HomeBannerBean>>

    @GET("memberapi/service-packages")
    suspend fun getServicePackage(): BaseResponse<List<ServicePackageBean>>

    /**
     * Answers a Boolean for the given archive id.
     */
    @GET("memberapi/service-packages/show")
    suspend fun getShowServicePackage(@Query("archivesId") archivesId: String): BaseResponse<Boolean>

    @GET("memberapi/sign/info")
    suspend fun getSignInfo(): BaseResponse<SignInfoBean>

    /**
     * TodayTaskDetailsActivity passes the date as yyyy-MM-dd in queryTime.
     */
    @GET("memberapi/health-tasks")
    suspend fun getTask(@Query("userId") id: String, @Query("queryTime") queryTime: String): BaseResponse<TaskListBean>

    /**
     * memberId fills {id} in the path. The body is empty.
     */
    @POST("memberapi/user/{id}/log-off")
    suspend fun logOff(@Path("id") memberId: String): BaseResponse<Boolean>
}
