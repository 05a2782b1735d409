/*
 * Declares the doctor side's back-end calls for Retrofit, one suspend function per endpoint.
 * @Query values go into the URL, @Path values fill the braces in the path, and @Body objects are
 * sent as the request body. DoctorRepository is the only caller shown, and it wraps each call.
 */
package com.tordania.main.ui.doctor.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.main.ui.doctor.bean.DealWarningParam
import com.tordania.main.ui.doctor.bean.DoctorHomeDataBean
import com.tordania.main.ui.doctor.bean.DoctorProfileBean
import com.tordania.main.ui.doctor.bean.EditSignRemarkParam
import com.tordania.main.ui.doctor.bean.GetHealthWarningParam
import com.tordania.main.ui.doctor.bean.GetWarningRecordParam
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean
import com.tordania.main.ui.doctor.bean.HealthWarningDataParam
import com.tordania.main.ui.doctor.bean.SignUserBean
import com.tordania.main.ui.doctor.bean.UserSignDetailBean
import com.tordania.main.ui.doctor.bean.WarningPageWrapperBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's calls for the doctor side: workbench, signed users, warnings, the doctor's profile.
 */
interface DoctorApi {
    /**
     * current and size choose the page. keyword is non-null, so it is always sent, even when
     * empty.
     */
    @GET("memberapi/doctor/sign-users")
    suspend fun getSignUserList(
        @Query("current") current: Int, @Query("size") size: Int, @Query("keyword") keyword: String
    ): BaseResponse<PageResponse<SignUserBean>>

    /**
     * serviceId fills {serviceId} in the path.
     */
    @GET("memberapi/doctor/sign-users/{serviceId}")
    suspend fun getSignDetail(@Path("serviceId") serviceId: String): BaseResponse<UserSignDetailBean>

    @POST("memberapi/doctor/sign-users/remark")
    suspend fun editSignRemark(@Body param: EditSignRemarkParam): BaseResponse<Any>

    /**
     * The body is the query that warningQuery builds: archive, member, organization and warning
     * type.
     */
    @POST("memberapi/doctor/warning-settings/query")
    suspend fun getHealthWarning(@Body param: GetHealthWarningParam): BaseResponse<List<HealthWarningDataBean>>

    /**
     * Saves the whole list in one request. warningParam returns null for a blank value, so callers
     * must drop those nulls before they build this non-null list.
     */
    @POST("memberapi/doctor/warning-settings")
    suspend fun setHealthWarning(@Body param: List<HealthWarningDataParam>): BaseResponse<Boolean>

    @POST("memberapi/doctor/warning-records")
    suspend fun getWarningRecordList(@Body param: GetWarningRecordParam): BaseResponse<WarningPageWrapperBean>

    @POST("memberapi/doctor/warning-records/deal")
    suspend fun dealWarning(@Body param: DealWarningParam): BaseResponse<Boolean>

    /**
     * Both ids are non-null query values and are always sent.
     */
    @GET("memberapi/doctor/home")
    suspend fun getDoctorHomeData(
        @Query("doctorId") doctorId: String, @Query("organizationId") orgId: String
    ): BaseResponse<DoctorHomeDataBean>

    @GET("memberapi/doctor/info/{id}")
    suspend fun getDoctorInfo(@Path("id") id: String): BaseResponse<DoctorProfileBean>

    /**
     * Posts the same profile type that getDoctorInfo returns, so an edited copy of that answer can
     * be sent back.
     */
    @POST("memberapi/doctor/info")
    suspend fun updateDoctorInfo(@Body param: DoctorProfileBean): BaseResponse<Any>
}
