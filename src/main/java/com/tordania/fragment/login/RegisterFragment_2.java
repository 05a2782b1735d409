/*
 * Second step of registration. It reads the phone and code passed in the arguments, checks that
 * the two password fields match and posts a RequestRegisterBean serialized by the inherited gson.
 * A progress HUD is shown during the request and dismissed with a success or failure message. On
 * body code 200 the activity finishes 500 ms later. initRequestParams must create
 * requestRegisterBean before the first click.
 */
package com.tordania.fragment.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.bean.login.RequestRegisterBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RegisterFragment_2 注册界面2
 * <p/>
 */
public class RegisterFragment_2 extends BaseFragment implements View.OnClickListener {

    /* Binding View */
    private ClearEditText passEdit_1;
    private ClearEditText passEdit_2;
    private Button okBtn;
    /* Binding View End */

    private String password_1;
    private String password_2;
    private String phone;
    private String code;

    private ZProgressHUD dialog;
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
        // The arguments must carry "phone" and "code" from the first step; both go into the
        // request body.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_finish_btn:
                if (isPassword()) {
                    register();
                }
                break;
        }
    }


    private void register() {
        // When offline no request is made and the HUD is not shown.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("注册中");
            dialog.show();
            // The same bean instance is refilled on every attempt, so a retry sends the latest
            // password.
            requestRegisterBean.setPwd(password_1);
            requestRegisterBean.setMobile(phone);
            requestRegisterBean.setVerifyCode(code);
            LogUtil.d("params: mobile=" + phone);
            AsyncHttpUtil.post(getActivity(), "https://api.example:9000/userapi/v1/user?apikey=YOUR_API_KEY", gson.toJson(requestRegisterBean), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    LogUtil.d(new String(responseBody));
                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseBody));
                        int code = jsonObject.optInt("code");
                        // Success is read from the body's code field. 500 and 403 get their own
                        // messages and any other code the generic one.
                        if (code == 200) {
                            dialog.dismissWithSuccess("注册成功");
                            // Posting on the button runs the finish on the UI thread, 500 ms after
                            // the success message is shown.
                            okBtn.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getActivity().finish();
                                }
                            }, 500);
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

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dialog.dismissWithFailure("注册失败");
                }
            });
        }
    }


    private boolean isPassword() {
        // Both passwords are trimmed, so whitespace-only counts as empty and " abc " matches
        // "abc".
        password_1 = passEdit_1.getText().toString().trim();
        if (TextUtils.isEmpty(password_1)) {
            ToastUtil.showShort("密码不能为空");
        } else {
            // The confirmation field is read only when the first password is not empty.
            password_2 = passEdit_2.getText().toString().trim();
            if (TextUtils.isEmpty(password_2)) {
                ToastUtil.showShort("确认密码不能为空");
            } else {
                if (password_1.equals(password_2)) {
                    return true;
                } else {
                    ToastUtil.showShort("两次密码输入不一致");
                }
            }
        }
        return false;
    }
}
