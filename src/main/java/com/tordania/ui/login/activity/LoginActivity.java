/*
 * Collects a phone number and password, validates them, and logs in through two chained HTTP
 * calls: a POST that returns a token and uid, then a GET of that user's profile using the token.
 * Login state and the merged user data are stored in AppConfig only after both calls succeed, and
 * then an EventLogin is posted on the EventBus and the screen closes after 500 ms. The phone and
 * password fields are filled by the validation methods in onClick and read later by login() and
 * its callbacks, so validation must run first. The actionbar's right button opens registration for
 * a result, and a result code of 200 closes this screen too. Saved credentials from the last
 * successful token request prefill the inputs.
 */
package com.tordania.ui.login.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.login.RequestLoginBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventLogin;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 注册、登录页
 */
public class LoginActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    /**
     * Request code for the registration screen; onActivityResult pairs it with result code 200 to
     * close login after a successful registration.
     */
    private final static int REQUEST_REGISTER = 1;//注册

    //注册
    private Actionbar actionbar;
    //登录
    private ClearEditText phoneEdit, passwordEdit;//账号
    private TextView forgetText;//忘记密码
    private Button loginBtn;//登陆btn

    /**
     * Progress dialog shared by both request callbacks; each failure path ends in
     * dismissWithFailure and the final success in dismissWithSuccess.
     */
    private ZProgressHUD dialog;
    // login
    private RequestLoginBean requestLoginBean;

    /**
     * Set by isPhone() and isPassword() on each login click, then read by login() and both
     * callbacks, so they hold the text exactly as it was validated.
     */
    private String phone, password;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        //公共控件
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        //登录
        phoneEdit = (ClearEditText) findViewById(R.id.login_edit_phone);
        passwordEdit = (ClearEditText) findViewById(R.id.login_edit_password);
        forgetText = (TextView) findViewById(R.id.login_forget_password_text);
        loginBtn = (Button) findViewById(R.id.login_btn);

        dialog = new ZProgressHUD(this);
        // These locals shadow the fields; the password field stays null until isPassword() runs.
        // Prefill happens only when both saved values are non-empty.
        String username = AppConfig.getInstance().getMyUsername();
        String password = AppConfig.getInstance().getMyPassword();

        if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
            phoneEdit.setText(username);
            passwordEdit.setText(password);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        //注册、登陆
        actionbar.setListener(this);
        loginBtn.setOnClickListener(this);
        forgetText.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {
        // A single bean is reused across attempts; login() overwrites every field it sets before
        // each post.
        requestLoginBean = new RequestLoginBean();
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void rightOnClickListener(View v) {
        // Started for a result so onActivityResult can close this screen when registration reports
        // 200.
        ActivitySkipUtil.skipForResult(this, RegisterActivity.class, REQUEST_REGISTER);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // && short-circuits: isPassword() runs, and sets password, only when the phone
                // passes, so at most one error toast shows per click.
                if (isPhone() && isPassword()) {
                    login();
                }
                break;
            case R.id.login_forget_password_text:
                ActivitySkipUtil.skip(this, ForgetActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    public void hintCursor() {
        KeyBoardUtils.closeKeybord(this);
    }

    /**
     * 按下别的地方隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a child view reach here; the keyboard is hidden and normal
        // handling continues.
        KeyBoardUtils.closeKeybord(passwordEdit, this);
        return super.onTouchEvent(event);
    }

    /**
     * 登录
     */
    private void login() {
        // No dialog is shown on the offline branch, so nothing needs dismissing there.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");

        } else {
            dialog.setMessage("登录中...");
            dialog.show();

            requestLoginBean.setMobile(phone);
            requestLoginBean.setPwd(password);
            // Device IMEI, OS release and brand are sent in the body alongside the credentials.
            String imei = StringUtil.getPhoneIMEI(this);
            requestLoginBean.setIeme(imei);

            //系统版本
            String version = Build.VERSION.RELEASE;
            requestLoginBean.setSystemVersion(version);
            //系统商
            String vendor = Build.BRAND;
            requestLoginBean.setSystemVendor(vendor);


            String params = "?apikey=YOUR_API_KEY";
            // The body is the request bean serialized with the inherited gson; the outcome arrives
            // only through the callbacks below.
            OKHttpUtil.post("https://api.service.example:9000/userapi/v1/user/token" + params,
                    gson.toJson(requestLoginBean),
                    new OKHttpUtil.AsyncCallBack() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            dialog.dismissWithFailure("登录失败");
                        }

                        @Override
                        public void onSuccess(String respone) {
                            // The body is parsed twice: org.json reads only "code", and fastjson
                            // maps the whole body. A missing code gives 0 from optInt and falls to
                            // the generic failure. 403 shows a wrong-credentials message. Any
                            // other non-200 code, a null bean or malformed JSON shows "登录失败".
                            int code = 0;
                            try {
                                code = new JSONObject(respone).optInt("code");
                                if (code == 200) {
                                    UserDataBean userDataBean = JSON.parseObject(respone, UserDataBean.class);
                                    if (userDataBean != null) {
                                        // The validated phone is attached here because this bean
                                        // is passed on, and getUserInfo copies uid, token and
                                        // phone from it into the profile bean.
                                        userDataBean.setUserPhone(phone);
                                        //获取用户信息
                                        getUserInfo(userDataBean);
                                        //存储每次登录成功的username、password
                                        AppConfig.getInstance().setMyUsername(phone);
                                        // Saved as soon as the token request succeeds, before the
                                        // profile request, so the inputs prefill next time even if
                                        // the profile step fails.
                                        AppConfig.getInstance().setMyPassword(password);

                                    } else {
                                        dialog.dismissWithFailure("登录失败");
                                    }

                                } else if (code == 403) {
                                    dialog.dismissWithFailure("账号或密码错误");

                                } else {
                                    dialog.dismissWithFailure("登录失败");
                                }
                            } catch (JSONException e) {
                                dialog.dismissWithFailure("登录失败");
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }
    }

    //获取用户信息
    private void getUserInfo(final UserDataBean dataBean) {
        // The token travels in the query string, and the uid from the token step becomes the last
        // path segment.
        String params = "?token=" + dataBean.getToken() + "&apikey=YOUR_API_KEY";
        OKHttpUtil.get(String.format("https://api.service.example:9000/userapi/v1/user/%s", dataBean.getUid()) + params,
                new OKHttpUtil.AsyncCallBack() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        dialog.dismissWithFailure("登录失败");
                    }

                    @Override
                    public void onSuccess(String respone) {
                        int code = 0;
                        try {
                            code = new JSONObject(respone).optInt("code");
                            if (code == 200) {

                                // On 200 only the nested "userInfo" object is mapped. The profile
                                // lacks uid, token and phone, so those are copied from the
                                // token-step bean.
                                JSONObject object = new JSONObject(respone);
                                JSONObject obj = object.optJSONObject("userInfo");
                                String result = new String(obj.toString());
                                UserDataBean userDataBean = JSON.parseObject(result, UserDataBean.class);
                                if (userDataBean != null) {
                                    userDataBean.setUid(dataBean.getUid());
                                    userDataBean.setToken(dataBean.getToken());
                                    userDataBean.setUserPhone(dataBean.getUserPhone());
                                    //记录是否登录
                                    AppConfig.getInstance().setIsLogin(true);
                                    //记录用户信息:
                                    AppConfig.getInstance().setUserData(userDataBean);
                                    //登陆成功
                                    dialog.dismissWithSuccess("登录成功");
                                    // Login state and user data are stored before EventLogin is
                                    // posted, so subscribers read the new state.
                                    LogUtil.d("登录成功:" + userDataBean.getUid());
                                    EventBus.getDefault().post(new EventLogin());
                                    // Closing waits 500 ms so the success message stays visible;
                                    // posting on the button queues the Runnable on the UI thread.
                                    loginBtn.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 500);
                                } else {
                                    dialog.dismissWithFailure("登录失败");
                                }
                            } else {
                                dialog.dismissWithFailure("登录失败");
                            }
                        } catch (JSONException e) {
                            dialog.dismissWithFailure("登录失败");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检测手机号格式
     */
    private boolean isPhone() {
        // Capturing the text as a side effect lets login() send exactly what passed validation.
        phone = phoneEdit.getText().toString();
        return isPhone(phone);
    }

    /**
     * 检测手机号格式（登录页的验证码、密码页也用）
     */
    public boolean isPhone(String phone) {
        // Empty input and bad format each show their own toast and return false. For example, ""
        // shows "手机号不能为空"; StringUtil.isPhone decides the format.
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("手机号不能为空");
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtil.showShort("请输入正确的手机号");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 检测密码
     */
    private boolean isPassword() {
        boolean flag = false;
        // Only emptiness is checked, so any non-empty text passes, including "   ".
        password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("密码不能空");
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation applies only when the launcher passed an int extra "type"
        // greater than 0; the default of 0 keeps the normal transition.
        if (getIntent().getIntExtra("type", 0) > 0) {
            overridePendingTransition(R.anim.activit_exter_in, R.anim.activit_enter_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the screen is destroyed, for example while a request is
        // pending, is dismissed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration signals success with result code 200 rather than RESULT_OK; any other
        // request or result code leaves login open.
        if (requestCode == REQUEST_REGISTER && resultCode == 200) {
            LogUtil.d("注册成功，finish login activity");
            finish();
        }
    }
}
