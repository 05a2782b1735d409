/*
 * Second registration step, which sets the password and then registers, logs in and loads the
 * profile in one chain. Phone and code come from the arguments. The two password fields must be
 * non-empty and equal after trimming. A successful register request (code 200) triggers login. A
 * successful login triggers the profile request with the returned uid and token. A successful
 * profile request saves login state and user data to AppConfig, sets result 200, posts EventLogin
 * and, after 500 ms, opens BaseDataGuideActivity and finishes. One progress dialog is shown at the
 * start and dismissed by whichever callback ends the chain.
 */
package com.tordania.ui.login.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.login.RequestLoginBean;
import com.tordania.bean.login.RequestRegisterBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventLogin;
import com.tordania.ui.login.activity.BaseDataGuideActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 注册
 */
public class RegisterFragment_2 extends BaseFragment implements View.OnClickListener {

    private ClearEditText passEdit_1;
    private ClearEditText passEdit_2;
    private Button okBtn;
    /**
     * Shown once in register and dismissed, with success or failure, only by the last callback
     * reached.
     */
    private ZProgressHUD dialog;

    /**
     * Filled from the "phone" and "code" arguments in initData.
     */
    private String phone;
    private String code;

    /**
     * Set by isPassword. password_1 is reused for the login request and saved to AppConfig.
     */
    private String password_1;
    private String password_2;

