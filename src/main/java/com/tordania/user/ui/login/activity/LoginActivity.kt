/*
 * Runs the login screen: phone login with an SMS code or a password, and login through WeChat
 * authorisation, then sends the user to profile completion or home. Text watchers and the
 * agreement checkbox keep the get-code and login buttons enabled or disabled, and clicks call
 * LoginViewModel, whose results come back to the StateObserver callbacks set up in initObservers.
 * A successful login stores the token and user info in TimeProvider, then goes to "/profile/new"
 * on a first login or calls checkInfo, whose answer picks home or profile. WeChat answers through
 * onNewIntent with an auth code, which is sent to the server and kept in authCode in case the
 * account still needs a mobile number. The commonViewModel path stores a token, binds the saved
 * institution and then also ends in checkInfo.
 */
package com.tordania.user.ui.login.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.bean.RefreshLoginParam
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.DeveloperOptionsActivity
import com.tordania.common.viewmodel.CommonViewModel
import com.tordania.common.widget.LinkSpan
import com.tordania.user.R
import com.tordania.user.databinding.ActivityUserLoginBinding
import com.tordania.user.ui.institution.activity.ChooseInstitutionActivity
import com.tordania.user.ui.institution.viewmodel.InstViewModel
import com.tordania.user.ui.login.bean.WxLoginParam
import com.tordania.user.ui.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

import com.tordania.common.config.AppConfig
import com.tordania.common.router.Router
import com.tordania.common.config.ServerConfig
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.setDebouncedOnClickListener
import com.tordania.base.ktx.setVisible

/**
 * ARouter finds this screen by this path.
 */
