/*
 * Resets a forgotten password in two steps: request an SMS code for a phone number, then submit
 * that code with a new password. The get-code button checks the phone, locks the phone field and
 * the button, starts a 60-second countdown and sends the request. Error statuses from the server
 * cancel the countdown and unlock both; otherwise TimeCount.onFinish unlocks them. The finish
 * button runs three validators that also copy the input into the fields resetPassword sends, so
 * they must run before it.
 */
package com.tordania.ui.login.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.login.RequestResetPassword;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private ClearEditText phoneEdit, codeEdit, passEdit_1, passEdit_2;
    private Button getCodeBtn, okBtn;
    private ZProgressHUD dialog;

    private RequestResetPassword requestResetPassword;

    /**
     * These are filled as side effects of isPhone, isCode and isPassword and read by getCode and
     * resetPassword, so they hold whatever the last validation read.
     */
    private String phone, code, pwd_1, pwd_2;
    /**
     * Set when a code request starts and never cleared, so after one request isCode() only checks
     * that the code box is non-empty.
     */
    private boolean isCode = false;
    private ForgetActivity.TimeCount timeCount;

    @Override
    protected int setContentView() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);

        actionbar = (Actionbar) findViewById(R.id.actionbar);
        phoneEdit = (ClearEditText) findViewById(R.id.forget_phone_edit);
        codeEdit = (ClearEditText) findViewById(R.id.forget_code_edit);
        passEdit_1 = (ClearEditText) findViewById(R.id.forget_password_edit_1);
        passEdit_2 = (ClearEditText) findViewById(R.id.forget_password_edit_2);

        getCodeBtn = (Button) findViewById(R.id.forget_get_code_btn);
        okBtn = (Button) findViewById(R.id.forget_finish_btn);

        // 60000 ms counted in 1000 ms steps locks the get-code button for 60 seconds, and onTick
        // shows the seconds left.
        timeCount = new ForgetActivity.TimeCount(60000, 1000);
        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRequestParams() {
        requestResetPassword = new RequestResetPassword();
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
    protected void onDestroy() {
        if (timeCount != null) {
            // Cancelling here stops pending ticks or onFinish from touching the views of a
            // destroyed activity.
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        getCodeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        ForgetActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_get_code_btn:
                // isPhone stores the number that getCode puts into the URL, so it must run first.
                // The field and button are locked before the request so the number cannot change
                // while it is in flight.
                if (isPhone()) {
                    isCode = true;
                    phoneEdit.setEnabled(false);
                    getCodeBtn.setEnabled(false);
                    timeCount.start();
                    getCode();
                }
                break;

            case R.id.forget_finish_btn:
                // The && checks short-circuit, so only the first failing check shows its toast,
                // and each check that passes fills a field resetPassword needs.
                if (isPhone() && isCode() && isPassword())
                    resetPassword();
                break;

            default:
                break;
        }
    }

    private void getCode() {
        String url = String.format("https://api.health-service.example:9000/userapi/v1/user/password/verifycode/%s", phone) + "?apikey=YOUR_API_KEY";

        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.showShort("获取验证码失败");

                timeCount.cancel();
                getCodeBtn.setText("获取验证码");
                getCodeBtn.setEnabled(true);
                phoneEdit.setEnabled(true);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject obj = new JSONObject(t);
                    // This local int shadows the code field, so here it is the response status,
                    // not the typed verification code.
                    int code = obj.optInt("code");
                    // Only 500, 409 and 403 undo the lock. Any other status lets the countdown run
                    // until onFinish, and unparsable JSON is only logged.
                    if (code == 500) {
                        ToastUtil.showShort("短信发送失败");

                        timeCount.cancel();
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    } else if (code == 409) {
                        ToastUtil.showShort("手机号不存在");

                        timeCount.cancel();
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    } else if (code == 403) {
                        ToastUtil.showShort("短信发送过于频繁");

                        timeCount.cancel();
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void resetPassword() {
        // The network check runs before the dialog is shown, so a tap while offline gives only a
        // toast and sends no request.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("重置中...");
            dialog.show();

            // pwd_1 and code were set by isPassword and isCode in onClick, and the body is this
            // object serialised by the inherited gson.
            requestResetPassword.setPwd(pwd_1);
            requestResetPassword.setVerifyCode(code);

            String url = String.format("https://api.health-service.example:9000/userapi/v1/user/password/%s", phone) + "?apikey=YOUR_API_KEY";

            OKHttpUtil.post(url, gson.toJson(requestResetPassword), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("重置失败");
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        JSONObject obj = new JSONObject(t);
                        int code = obj.optInt("code");
                        if (code == 200) {
                            dialog.dismissWithSuccess("重置成功");
                            // The 500 ms delay keeps the success message visible before the screen
                            // closes, and posting through okBtn runs finish on the UI thread.
                            okBtn.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ForgetActivity.this.finish();
                                }
                            }, 500);
                        } else if (code == 409) {
                            dialog.dismissWithFailure("手机号不存在");
                        } else {
                            dialog.dismissWithFailure("重置失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("重置失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private boolean isPhone() {
        phone = phoneEdit.getText().toString();

        // Returns true only when the text is non-empty and passes StringUtil.isPhone. Each failure
        // shows one toast and falls through to false. Unlike the passwords, the phone is not
        // trimmed.
        if (TextUtils.isEmpty(phone))
            ToastUtil.showShort("手机号不能为空");
        else if (!StringUtil.isPhone(phone))
            ToastUtil.showShort("请输入正确的手机号");
        else
            return true;

        return false;
    }

    private boolean isCode() {
        // A code must have been requested on this screen before the typed code is read at all.
        if (!isCode) {
            ToastUtil.showShort("请先获取验证码");
        } else {
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code))
                ToastUtil.showShort("验证码不能为空");
            else
                return true;
        }

        return false;
    }

    private boolean isPassword() {
        // Both entries are trimmed before comparing, so "abc " and "abc" count as equal, and the
        // trimmed value is what gets sent.
        pwd_1 = passEdit_1.getText().toString().trim();
        if (TextUtils.isEmpty(pwd_1)) {
            ToastUtil.showShort("密码不能为空");
        } else {
            pwd_2 = passEdit_2.getText().toString().trim();
            if (TextUtils.isEmpty(pwd_2)) {
                ToastUtil.showShort("确认密码不能为空");
            } else if (!pwd_1.equals(pwd_2)) {
                ToastUtil.showShort("两次密码输入不一致");
            } else
                return true;
        }

        return false;
    }

    /**
     * Non-static so the callbacks can reach the activity's getCodeBtn and phoneEdit.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeBtn.setEnabled(true);
            getCodeBtn.setText("获取验证码");

            phoneEdit.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms left shows 59S and 999 ms shows 0S.
            getCodeBtn.setText("还剩" + (millisUntilFinished / 1000) + "S");
        }
    }
}
