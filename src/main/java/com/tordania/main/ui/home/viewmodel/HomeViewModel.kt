/*
 * Exposes home-screen data to the UI through one ResponseLiveData per request. Each public method
 * runs its repository call inside the base class's launch and passes the matching field to
 * HomeRepository to receive the result. No method returns a value, so callers observe the fields,
 * and the methods have no required call order.
 */
package com.tordania.main.ui.home.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.home.bean.AssetBean
import com.tordania.main.ui.home.bean.GetHomeBannerParam
import com.tordania.main.ui.home.bean.HomeBannerBean
import com.tordania.main.ui.home.bean.ServicePackageBean
import com.tordania.main.ui.home.bean.SignInfoBean
import com.tordania.main.ui.home.bean.TaskListBean
import com.tordania.main.ui.home.repository.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.common.manager.TimeProvider

/**
 * Hilt supplies HomeRepository through the injected constructor.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(private val mRepository: HomeRepository) : BaseViewModel() {

    /**
     * Each field below is handed to exactly one repository call in this class.
     */
    val showServicePackage = ResponseLiveData<Boolean>()
    val task = ResponseLiveData<TaskListBean>()
    val servicePackages = ResponseLiveData<List<ServicePackageBean>>()
    val asset = ResponseLiveData<AssetBean>()
    val signInfoData = ResponseLiveData<SignInfoBean>()
    val logOff = ResponseLiveData<Boolean>()
    val homeBanner = ResponseLiveData<List<HomeBannerBean>>()

    /**
     * The default is evaluated on every call, so it picks up the current institution id at that
     * moment.
     */
    fun getAsset(orgId: String = TimeProvider.getInstitutionId()) {
        launch {
            mRepository.getAsset(orgId, asset)
        }
    }

    fun getHomeBanner(param: GetHomeBannerParam) {
        launch {
            mRepository.getHomeBanner(param, homeBanner)
        }
    }

    fun getServicePackage() {
        launch {
            mRepository.getServicePackage(servicePackages)
        }
    }

    fun getShowServicePackage(archivesId: String) {
        launch {
            mRepository.getShowServicePackage(archivesId, showServicePackage)
        }
    }

    fun getSignInfo() {
        launch {
            mRepository.getSignInfo(signInfoData)
        }
    }

    // Defaults to the id of the current user.
    fun getTask(id: String = TimeProvider.getUserInfo()!!.id, queryTime: String) {
        // The default id is evaluated before launch, so missing user info makes getUserInfo()!!
        // throw in the caller.
        launch {
            mRepository.getTask(id, queryTime, task)
        }
    }

    fun logOffAccount(memberId: String) {
        launch {
            mRepository.logOff(memberId, logOff)
        }
    }
}
