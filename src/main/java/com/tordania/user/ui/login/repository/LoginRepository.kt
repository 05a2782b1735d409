/*
 * Wraps the login-related UserApi calls. Each function hands the caller's LiveData and one API
 * call to BaseRepository.request. Two functions build the request body here: the SMS request adds
 * the institution id stored in TimeProvider, and the phone login turns the unused credential into
 * null.
 */
package com.tordania.user.ui.login.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.net.ApiClient
import com.tordania.user.net.UserApi
import com.tordania.user.ui.login.bean.GetLoginCodeParam
import com.tordania.user.ui.login.bean.LoginParam
import com.tordania.user.ui.login.bean.WxLoginParam
import javax.inject.Inject

class LoginRepository @Inject constructor() : BaseRepository() {
    /**
     * The Retrofit service is created on first use and then shared by every function in this
     * repository.
     */
    private val api by lazy { ApiClient.create(UserApi::class.java) }

    /**
     * The code is sent for the institution chosen before logging in.
     */
    suspend fun getSmsCode(phone: String, liveData: ResponseLiveData<String>) =
        request(liveData) { api.getSmsCode(GetLoginCodeParam(phone, TimeProvider.getInstitutionId(), "")) }

    /**
     * By SMS code or by password: the one not used is empty.
     */
    suspend fun loginByPhone(phone: String, smsCode: String, pwd: String, liveData: ResponseLiveData<LoginUserInfoBean>) =
        request(liveData) {
            // ifEmpty maps an empty string to null. For example, smsCode "123456" with pwd ""
            // sends checkCode "123456" and password null.
            api.login(LoginParam(mobile = phone, checkCode = smsCode.ifEmpty { null }, password = pwd.ifEmpty { null }))
        }

    /**
     * The caller builds the LoginParam here, so no empty-to-null conversion takes place.
     */
    suspend fun doctorLogin(param: LoginParam, liveData: ResponseLiveData<LoginUserInfoBean>) =
        request(liveData) { api.login(param) }

    suspend fun loginByWechat(param: WxLoginParam, liveData: ResponseLiveData<LoginUserInfoBean>) =
        request(liveData) { api.loginByWechat(param) }

    suspend fun checkInfo(liveData: ResponseLiveData<Boolean>) = request(liveData) { api.checkInfo() }
}
