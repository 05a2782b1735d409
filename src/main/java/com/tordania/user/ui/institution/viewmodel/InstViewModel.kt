/*
 * Holds institution and tenant data for the UI by passing each request to InstRepository inside
 * launch, together with the ResponseLiveData that belongs to that request. Each fetch method is
 * paired with an accessor that returns the same holder instance every time, so observers can
 * subscribe once and see every later fetch. The four holders are separate, so tenant,
 * institution-page, institution-info and bind requests never share a result slot. Repeated calls
 * to the same fetch method reuse its holder.
 */
package com.tordania.user.ui.institution.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.user.ui.institution.bean.InstInfoBean
import com.tordania.user.ui.institution.bean.InstitutionBean
import com.tordania.user.ui.institution.bean.TenantBean
import com.tordania.user.ui.institution.repository.InstRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InstViewModel @Inject constructor(private val repository : InstRepository): BaseViewModel() {

    /**
     * Private so only the repository calls made here can write results; the UI reads them through
     * the accessors below.
     */
    private val tenantList = ResponseLiveData<List<TenantBean>>()
    private val institutionPage = ResponseLiveData<PageResponse<InstitutionBean>>()
    private val bindResult = ResponseLiveData<Any?>()
    private val instInfo = ResponseLiveData<InstInfoBean>()

    fun getInstInfo(orgId:String){
        launch {
            repository.getInstInfo(orgId, instInfo)
        }
    }

    fun getInstInfoResult() = instInfo


    fun getTenantList(){
        launch {
            repository.getTenantList(tenantList)
        }
    }


    fun getTenantListResult() = tenantList


    fun getInstitutionList(tenantCode:String){
        launch {
            repository.getInstitutionList(tenantCode, institutionPage)
        }
    }

    fun getInstitutionPage() = institutionPage

    fun bindInstitution(orgId:String){
        launch {
            repository.bindInstitution(orgId, bindResult)
        }
    }

    fun getBindResult() = bindResult


}