@Route(path = "/user/login")
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity<ActivityUserLoginBinding>() {

    /**
     * All three view models are scoped to this activity, so each observer in initObservers talks
     * to the same instance that the click handlers call.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private val instViewModel: InstViewModel by viewModels()
    private val commonViewModel by viewModels<CommonViewModel>()

    /**
     * The last accepted WeChat auth code, handed to the mobile verification screen when the server
     * reports the account as unregistered.
     */
    private var authCode = ""
    /**
     * True while the phone-login panel replaces the login-way chooser; a back press closes that
     * panel before it leaves the screen.
     */
    private var isSwitchedLayout = false
    /**
     * Decides which field the login click sends and which field must be non-empty before login is
     * enabled.
     */
    private var isPasswordMode = false
    /**
     * Created only once a code has been sent, which is why onDestroy checks isInitialized before
     * cancelling it.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Kept true while the countdown runs, so afterTextChanged leaves get-code disabled even when
     * the phone field has 11 characters.
     */
    private var isPhoneLengthValid = false

    /**
     * Assigned in registerWxApp, which initView calls before it attaches the WeChat click handler
     * that uses it.
     */
    private lateinit var wxApi: IWXAPI

    override fun initObservers() {
        loginViewModel.smsCodeLiveData.observe(this, object : StateObserver<String>() {
            override fun onLoading(isShow: Boolean) {
                updateLoadingDialog(isShow)
            }

            // Each code that is sent successfully starts a fresh 60-second countdown.
            override fun onSuccess(data: String?) {
                timer = loginCountDownTimer(this@LoginActivity)
                timer.start()
            }

            // A failure with a null message shows no dialog at all.
            override fun onFailed(code: Int, errorMsg: String?) {
                if (null != errorMsg) {
                    setDialogMessage(errorMsg)
                }
            }
        })
        loginViewModel.doctorLoginLiveData.observe(this, object : StateObserver<LoginUserInfoBean>() {
            override fun onLoading(isShow: Boolean) {
                updateLoadingDialog(isShow, getString(R.string.logging_in))
            }

            // The token and user info are stored before either branch runs; a null firstLogin
            // counts as false, so the user goes through checkInfo.
            override fun onSuccess(bean: LoginUserInfoBean?) {
                if (null != bean) {
                    TimeProvider.setToken( bean.token)
                    TimeProvider.setUserInfo( bean.appUserInfo)
                    if (bean.appUserInfo?.firstLogin ?: false) {
                        TimeProvider.setNeedCompleteProfile(true)
                        Router.navigate("/profile/new")
                    } else {
                        loginViewModel.checkInfo()
                    }
                    // The success tip is shown in both branches, after navigation has been
                    // started.
                    showDialogTip(getString(R.string.login_success))
                }
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                // A null or empty server message falls back to the generic login_failed text.
                setDialogMessage(if (!TextUtils.isEmpty(errorMsg)) errorMsg!! else getString(R.string.login_failed))
            }
        })
        loginViewModel.wechatLoginLiveData.observe(this, object : StateObserver<LoginUserInfoBean>() {
            override fun onLoading(isShow: Boolean) {
                updateLoadingDialog(isShow, getString(R.string.logging_in))
            }

            override fun onSuccess(bean: LoginUserInfoBean?) {
                if (null != bean) {
                    // Only an explicit true counts as unregistered; a null flag is treated like a
                    // registered account and logs in.
                    if (bean.unregistered == true) {
                        // The verify screen needs both the auth code kept from onNewIntent and the
                        // openId, with an empty openId when the server sent none.
                        WeChatLoginVerifyMobileActivity.start(this@LoginActivity, authCode, bean.openId ?: "")
                    } else {
                        TimeProvider.setToken( bean.token)
                        TimeProvider.setUserInfo( bean.appUserInfo)
                        if (bean.appUserInfo?.firstLogin ?: false) {
                            TimeProvider.setNeedCompleteProfile(true)
                            Router.navigate("/profile/new")
                        } else {
                            loginViewModel.checkInfo()
                        }
                        showDialogTip(getString(R.string.login_success))
                    }
                }
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                setDialogMessage(if (!TextUtils.isEmpty(errorMsg)) errorMsg!! else getString(R.string.login_failed))
            }
        })
        loginViewModel.checkInfoLiveData.observe(this, object : StateObserver<Boolean>() {
            override fun onLoading(isShow: Boolean) {
                updateLoadingDialog(isShow)
            }

            // Only false means the profile is complete: it marks the user logged in and goes home.
            // True or null both lead to "/profile/new".
            override fun onSuccess(data: Boolean?) {
                if (data == false) {
                    TimeProvider.setLoggedIn(true)
                    TimeProvider.setNeedCompleteProfile(false)
                    Router.navigate("/home/main")
                } else {
                    TimeProvider.setNeedCompleteProfile(true)
                    Router.navigate("/profile/new")
                }
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                if (null != errorMsg) {
                    setDialogMessage(errorMsg)
                }
            }
        })
        //登录
        commonViewModel.loginUserInfoData.observe(this, object : StateObserver<LoginUserInfoBean>() {
            override fun onLoading(isShow: Boolean) {
                updateLoadingDialog(isShow, getString(R.string.logging_in))
            }

            // Stores the new token and user info, then binds the institution id saved in
            // TimeProvider; the bind observer below continues to checkInfo.
            override fun onSuccess(bean: LoginUserInfoBean?) {
                if (null != bean) {
                    TimeProvider.setToken( bean.token)
                    TimeProvider.setUserInfo( bean.appUserInfo)
                    instViewModel.bindInstitution(TimeProvider.getInstitutionId())
                }
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                if (null != errorMsg) {
                    setDialogMessage(errorMsg)
                }
            }
        })
        //绑定机构
        instViewModel.getBindResult().observe(this, object : StateObserver<Any?>() {

            // Any successful bind moves on to checkInfo, whatever the result holds.
            override fun onSuccess(result: Any?) {
                loginViewModel.checkInfo()
            }

            override fun onLoading(isShow: Boolean) {
                updateLoadingDialog(isShow)
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                if (null != errorMsg) {
                    setDialogMessage(errorMsg)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the views of a destroyed activity.
        if (this::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * The WeChat authorisation result arrives as a new Intent to this running activity, carrying
     * auth_code and error_code extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val code = intent.getStringExtra("auth_code")
        val errCode = intent.getIntExtra("error_code", 1)
        // A login request is made only when error code 0 comes with a non-empty code; a code of 0
        // with an empty string falls through to the failure message.
        if (errCode == 0 && null != code && code.isNotEmpty()) {
            authCode = code
            loginViewModel.loginByWechat(WxLoginParam("YOUR_WECHAT_APP_ID", "", code, "", ""))
        } else if (errCode == -2) {
            dismissLoadingDialog()
        } else if (errCode != 1) {
            // 1 is the default when the intent carries no error code
            setDialogMessage("授权登录失败，请稍后重试")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createBinding(): ActivityUserLoginBinding {
        return ActivityUserLoginBinding.inflate(layoutInflater)
    }

    /**
     * initView runs as an extension on the binding, so bare view names are binding fields and
     * this@initView is the binding itself.
     */
    override fun ActivityUserLoginBinding.initView() {
        // The hospital edition fixes the institution details in TimeProvider, removes the up arrow
        // and hides the WeChat logo and button.
        if (AppConfig.isHospitalEdition()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            TimeProvider.setInstitutionCode("gdykdxfsyy")
            TimeProvider.setInstitutionId("1711362625316507650")
            TimeProvider.setInstitutionPhone("0000-0000000")
            TimeProvider.setInstitutionName("示例机构")
            ivTinTinLogo.setVisible(false)
            btnWechatLogin.setVisible(false)
        }
        title = ""
        // Every time the view is built, the logged-in flag is reset until checkInfo sets it again.
        TimeProvider.setLoggedIn(false)
        //点击同意协议
        setupAgreementLinks(this)
        btnPhoneLogin.setOnClickListener {
            toggleLayout(this@initView)
        }
        // A tap anywhere on the row flips the checkbox, which in turn fires the checked-change
        // listener below.
        layoutCheckProtocol.setOnClickListener {
            cbProtocol.isChecked = !cbProtocol.isChecked
        }
        // Must run before the WeChat click handler is attached, because that handler calls wxApi.
        registerWxApp()
        btnWechatLogin.setDebouncedOnClickListener(clickAction = wechatClickAction(this, this@LoginActivity))

        tvSwitchPwd.setOnClickListener {
            onLoginModeToggle(this@LoginActivity, this@initView, it)
        }

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Length counts characters, not digits. Typing the 11th character with no
                // countdown running enables get-code; a 12th character disables it again; while
                // the countdown runs it stays disabled.
                updateGetCodeButton(s.toString().length == 11 && !isPhoneLengthValid)
                updateLoginButtonState()
            }
        })

        etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        // Every change to the agreement checkbox re-runs the login-button check.
        cbProtocol.setOnCheckedChangeListener { button, isChecked ->
            onAgreeCheckedChanged(this@LoginActivity, button, isChecked)
        }
        //获取验证码
        tvGetSmsCode.setDebouncedOnClickListener(clickAction = getCodeClickAction(this, this@LoginActivity))
        //登录
        btnLogin.setDebouncedOnClickListener {
            // Only one credential is sent per request: password mode sends an empty SMS code, and
            // SMS mode sends an empty password.
            if (isPasswordMode) {
                loginViewModel.loginByPhone(etPhone.text.toString(), "",
                    etPwd.text.toString())
            } else {
                loginViewModel.loginByPhone(etPhone.text.toString(), etSmsCode.text.toString(), "")
            }
        }
        //医生端登录
        btnDoctorLogin.setOnClickListener {
            openDoctorLogin(this@LoginActivity, it)
        }
        // Back first closes the phone panel. Otherwise it finishes the screen, and outside the
        // hospital edition it also opens ChooseInstitutionActivity.
        onBackPressedDispatcher.addCallback {
            if (isSwitchedLayout) {
                toggleLayout(this@initView)
            } else {
                if (AppConfig.isHospitalEdition()) {
                    finish()
                } else {
                    finish()
                    startActivity(Intent(this@LoginActivity, ChooseInstitutionActivity::class.java))
                }
            }
        }
    }

    /**
     * Clears whichever field is being hidden, so its old text can neither enable login nor be
     * sent; the toggle label then names the other mode, and the login button state is checked
     * again.
     */
    private fun onLoginModeToggle(activity: LoginActivity, viewBinding: ActivityUserLoginBinding, view: View) {
                                if (activity.isPasswordMode) {
                                    viewBinding.layoutSms.visibility = View.VISIBLE
                                    viewBinding.etPwd.visibility = View.GONE
                                    viewBinding.etPwd.setText("")
                                    activity.isPasswordMode = false
                                    viewBinding.tvSwitchPwd.text = activity.getString(R.string.password_login)
                                } else {
                                    viewBinding.layoutSms.visibility = View.GONE
                                    viewBinding.etSmsCode.setText("")
                                    viewBinding.etPwd.visibility = View.VISIBLE
                                    activity.isPasswordMode = true
                                    viewBinding.tvSwitchPwd.text = activity.getString(com.tordania.common.R.string.phone_code_login)
                                }
                                activity.updateLoginButtonState()
    }

    private fun onAgreeCheckedChanged(activity: LoginActivity, button: CompoundButton, isChecked: Boolean) {
        activity.updateLoginButtonState()
    }

    /**
     * Opens DoctorLoginActivity on top of this screen, which keeps running underneath.
     */
    private fun openDoctorLogin(activity: LoginActivity, view: View) {
        activity.startActivity(Intent(activity, DoctorLoginActivity::class.java))
    }

    private fun openDeveloperOptions(activity: LoginActivity, view: View): Boolean {
        activity.startActivity(Intent(activity, DeveloperOptionsActivity::class.java))
        return true
    }

    /**
     * Whatever text is in the field, including an empty string, is sent as the refresh token when
     * the positive button is pressed.
     */
    private fun showTokenDialog(activity: LoginActivity, view: View) {
        val editText = EditText(activity)
        AlertDialog.Builder(activity, com.tordania.common.R.style.Common_Theme_AlertDialog)
            .setTitle("请输入token").setView(editText)
            .setPositiveButton("确定") { _, _ ->
                activity.commonViewModel.refreshLogin(RefreshLoginParam(refreshToken = editText.text.toString()))
            }.show()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerWxApp() {
        // Registers the app id with WeChat, then registers it again each time WeChat sends its
        // refresh broadcast, so the link survives WeChat restarting.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        val intentFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, intentFilter)
    }

    /**
     * Asks the server to send a login code to the phone typed in.
     */
    private fun getCodeClickAction(viewBinding: ActivityUserLoginBinding, activity: LoginActivity): (View) -> Unit = {
        activity.loginViewModel.getLoginSmsCode(viewBinding.etPhone.text.toString())
    }

    /**
     * Asks WeChat to authorise the login; its answer comes back through onNewIntent. The protocol
     * must be agreed to first.
     */
    private fun wechatClickAction(viewBinding: ActivityUserLoginBinding, activity: LoginActivity): (View) -> Unit = {
        if (!viewBinding.cbProtocol.isChecked) {
            activity.showDialogTip(activity.getString(R.string.login_agree_protocol_first))
        } else {
            // snsapi_userinfo asks for user-profile authorisation; WeChat echoes the state value
            // back with its answer.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "login"
            activity.wxApi.sendReq(req)
        }
    }

    /**
     * Counts down the minute before another code may be asked for; the get-code button stays off
     * meanwhile and shows the seconds left.
     */
    private fun loginCountDownTimer(activity: LoginActivity): CountDownTimer = object : CountDownTimer(60_000L, 1_000L) {
        // Sets the flag and disables the button on every tick; the seconds shown use integer
        // division, so 59,400 ms left displays as 59.
        override fun onTick(millisUntilFinished: Long) {
            activity.isPhoneLengthValid = true
            activity.updateGetCodeButton(false)
            activity.binding.tvGetSmsCode.text = activity.getString(R.string.sms_code_resend_in, millisUntilFinished / 1000)
        }

        // Get-code is enabled again only if the phone field still holds exactly 11 characters when
        // the time runs out.
        override fun onFinish() {
            activity.isPhoneLengthValid = false
            activity.binding.tvGetSmsCode.text = activity.getString(R.string.get_sms_code)
            activity.updateGetCodeButton(activity.binding.etPhone.text.toString().length == 11)
        }
    }

    /**
     * The text colour follows the enabled state: primary colour when enabled, secondary text
     * colour when disabled.
     */
    private fun updateGetCodeButton(isEnable: Boolean) {
        binding.tvGetSmsCode.isEnabled = isEnable
        binding.tvGetSmsCode.setTextColor(
            ContextCompat.getColor(
                this, if (isEnable) com.tordania.common.R.color.colorPrimary else com.tordania.common.R.color.textColorSecondary))
    }

    /**
     * 更新登录按钮状态
     */
    private fun updateLoginButtonState() {
        // Example: an 11-character phone number and code "1" in SMS mode give false while the box
        // is unchecked and true once it is checked; a password typed in SMS mode does not count.
        val isPhoneValid = binding.etPhone.text.toString().length == 11
        val isSmsMode = !isPasswordMode && binding.etSmsCode.text.toString().isNotEmpty()
        val isPasswordModeLogin = isPasswordMode && binding.etPwd.text.toString().isNotEmpty()

        binding.btnLogin.isEnabled = binding.cbProtocol.isChecked &&
                isPhoneValid && (isSmsMode || isPasswordModeLogin)
    }

    /**
     * The protocol string must hold two 《…》 pairs: the first becomes the user-agreement link and
     * the second the privacy link. If a bracket is missing, indexOf returns -1 and setSpan throws.
     */
    private fun setupAgreementLinks(viewBinding: ActivityUserLoginBinding) {
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        val protocolStr = resources.getString(R.string.login_agree_protocol)
        val textSpan: SpannableString =
            SpannableString(resources.getString(R.string.login_agree_protocol))
        val userAgreementUrl = if (AppConfig.isHospitalEdition())
            ServerConfig.hospitalUserAgreementUrl()
        else
            ServerConfig.userAgreementUrl()
        // For "x《A》y《B》" the first span covers indexes 1 to 4, which spans 《A》 including both
        // brackets.
        textSpan.setSpan(
            LinkSpan(userAgreementUrl, getString(com.tordania.common.R.string.user_agreement)),
            protocolStr.indexOf("《"), protocolStr.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyAgreementUrl = if (AppConfig.isHospitalEdition())
            ServerConfig.hospitalPrivacyAgreementUrl()
        else
            ServerConfig.privacyAgreementUrl()
        // The search for the second 《 starts at the first 》. With "x《A》y《B》" it finds index 5, and
        // the span runs to lastIndexOf("》") + 1, which is 8.
        textSpan.setSpan(
            LinkSpan(privacyAgreementUrl, getString(com.tordania.common.R.string.privacy_agreement)),
            protocolStr.indexOf("《", protocolStr.indexOf("》")), protocolStr.lastIndexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvProtocol.text = textSpan
        // A transparent highlight stops a tapped link from showing a coloured background.
        viewBinding.tvProtocol.highlightColor = Color.TRANSPARENT
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each call flips between the phone-login panel and the login-way chooser, and also toggles
     * the top logo.
     */
    private fun toggleLayout(viewBinding: ActivityUserLoginBinding) {
        isSwitchedLayout = !isSwitchedLayout
        if (isSwitchedLayout) {
            viewBinding.ivTopLogo.visibility = View.GONE
            viewBinding.layoutPhoneLogin.visibility = View.VISIBLE
            viewBinding.layoutLoginWay.visibility = View.GONE
        } else {
            viewBinding.ivTopLogo.visibility = View.VISIBLE
            viewBinding.layoutPhoneLogin.visibility = View.GONE
            viewBinding.layoutLoginWay.visibility = View.VISIBLE
        }
    }
}
