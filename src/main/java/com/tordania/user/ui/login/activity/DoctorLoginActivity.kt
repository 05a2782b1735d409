/*
 * Lets a doctor log in with user name and password after agreeing to the protocol. The form is
 * checked on the client first; the first problem found appears in tvErrorMsg and no request is
 * sent. A valid form goes to LoginViewModel.doctorPwdLogin. On success the observer stores the
 * token and user info in TimeProvider, marks the user logged in, opens the home route and closes
 * this page.
 */
package com.tordania.user.ui.login.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.tordania.base.ktx.setDebouncedOnClickListener
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.router.Router
import com.tordania.common.ui.BaseActivity
import com.tordania.user.R
import com.tordania.user.databinding.ActivityDoctorLoginBinding
import com.tordania.user.ui.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Doctors log in with user name and password; a failure shows under the form.
 */
@AndroidEntryPoint(BaseActivity::class)
class DoctorLoginActivity : Hilt_DoctorLoginActivity<ActivityDoctorLoginBinding>() {

    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * False means the password is masked; each tap on the eye icon flips the flag and swaps the
     * transformation.
     */
    private var pwdShown = false

    override fun createBinding(): ActivityDoctorLoginBinding {
        return ActivityDoctorLoginBinding.inflate(layoutInflater)
    }

    override fun ActivityDoctorLoginBinding.initView() {
        title = ""
        // A tap anywhere on the protocol row toggles the checkbox.
        layoutCheckProtocol.setOnClickListener { cbProtocol.isChecked = !cbProtocol.isChecked }
        ivPwdShow.setOnClickListener {
            pwdShown = !pwdShown
            etPwd.transformationMethod = if (pwdShown) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }
        btnLogin.setDebouncedOnClickListener {
            val userName = etUserName.text.toString()
            val pwd = etPwd.text.toString()
            // The checks run in order and only the first failure is reported. For example, an
            // empty name together with an empty password reports only the missing name.
            val error = when {
                userName.isEmpty() -> getString(R.string.input_user_name)
                pwd.isEmpty() -> getString(R.string.input_password)
                !cbProtocol.isChecked -> getString(R.string.login_agree_protocol_first)
                else -> null
            }
            // When every check passes, this clears and hides any earlier message before the
            // request starts.
            tvErrorMsg.text = error ?: ""
            tvErrorMsg.setVisible(error != null)
            if (error == null) loginViewModel.doctorPwdLogin(userName, pwd)
        }
    }

    override fun initObservers() {
        loginViewModel.doctorLoginLiveData.observe(this, object : StateObserver<LoginUserInfoBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading, getString(R.string.logging_in))
            }

            override fun onSuccess(data: LoginUserInfoBean?) {
                if (data == null) return
                TimeProvider.setToken(data.token)
                TimeProvider.setUserInfo(data.appUserInfo)
                TimeProvider.setLoggedIn(true)
                Router.navigate("/home/main")
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                // A null or empty server message falls back to the generic login-failed text.
                binding.tvErrorMsg.text = if (message.isNullOrEmpty()) getString(R.string.login_failed) else message
                binding.tvErrorMsg.setVisible(true)
            }
        })
    }
}
