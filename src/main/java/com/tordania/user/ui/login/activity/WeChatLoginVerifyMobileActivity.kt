/*
 * Finishes a WeChat login that still needs a mobile number. The page first shows only the phone
 * input. An 11-character number requests an SMS code, and a successful request replaces the phone
 * row with the code row, which shows the number. When the code view reports a complete code, the
 * WeChat login is sent with the auth code and open id from the starting intent, plus the code and
 * the phone number. On success the token and user info are stored, and the user goes either to
 * new-profile setup or to home.
 */
package com.tordania.user.ui.login.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.ktx.setDebouncedOnClickListener
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.router.Router
import com.tordania.common.ui.BaseActivity
import com.tordania.user.R
import com.tordania.user.databinding.ActivityWechatLoginVerifyMobileBinding
import com.tordania.user.ui.login.bean.WxLoginParam
import com.tordania.user.ui.login.viewmodel.LoginViewModel
import com.tordania.user.widget.VerCodeView
import dagger.hilt.android.AndroidEntryPoint

/**
 * After a first WeChat login: the user gives a mobile number, gets a code by SMS and types its six
 * digits; the WeChat login is then repeated with the number and code.
 */
@AndroidEntryPoint(BaseActivity::class)
class WeChatLoginVerifyMobileActivity : Hilt_WeChatLoginVerifyMobileActivity<ActivityWechatLoginVerifyMobileBinding>() {

    companion object {
        /**
         * The extra keys written here are the same ones read back when the code entry completes.
         */
        fun start(context: Context, authCode: String, openId: String) {
            context.startActivity(Intent(context, WeChatLoginVerifyMobileActivity::class.java)
                .putExtra("auth_code", authCode).putExtra("open_id", openId))
        }
    }

    private val loginViewModel: LoginViewModel by viewModels()

    override fun createBinding(): ActivityWechatLoginVerifyMobileBinding {
        return ActivityWechatLoginVerifyMobileBinding.inflate(layoutInflater)
    }

    override fun ActivityWechatLoginVerifyMobileBinding.initView() {
        title = ""
        // The code row starts hidden and appears only after an SMS request succeeds.
        layoutCode.setVisible(false)
        btnGetCode.setDebouncedOnClickListener {
            // Only the length is checked, so a 10-character entry shows the error and any
            // 11-character text is sent.
            if (etPhone.text.toString().length != 11) {
                showErrorMsg(getString(R.string.input_right_phone))
            } else {
                loginViewModel.getLoginSmsCode(etPhone.text.toString())
            }
        }
        // The resend link skips the length check and reuses the phone field. That field is hidden
        // by now but still holds the accepted number.
        tvGetVerCode.setOnClickListener { loginViewModel.getLoginSmsCode(etPhone.text.toString()) }
        codeView.setInputCompleteListener(object : VerCodeView.InputCompleteListener {
            override fun onInputComplete(code: String) {
                // Missing intent extras are sent as empty strings rather than null.
                loginViewModel.loginByWechat(WxLoginParam("YOUR_WECHAT_APP_ID", code,
                    intent.getStringExtra("auth_code") ?: "", etPhone.text.toString(),
                    intent.getStringExtra("open_id") ?: ""))
            }
        })
    }

    private fun showErrorMsg(message: String) {
        binding.tvErrorMsg.text = message
        binding.tvErrorMsg.setVisible(true)
    }

    override fun initObservers() {
        loginViewModel.smsCodeLiveData.observe(this, object : StateObserver<String>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: String?) {
                binding.tvErrorMsg.setVisible(false)
                binding.layoutPhone.setVisible(false)
                binding.btnGetCode.setVisible(false)
                binding.layoutCode.setVisible(true)
                // Copies the typed number into the code row's label.
                binding.tvPhone.text = binding.etPhone.text
            }

            override fun onFailed(code: Int, message: String?) {
                // Only a null message falls back to the login-failed text; an empty message is
                // shown as it is.
                showErrorMsg(message ?: getString(R.string.login_failed))
            }
        })
        loginViewModel.wechatLoginLiveData.observe(this, object : StateObserver<LoginUserInfoBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading, getString(R.string.logging_in))
            }

            override fun onSuccess(data: LoginUserInfoBean?) {
                if (data == null) return
                TimeProvider.setToken(data.token)
                TimeProvider.setUserInfo(data.appUserInfo)
                // As on the login page: a first login completes the profile, any other opens home.
                val firstLogin = data.appUserInfo?.firstLogin == true
                // The flag is stored on every login, so a later non-first login clears it. A null
                // appUserInfo counts as not a first login, because the comparison is against true.
                TimeProvider.setNeedCompleteProfile(firstLogin)
                // A first login leaves the logged-in flag unset while the new-profile route opens.
                if (!firstLogin) TimeProvider.setLoggedIn(true)
                Router.navigate(if (firstLogin) "/profile/new" else "/home/main")
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                showErrorMsg(message ?: getString(R.string.login_failed))
            }
        })
    }
}
