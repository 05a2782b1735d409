/*
 * Signs a user in with phone and password through two chained requests. The token request yields a
 * UserDataBean carrying token and uid, and getUserInfo then fetches the profile with them. The
 * merged user is stored in AppConfig, the login flag set, and the user posted on the EventBus only
 * after that second call succeeds, and then the screen closes. The progress HUD shown in login()
 * stays up across both calls and is dismissed by their callbacks. The action bar's right button
 * opens registration, and the forget-password text opens ForgetActivity.
 */
package com.tordania.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.login.RequestLoginBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,View.OnClickListener{

    private Actionbar actionbar;
    private Button loginBtn;
    private ClearEditText phoneEdit,passwordEdit;
    private TextView forgetText;

    /**
     * Reused on each login attempt; mobile and pwd are overwritten before every request.
     */
    private RequestLoginBean requestLoginBean;
    /**
     * Written by isPhone and isPassword at click time and read by login and its callbacks.
     */
    private String  phone,password;
    private ZProgressHUD dialog;
    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        phoneEdit = (ClearEditText) findViewById(R.id.login_edit_phone);
        passwordEdit = (ClearEditText) findViewById(R.id.login_edit_password);
        forgetText = (TextView) findViewById(R.id.login_forget_password_text);
        loginBtn = (Button) findViewById(R.id.login_btn);
        dialog= new ZProgressHUD(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        loginBtn.setOnClickListener(this);
        forgetText.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {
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
        ActivitySkipUtil.skip(this,RegisterActivity.class);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //忘记密码
            case R.id.login_forget_password_text:
                ActivitySkipUtil.skip(this,ForgetActivity.class);
                break;
            //登录
            case R.id.login_btn:
                // The && stops at the first failing check, so only one toast shows and login()
                // runs only with both fields validated.
                if (isPhone() && isPassword()) {
                    login();
                }
                break;
        }
    }

    /**
     * 登录
     */
    private void login(){
        // Checked before the HUD is shown, so with no connection only a toast appears.
        if (!NetUtils.isConnected(this)){
            ToastUtil.showShort("无网络连接");
        }else {
            dialog.setMessage("登录中...");
            dialog.show();
            requestLoginBean.setMobile(phone);
            requestLoginBean.setPwd(password);
            String params = "?apikey=API_KEY_PLACEHOLDER";
            AsyncHttpUtil.post(this, "https://api.example:9000/userapi/v1/user/token"+params
                    , gson.toJson(requestLoginBean)
                    , new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            try {
                                // optInt gives 0 when "code" is missing, which lands in the
                                // generic failure branch.
                                int code = new JSONObject(new String(bytes)).optInt("code");
                                if (code == 200){
                                    // The same body is parsed again with fastjson, this time into
                                    // the bean; the typed phone is set on it so it can be carried
                                    // into the profile step.
                                    UserDataBean userDataBean = JSON.parseObject(new String(bytes), UserDataBean.class);
                                    if (userDataBean != null){
                                        userDataBean.setUserPhone(phone);
                                        // The HUD is left showing here; getUserInfo's callbacks
                                        // dismiss it.
                                        getUserInfo(userDataBean);
                                    }else {
                                        dialog.dismissWithFailure("登录失败");
                                    }
                                }else if (code == 403){//账号或密码错误
                                    dialog.dismissWithFailure("账号或密码错误");
                                }else {
                                    dialog.dismissWithFailure("登录失败");
                                }
                            } catch (JSONException e) {
                                dialog.dismissWithFailure("登录失败");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            LogUtil.d("请求失败");
                            dialog.dismissWithFailure("登录失败");
                        }
                    });
        }

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(final UserDataBean userData){
        // The token from the first response goes in the query string and the uid in the path, so
        // this call depends on the login response having both.
        String params = "?token="+userData.getToken()+"&apikey=API_KEY_PLACEHOLDER";
        AsyncHttpUtil.get(String.format("https://api.example:9000/userapi/v1/user/%s",userData.getUid())+params
                , new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        try {
                            LogUtil.d(new String(bytes));
                            int code = new JSONObject(new String(bytes)).optInt("code");
                            if (code == 200){
                                // The profile is read from the nested userInfo object, so uid,
                                // token and phone from the login result are copied onto it before
                                // it is saved.
                                UserDataBean userDataBean = JSON.parseObject(new JSONObject(new String(bytes)).optJSONObject("userInfo").toString(), UserDataBean.class);
                                if (userDataBean != null){
                                    userDataBean.setUid(userData.getUid());
                                    userDataBean.setToken(userData.getToken());
                                    userDataBean.setUserPhone(userData.getUserPhone());
                                    // Stored in AppConfig before the EventBus post, so subscribers
                                    // that read AppConfig when the event arrives already see the
                                    // new user.
                                    AppConfig.getInstance().setIsLogin(true);
                                    AppConfig.getInstance().setUserData(userDataBean);
                                    dialog.dismissWithSuccess("登录成功");
                                    LogUtil.d("登录成功:"+userDataBean.toString());
                                    EventBus.getDefault().post(userDataBean);
                                    // The 500 ms delay lets the success HUD be seen before the
                                    // activity closes.
                                    loginBtn.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    },500);
                                }else {
                                    dialog.dismissWithFailure("登录失败");
                                }
                            }else {
                                dialog.dismissWithFailure("登录失败");
                            }
                        } catch (JSONException e) {
                            dialog.dismissWithFailure("登录失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        dialog.dismissWithFailure("登录失败");
                    }
                });
    }

    /**
     * Reads the phone field into phone, untrimmed, and returns true only when it is non-empty and
     * passes StringUtil.isPhone; empty input and a bad format each show their own toast.
     */
    private boolean isPhone(){
        boolean isData = false;
        phone  = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showShort("手机号不能为空");
        }else {
            if (!StringUtil.isPhone(phone)){//如果手机号不是正则匹配的方式
                ToastUtil.showShort("请输入正确的手机号");
            }else {
                isData = true;
            }
        }
        return isData;
    }

    /**
     * Unlike in ForgetActivity, the password is not trimmed and is only checked for being
     * non-empty.
     */
    private boolean isPassword(){
        boolean isData = false;
        password  = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)){
            ToastUtil.showShort("密码不能空");
        }else {
            isData = true;
        }
        return isData;
    }
}
