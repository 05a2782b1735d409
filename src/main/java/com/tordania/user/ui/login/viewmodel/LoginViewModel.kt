/*
 * Exposes the login screen's actions. Each method wraps one repository call in launch and passes
 * along the ResponseLiveData that the UI observes for that call's outcome. Password login and
 * phone login share doctorLoginLiveData, so a single observer handles both.
 */
package com.tordania.user.ui.login.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.user.ui.login.bean.LoginParam
import com.tordania.user.ui.login.bean.WxLoginParam
import javax.inject.Inject
import com.tordania.user.ui.login.repository.LoginRepository
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LoginViewModel @Inject constructor(private val repository: LoginRepository) : BaseViewModel(){

    val smsCodeLiveData = ResponseLiveData<String>()
    /**
     * Shared by doctorPwdLogin and loginByPhone, so an observer cannot tell which of the two login
     * paths produced a value.
     */
    val doctorLoginLiveData = ResponseLiveData<LoginUserInfoBean>()
    val checkInfoLiveData = ResponseLiveData<Boolean>()
    val wechatLoginLiveData = ResponseLiveData<LoginUserInfoBean>()

    fun checkInfo(){
        launch {
            repository.checkInfo(checkInfoLiveData)
        }
    }

    fun doctorPwdLogin(userName:String, pwd:String){
        launch {
            // userType is always "doctor" here; only the username and password come from the
            // caller.
            val loginParam = LoginParam(userType = "doctor", username = userName, password = pwd)
            repository.doctorLogin(loginParam, doctorLoginLiveData)
        }
    }

    fun getLoginSmsCode(phone: String) {
        launch {
            repository.getSmsCode(phone,smsCodeLiveData)
        }
    }

    fun loginByPhone(phone: String, smsCode:String, pwd: String){
        launch {
            repository.loginByPhone(phone, smsCode,pwd, doctorLoginLiveData)
        }
    }

    /**
     * The WeChat result goes to its own wechatLoginLiveData rather than the shared login stream.
     */
    fun loginByWechat(param : WxLoginParam){
        launch {
            repository.loginByWechat(param, wechatLoginLiveData)
        }
    }

}
