/*
 * Retrofit declarations for the service-code steps: looking up a code, fetching a protocol,
 * fetching a package, and activating. Each is a suspend call returning the BaseResponse wrapper.
 * ActivateRepository creates the implementation through ApiClient and calls these methods.
 */
package com.tordania.main.ui.activate.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.main.ui.activate.bean.ActivateServiceParam
import com.tordania.main.ui.activate.bean.ServiceOrDeviceInfoBean
import com.tordania.main.ui.activate.bean.ServicePackageDetailBean
import com.tordania.main.ui.activate.bean.ServiceProtocolBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The back end's calls for activating a service card or package by its code.
 */
interface ActivateApi {
    /**
     * The code is placed in the path, so Retrofit URL-encodes it as a path segment.
     */
    @GET("memberapi/service-codes/{code}")
    suspend fun serviceOrDeviceInfo(@Path("code") code: String): BaseResponse<ServiceOrDeviceInfoBean>

    @GET("memberapi/service-protocols/{id}")
    suspend fun serviceProtocol(@Path("id") id: String): BaseResponse<ServiceProtocolBean>

    @GET("memberapi/service-packages/{id}")
    suspend fun servicePackageDetail(@Path("id") id: String): BaseResponse<ServicePackageDetailBean>

    /**
     * The parameter object is serialized as the request body; the reply's data is read as Any.
     */
    @POST("memberapi/service-codes/activate")
    suspend fun activate(@Body param: ActivateServiceParam): BaseResponse<Any>
}
