/*
 * Runs the verification-code login form. It holds the phone and code inputs, asks the server for a
 * login code when the send button is tapped, and exposes the entered values to the host
 * LoginActivity. A tap first has the host hide the cursor and check the phone, and only a number
 * that passes triggers the request. Success starts a one-minute countdown on the send button;
 * failure shows the server's message through the loading dialog.
 */
package com.tordania.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.login.bean.RequestVerifyCodeBean;
import com.tordania.ui.login.request.RequestLoginApi;
import com.tordania.util.CountDownTimerUtil;
import com.tordania.util.StringUtil;
import com.tordania.widget.ClearEditText;

public class LoginVerificationCodeFragment extends BaseFragment {

    @BindView(R.id.login_phone_edit)
    ClearEditText mPhoneEdit;
    @BindView(R.id.register_code_edit)
    ClearEditText mCodeEdit;
    @BindView(R.id.register_send_code_tv)
    TextView mRegisterSendCodeTv;
    private LoginActivity activity;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_logine_ver_code;
    }
    @Override
    protected void initView(View rootView) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (LoginActivity) getActivity();
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.register_send_code_tv)
    public void onClick() {
        activity.hintCursor();
        // The host activity decides validity; a number that fails simply ends the tap without a
        // request.
        if(activity.isPhone(mPhoneEdit.getText().toString())){
            getVerifyCodeOfLogin();
        }

    }

    /**
     * 获取登录验证码
     */
    private void getVerifyCodeOfLogin() {
        // The dialog opened here is closed on both outcomes, by dismissDialog or by
        // dismissDialogWithFailure.
        showDialog("加载中...");
        RequestVerifyCodeBean requestVerifyCodeBean = new RequestVerifyCodeBean();
        String phone = mPhoneEdit.getText().toString();
        // The current time in milliseconds is sent as the factor and also mixed into the
        // signature, so each request carries a different secret key.
        long facter = System.currentTimeMillis();
        requestVerifyCodeBean.setMobile(phone);
        requestVerifyCodeBean.setFactor(facter);
        // The key hashes the phone, the fixed middle literal and the factor, joined by commas in
        // that exact order; changing any part or the order changes the key.
        requestVerifyCodeBean.setSecretKey(StringUtil.md5(phone + ",SALT_PLACEHOLDER," + facter));
        RequestLoginApi.getVerifyCodeOfLogin(getContext(), requestVerifyCodeBean, new BaseObserver<String>() {
            @Override
            public void onSuccess(String response) {
                dismissDialog();
                // The countdown spans 60 000 ms at 1 000 ms intervals, about one update per second
                // for a minute, and drives the send button's text.
                CountDownTimerUtil.getInstance().init(60 * 1000, 1000, mRegisterSendCodeTv).start();
            }
            @Override
            public void onFailure(int code, String msg) {
                dismissDialogWithFailure(msg);
            }
        });
    }

    /**
     * Reads the current field text on each call; nothing is cached.
     */
    public String getPhone() {
        return mPhoneEdit.getText().toString();
    }
    public String getCode() {
        return mCodeEdit.getText().toString();
    }

    public ClearEditText getPhoneEdit() {
        return mPhoneEdit;
    }

    public ClearEditText getCodeEdit() {
        return mCodeEdit;
    }
}
