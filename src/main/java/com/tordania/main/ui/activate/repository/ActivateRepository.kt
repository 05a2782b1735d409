/*
 * Routes each activation call through BaseRepository.request, passing along the caller's
 * ResponseLiveData and the matching ActivateApi call.
 */
package com.tordania.main.ui.activate.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.activate.bean.ActivateServiceParam
import com.tordania.main.ui.activate.bean.ServiceOrDeviceInfoBean
import com.tordania.main.ui.activate.bean.ServicePackageDetailBean
import com.tordania.main.ui.activate.bean.ServiceProtocolBean
import javax.inject.Inject

class ActivateRepository @Inject constructor() : BaseRepository() {
    /**
     * The Retrofit implementation is built on first use and then reused for every call.
     */
    private val api by lazy { ApiClient.create(ActivateApi::class.java) }

    /**
     * Each method pairs one ActivateApi call with the LiveData the caller will observe; request
     * receives both, so the outcome is delivered through that LiveData.
     */
    suspend fun serviceOrDeviceInfo(code: String, liveData: ResponseLiveData<ServiceOrDeviceInfoBean>) = request(liveData) { api.serviceOrDeviceInfo(code) }

    suspend fun serviceProtocol(id: String, liveData: ResponseLiveData<ServiceProtocolBean>) = request(liveData) { api.serviceProtocol(id) }

    suspend fun servicePackageDetail(id: String, liveData: ResponseLiveData<ServicePackageDetailBean>) = request(liveData) { api.servicePackageDetail(id) }

    /**
     * The activation reply carries no typed data, hence Any.
     */
    suspend fun activate(param: ActivateServiceParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.activate(param) }
}
