/*
 * Wraps the institution-related UserApi calls. Each suspend function hands the caller's LiveData
 * and one API call to BaseRepository.request.
 */
package com.tordania.user.ui.institution.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.user.net.UserApi
import com.tordania.user.ui.institution.bean.InstInfoBean
import com.tordania.user.ui.institution.bean.InstitutionBean
import com.tordania.user.ui.institution.bean.PageParam
import com.tordania.user.ui.institution.bean.TenantBean
import javax.inject.Inject

class InstRepository @Inject constructor() : BaseRepository() {
    /**
     * The Retrofit service is created on first use and then shared by every function in this
     * repository.
     */
    private val api by lazy { ApiClient.create(UserApi::class.java) }

    suspend fun getTenantList(liveData: ResponseLiveData<List<TenantBean>>) =
        request(liveData) { api.getTenantList() }

    /**
     * The tenant's institutions, first page of up to 100.
     */
    suspend fun getInstitutionList(tenantCode: String, liveData: ResponseLiveData<PageResponse<InstitutionBean>>) =
        request(liveData) { api.getInstitutionList(tenantCode, PageParam(1, 100)) }

    suspend fun getInstInfo(orgId: String, liveData: ResponseLiveData<InstInfoBean>) =
        request(liveData) { api.getInstInfo(orgId) }

    /**
     * Takes the same orgId that getInstInfo takes and passes it to the binding endpoint.
     */
    suspend fun bindInstitution(orgId: String, liveData: ResponseLiveData<Any?>) =
        request(liveData) { api.bindInstitution(orgId) }
}