    /**
     * Created in initRequestParams and filled in register just before sending.
     */
    private RequestRegisterBean requestRegisterBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_register_2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        passEdit_1 = (ClearEditText) view.findViewById(R.id.reset_password_edit_1);
        passEdit_2 = (ClearEditText) view.findViewById(R.id.reset_password_edit_2);
        okBtn = (Button) view.findViewById(R.id.reset_finish_btn);
        dialog = new ZProgressHUD(getActivity());
    }

    @Override
    protected void initData() {
        phone = getArguments().getString("phone");
        code = getArguments().getString("code");
        LogUtil.d("phone:" + phone);
    }

    @Override
    protected void setListener() {
        okBtn.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {
        requestRegisterBean = new RequestRegisterBean();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_finish_btn:
                // isPassword must pass first, because it fills password_1, which register sends.
                if (!isPassword()) {
                    break;
                }
                register();
                break;
        }
    }

    private void register() {
        // With no connection, only a toast is shown and the dialog is never opened.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        dialog.setMessage("注册中");
        dialog.show();
        requestRegisterBean.setPwd(password_1);
        requestRegisterBean.setMobile(phone);
        requestRegisterBean.setVerifyCode(code);

        OKHttpUtil.post("https://api.vendor.example:9000/userapi/v1/user?apikey=API_KEY_PLACEHOLDER",
                gson.toJson(requestRegisterBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("注册失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Success here is 200, unlike the 0 expected when requesting the code. 403 is
                    // reported as an expired code, and any other value as a generic failure.
                    if (code == 200) {
                        login();
                    } else if (code == 500) {
                        dialog.dismissWithFailure("服务器错误");
                    } else if (code == 403) {
                        dialog.dismissWithFailure("验证码已过期");
                    } else {
                        dialog.dismissWithFailure("注册失败");
                    }
                } catch (JSONException e) {
                    dialog.dismissWithFailure("注册失败");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both fields are trimmed before comparison. For example, "abc " and "abc" both become "abc"
     * and match. The empty checks run before the equality check.
     */
    private boolean isPassword() {
        password_1 = passEdit_1.getText().toString().trim();
        if (TextUtils.isEmpty(password_1)) {

            ToastUtil.showShort("密码不能为空");
            return false;
        }
        password_2 = passEdit_2.getText().toString().trim();
        if (TextUtils.isEmpty(password_2)) {

            ToastUtil.showShort("确认密码不能为空");
            return false;
        }
        if (!password_1.equals(password_2)) {

            ToastUtil.showShort("两次密码输入不一致");
            return false;
        }
        return true;
    }



    /**
     * Logs in with the new credentials plus the device identifier, OS release and brand, to obtain
     * uid and token.
     */
    private void login() {
        RequestLoginBean bean = new RequestLoginBean();
        bean.setMobile(phone);
        bean.setPwd(password_1);
        bean.setIeme(StringUtil.getPhoneIMEI(getActivity()));
        bean.setSystemVersion(Build.VERSION.RELEASE);
        bean.setSystemVendor(Build.BRAND);

        OKHttpUtil.post("https://api.vendor.example:9000/userapi/v1/user/token?apikey=API_KEY_PLACEHOLDER",
                gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The account already exists at this point, but the user still sees the generic
                // failure message.
                dialog.dismissWithFailure("注册失败");
                LogUtil.d("注册成功，登录失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // The whole reply is parsed, so uid and token are expected at its top
                        // level, where getUserInfo reads them.
                        UserDataBean dataBean = JSON.parseObject(response,UserDataBean.class);
                        if (dataBean != null) {
                            // The phone is stored on the bean so getUserInfo can carry it into the
                            // saved user data.
                            dataBean.setUserPhone(phone);
                            getUserInfo(dataBean);
                            // The credentials are saved as soon as login succeeds, before the
                            // profile request finishes or fails.
                            AppConfig.getInstance().setMyUsername(phone);
                            AppConfig.getInstance().setMyPassword(password_1);
                        } else {
                            dialog.dismissWithFailure("注册失败");
                        }
                    } else if (code == 403) {
                        dialog.dismissWithFailure("注册失败");
                    } else {
                        dialog.dismissWithFailure("注册失败");
                    }
                } catch (JSONException e) {
                    dialog.dismissWithFailure("注册失败");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * GET request with the uid in the path and the login token as a query parameter.
     */
    private void getUserInfo(final UserDataBean dataBean) {
        String uid = dataBean.getUid();
        String token = dataBean.getToken();

        String urlParme = "?apikey=API_KEY_PLACEHOLDER&token=" + token;
        OKHttpUtil.get(String.format("https://api.vendor.example:9000/userapi/v1/user/%s", uid) + urlParme,
                new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("注册失败");
                LogUtil.d("注册成功，登录成功，获取用户信息失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        // Only the nested "userInfo" object is parsed into the profile bean.
                        response = new JSONObject(response).optJSONObject("userInfo").toString();
                        UserDataBean userDataBean = JSON.parseObject(response,UserDataBean.class);
                        if (userDataBean != null) {
                            // The profile bean is a new object, so uid, token and phone from the
                            // login step are copied onto it before it is saved.
                            userDataBean.setUid(dataBean.getUid());
                            userDataBean.setToken(dataBean.getToken());
                            userDataBean.setUserPhone(dataBean.getUserPhone());
                            // Login state and user data are stored before the result is set and
                            // the event is posted, so anything reading AppConfig on EventLogin
                            // finds them.
                            AppConfig.getInstance().setIsLogin(true);
                            AppConfig.getInstance().setUserData(userDataBean);
                            // Result code 200 tells the calling screen that registration
                            // completed.
                            getActivity().setResult(200);
                            dialog.dismissWithSuccess("注册成功");
                            EventBus.getDefault().post(new EventLogin());
                            // The 500 ms delay lets the success indicator appear before the guide
                            // screen opens and this activity finishes.
                            baseFrameLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivitySkipUtil.skip(getActivity(), BaseDataGuideActivity.class);
                                    getActivity().finish();
                                }
                            }, 500);
                        } else {
                            dialog.dismissWithFailure("注册失败");
                        }
                    } else {
                        dialog.dismissWithFailure("注册失败");
                    }
                } catch (JSONException e) {
                    dialog.dismissWithFailure("注册失败");
                    e.printStackTrace();
                }
            }
        });
    }

}
