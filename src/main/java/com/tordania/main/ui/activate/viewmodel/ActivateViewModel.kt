/*
 * Exposes four activation-related requests: service or device info, the service protocol, package
 * detail and the activation itself. Each method starts a coroutine through the base class launch
 * and passes its input, with one matching ResponseLiveData, to the injected ActivateRepository.
 * Each result type has its own LiveData, so the calls are independent and can be made in any
 * order.
 */
package com.tordania.main.ui.activate.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.activate.bean.ActivateServiceParam
import com.tordania.main.ui.activate.bean.ServiceOrDeviceInfoBean
import com.tordania.main.ui.activate.bean.ServicePackageDetailBean
import com.tordania.main.ui.activate.bean.ServiceProtocolBean
import com.tordania.main.ui.activate.repository.ActivateRepository
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt builds this model and supplies the repository through the injected constructor.
 */
@HiltViewModel
class ActivateViewModel @Inject constructor(private val mRepository: ActivateRepository) : BaseViewModel() {

    val serviceOrDeviceInfo = ResponseLiveData<ServiceOrDeviceInfoBean>()

    val serviceProtocol = ResponseLiveData<ServiceProtocolBean>()

    val servicePackageDetail = ResponseLiveData<ServicePackageDetailBean>()

    /**
     * Typed Any, so observers of the activation outcome get no specific bean type.
     */
    val activateResult = ResponseLiveData<Any>()


    fun getServiceOrDeviceInfo(code: String) {
        launch {
            mRepository.serviceOrDeviceInfo(code, serviceOrDeviceInfo)
        }
    }

    fun getServiceProtocol(id: String) {
        launch {
            mRepository.serviceProtocol(id, serviceProtocol)
        }
    }

    fun getServicePackageDetail(id: String) {
        launch {
            mRepository.servicePackageDetail(id, servicePackageDetail)
        }
    }

    fun activateService(param: ActivateServiceParam) {
        launch {
            mRepository.activate(param, activateResult)
        }
    }

}
