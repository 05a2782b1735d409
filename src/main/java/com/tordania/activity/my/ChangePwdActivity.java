/*
 * Resets the logged-in user's password using an SMS verification code. The get-code button
 * disables itself, starts a 60-second VerifyCountDownTimer and calls getCode, which sends a GET
 * request keyed by the stored phone number. The confirm button builds a ChangePwdBean from the two
 * fields and posts it to a URL keyed by the same phone number, with a ZProgressHUD showing while
 * it runs. The post happens only when isCode and isPwd both pass. isCode depends on a flag set by
 * the get-code button, so a code must be requested on this screen before a reset can be sent.
 */
package com.tordania.activity.my;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.my.ChangePwdBean;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private EditText pwdnew, verifyCode;
    private Button confirm, getVerify;
    private VerifyCountDownTimer verifyCountDownTimer;
    private boolean tag = true;
    private int countDownSeconds = 60; //倒计时总次数
    private String pwd;
    /**
     * Set to true on the first tap of the get-code button and never cleared, so isCode() only
     * checks that a code was requested at least once while this activity lives.
     */
    private boolean isCode = false;
    /**
     * Filled by isCode() with the trimmed field text.
     */
    private String code;

    private ZProgressHUD progressHUD;

    @Override
    protected int setContentView() {
        return R.layout.activity_changepwd_old;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        pwdnew = (EditText) findViewById(R.id.changepwd_et_pwdnew);
        verifyCode = (EditText) findViewById(R.id.changepwd_verify);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        confirm = (Button) findViewById(R.id.changepwd_btn_confirm);
        getVerify = (Button) findViewById(R.id.changepwd_get_verify);
        // A single instance is reused: each get-code tap calls start() on it, and getCode's error
        // paths call cancel() on it.
        verifyCountDownTimer = new VerifyCountDownTimer(60000L, 1000L);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        getVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until onFinish or an error path in getCode re-enables
                // it, which blocks repeat requests during the countdown.
                getVerify.setEnabled(false);
                isCode = true;
                // The timer starts before the request returns, so the countdown runs even if the
                // request later fails; getCode's error handlers cancel it in that case.
                verifyCountDownTimer.start();
                getCode();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is filled from the raw field text; the trimmed copies read by isCode()
                // and isPwd() are used only for the emptiness checks.
                ChangePwdBean requestBean = new ChangePwdBean();  //入参对象
                requestBean.setPwd(pwdnew.getText().toString());
                requestBean.setVerifyCode(verifyCode.getText().toString());
                String params;
                params = "?apikey=YOUR_API_KEY";
                final String url = String.format("https://health-api.example:9000/userapi/v1/user/password/%s", AppConfig.getInstance().getUserData().getUserPhone()) + params;
                // && short-circuits, so when isCode() fails, isPwd() never runs and only one toast
                // is shown.
                if (isCode() && isPwd()) {
                    // Kept in a field because the response callbacks below dismiss this same HUD.
                    progressHUD = ZProgressHUD.getInstance(ChangePwdActivity.this);
                    progressHUD.setMessage("重置中...");
                    progressHUD.show();
                    AsyncHttpUtil.post(ChangePwdActivity.this, url, gson.toJson(requestBean),
                            new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    try {
                                        LogUtil.d(new String(responseBody));
                                        // This is the JSON body's "code", not the HTTP status;
                                        // optInt yields 0 when the key is absent, which falls to
                                        // the generic failure. For example, {"code":409} shows the
                                        // phone-not-found message.
                                        int code = new JSONObject(new String(responseBody)).optInt("code");
                                        if (code == 200) {
                                            progressHUD.dismissWithSuccess("重置成功");
                                            // The 500 ms delay leaves the success HUD visible
                                            // before the activity closes.
                                            confirm.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            },500);
                                        } else if (code == 409) {
                                            progressHUD.dismissWithFailure("手机号不存在");
                                        } else {
                                            progressHUD.dismissWithFailure("重置失败");
                                        }
                                    } catch (JSONException e) {
                                        // Reached when the body is not valid JSON.
                                        progressHUD.dismissWithFailure("重置失败");
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    // The async HTTP handler routes transport errors and non-2xx
                                    // statuses here.
                                    progressHUD.dismissWithFailure("重置失败");
                                }
                            });
                }
            }
        });
    }

    /**
     * Requests an SMS code for the stored phone number; a successful send needs no handling here
     * because the countdown is already running.
     */
    private void getCode() {
        String params;
        params = "?apikey=YOUR_API_KEY";
        final String url = String.format("https://health-api.example:9000/userapi/v1/user/password/verifycode/%s", AppConfig.getInstance().getUserData().getUserPhone()) + params;
        AsyncHttpUtil.get(url,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        LogUtil.d(new String(responseBody));
                        try {
                            // Only 403 and 500 are treated as errors; 200, a missing code (0) or
                            // any other value leaves the countdown running, so the user waits the
                            // full 60 s.
                            int code = new JSONObject(new String(responseBody)).optInt("code");
                            if (code == 403) {
                                ToastUtil.showShort("获取验证码频繁，请稍后再试");
                                // cancel() also stops onFinish from firing, so the button has to
                                // be restored by hand in each error branch.
                                verifyCountDownTimer.cancel();
                                getVerify.setEnabled(true);
                                getVerify.setText("获取验证码");
                            } else if (code == 500) {
                                ToastUtil.showShort("短信发送失败");
                                verifyCountDownTimer.cancel();
                                getVerify.setEnabled(true);
                                getVerify.setText("获取验证码");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("短信发送失败");
                            verifyCountDownTimer.cancel();
                            getVerify.setEnabled(true);
                            getVerify.setText("获取验证码");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.showShort("短信发送失败");
                        verifyCountDownTimer.cancel();
                        getVerify.setEnabled(true);
                        getVerify.setText("获取验证码");
                    }
                });
    }

    /**
     * Drives the get-code button label once per second and restores the button when the time runs
     * out.
     */
    private class VerifyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时总时间
         * @param countDownInterval 间隔时间，多久后回调 onTick 方法
         */
        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 每倒计时一次调用一次
            // Integer division drops the remainder, so 42500 ms left shows as "还剩42S".
            getVerify.setText("还剩" + millisUntilFinished / 1000 + "S");  //改按钮显示的剩余时间
        }

        @Override
        public void onFinish() {// 倒计时完毕时被调用
            getVerify.setEnabled(true);
            getVerify.setText("获取验证码");
        }
    }

    /**
     * Fails with a toast when no code has been requested yet, or when the trimmed code is empty.
     */
    private boolean isCode() {
        if (!isCode) {
            ToastUtil.showShort("请先获取验证码");
            return false;
        }
        code = verifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Checks only that the trimmed password is non-empty; no length or content rule is applied.
     */
    private boolean isPwd() {
        pwd = pwdnew.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort("密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void initRequestParams() {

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

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
