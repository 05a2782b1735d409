/*
 * Forwards each home request to HomeApi through the base class's request. The caller's
 * ResponseLiveData travels with each call, so callers read answers from that LiveData. The service
 * is created lazily on the first request and then reused.
 */
package com.tordania.main.ui.home.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.home.bean.AssetBean
import com.tordania.main.ui.home.bean.GetHomeBannerParam
import com.tordania.main.ui.home.bean.HomeBannerBean
import com.tordania.main.ui.home.bean.ServicePackageBean
import com.tordania.main.ui.home.bean.SignInfoBean
import com.tordania.main.ui.home.bean.TaskListBean
import javax.inject.Inject

/**
 * Hilt supplies instances through this injected constructor, which takes no arguments.
 */
class HomeRepository @Inject constructor() : BaseRepository() {
    /**
     * ApiClient.create runs only when api is first read.
     */
    private val api by lazy { ApiClient.create(HomeApi::class.java) }

    /**
     * Each method has the same shape: pass the arguments through, return what request returns, and
     * deliver the answer to liveData.
     */
    suspend fun getAsset(orgId: String, liveData: ResponseLiveData<AssetBean>) = request(liveData) { api.getAsset(orgId) }

    suspend fun getHomeBanner(param: GetHomeBannerParam, liveData: ResponseLiveData<List<HomeBannerBean>>) = request(liveData) { api.getHomeBanner(param) }

    suspend fun getServicePackage(liveData: ResponseLiveData<List<ServicePackageBean>>) = request(liveData) { api.getServicePackage() }

    suspend fun getShowServicePackage(archivesId: String, liveData: ResponseLiveData<Boolean>) = request(liveData) { api.getShowServicePackage(archivesId) }

    suspend fun getSignInfo(liveData: ResponseLiveData<SignInfoBean>) = request(liveData) { api.getSignInfo() }

    /**
     * id and queryTime go unchanged to the "userId" and "queryTime" query values.
     */
    suspend fun getTask(id: String, queryTime: String, liveData: ResponseLiveData<TaskListBean>) = request(liveData) { api.getTask(id, queryTime) }

    /**
     * The Boolean answer of the log-off goes to liveData.
     */
    suspend fun logOff(memberId: String, liveData: ResponseLiveData<Boolean>) = request(liveData) { api.logOff(memberId) }
}
