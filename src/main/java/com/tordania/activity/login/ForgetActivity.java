/*
 * Resets a forgotten password in two server calls: the user first requests an SMS verification
 * code for a phone number, then submits that code with a new password typed twice. onClick sends
 * the code button through isPhone before getCode. It sends the finish button through isPhone,
 * isCode and isPassword before resetPassword. Those validators write the phone, code and pwd
 * fields that the requests then read. A 60-second TimeCount keeps the phone field and code button
 * disabled while a code is pending, and the error branches in getCode cancel it early to give them
 * back.
 */
package com.tordania.activity.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.login.RequestResetPassword;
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

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,View.OnClickListener{

    private Actionbar actionbar;

    private ClearEditText phoneEdit,codeEdit,passEdit_1,passEdit_2;

    private Button getCodeBtn,okBtn;

    /**
     * Filled by the validators from the edit fields at click time; the request methods read these
     * strings, not the views, so a request always uses the values from the last validation.
     */
    private String  phone,code,pwd_1,pwd_2;

    /**
     * Becomes true the first time a code request is sent and stays true for the rest of the
     * activity, including after a failed request; isCode() checks it before reading the code
     * field.
     */
    private boolean isCode = false;
    private TimeCount timeCount;

    /**
     * One body object is reused for every submit; each call to resetPassword overwrites its
     * password and verify code.
     */
    private RequestResetPassword requestResetPassword;
    private ZProgressHUD dialog;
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
        timeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        getCodeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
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
        // The timer posts ticks on its own, so cancelling here stops it from touching the button
        // after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //获取短信验证码
            case R.id.forget_get_code_btn:
                // The phone field and button are disabled before the request goes out, so the
                // number in the URL can't be edited while the code is pending; onFinish or an
                // error branch enables them again.
                if (isPhone()) {
                    isCode = true;
                    phoneEdit.setEnabled(false);
                    getCodeBtn.setEnabled(false);//防止重复点击
                    timeCount.start();
                    getCode();
                }
                break;
            //完成
            case R.id.forget_finish_btn:
                // The && chain stops at the first failing check, so only that check shows a toast;
                // all three must pass so that phone, code and pwd_1 are freshly read before
                // resetPassword uses them.
                if (isPhone() && isCode()&& isPassword()){
                    resetPassword();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(){
        String params = "?apikey=API_KEY_PLACEHOLDER";
        // The phone from the last successful isPhone() is formatted into the path, and the query
        // string is appended after formatting.
        AsyncHttpUtil.get(String.format("https://api.example:9000/userapi/v1/user/password/verifycode/%s", phone)+params
                , new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        LogUtil.d("验证码:"+new String(bytes));
                        try {
                            // optInt yields 0 when "code" is absent, and any value other than 500,
                            // 409 or 403 falls through all branches, so the countdown simply keeps
                            // running.
                            int code = new JSONObject(new String(bytes)).optInt("code");
                            if (code == 500){//短信发送失败
                                ToastUtil.showShort("短信发送失败");
                                timeCount.cancel();
                                getCodeBtn.setText("获取验证码");
                                getCodeBtn.setEnabled(true);
                                phoneEdit.setEnabled(true);
                            }else if (code == 409){//手机号不存在
                                ToastUtil.showShort("手机号不存在");
                                timeCount.cancel();
                                getCodeBtn.setText("获取验证码");
                                getCodeBtn.setEnabled(true);
                                phoneEdit.setEnabled(true);
                            }else if (code == 403){//短信发送过于频繁
                                ToastUtil.showShort("短信发送过于频繁");
                                timeCount.cancel();
                                getCodeBtn.setText("获取验证码");
                                getCodeBtn.setEnabled(true);
                                phoneEdit.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            // On a body that isn't JSON only the trace is printed; the timer stays
                            // running and re-enables the button when it ends.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // A network or HTTP failure restores the same state as the error codes, so
                        // the user can ask for a new code at once.
                        ToastUtil.showShort("获取验证码失败");
                        timeCount.cancel();
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    }
                });
    }

    /**
     * Declared as an inner class so its callbacks can reach the activity's button and phone field;
     * onFinish restores the same state that a failed request does.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getCodeBtn.setEnabled(true);
            getCodeBtn.setText("获取验证码");
            phoneEdit.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the remainder, e.g. 42500 ms left shows 42S.
            getCodeBtn.setText("还剩" + millisUntilFinished /1000 + "S");
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword(){
        // Checked before the HUD is shown, so with no connection only a toast appears and no
        // request is made.
        if (!NetUtils.isConnected(this)){
            ToastUtil.showShort("无网络连接");
        }else {
            dialog.setMessage("重置中...");
            dialog.show();
            // The phone is not in the body; it goes into the URL path below.
            requestResetPassword.setPwd(pwd_1);
            requestResetPassword.setVerifyCode(code);
            String params = "?apikey=API_KEY_PLACEHOLDER";
            AsyncHttpUtil.post(this, String.format("https://api.example:9000/userapi/v1/user/password/%s", phone)+params
                    , gson.toJson(requestResetPassword)
                    , new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            try {
                                LogUtil.d(new String(bytes));
                                // 200 means success and 409 has its own message; every other
                                // value, including 0 from a missing field, reports a generic
                                // failure.
                                int code = new JSONObject(new String(bytes)).optInt("code");
                                if (code == 200){
                                    dialog.dismissWithSuccess("重置成功");
                                    // The 500 ms delay lets the success HUD be seen before the
                                    // activity closes.
                                    okBtn.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    },500);
                                }else if (code == 409){//手机号不存在
                                    dialog.dismissWithFailure("手机号不存在");
                                }else {
                                    dialog.dismissWithFailure("重置失败");
                                }
                            } catch (JSONException e) {
                                // The HUD is dismissed here too, so a malformed body doesn't leave
                                // the spinner on screen.
                                dialog.dismissWithFailure("重置失败");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            dialog.dismissWithFailure("重置失败");
                        }
                    });
        }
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
     * Fails with a toast if no code was ever requested; otherwise stores the raw, untrimmed field
     * text in code and requires only that it be non-empty.
     */
    private boolean isCode(){
        boolean isData = false;
        if (!isCode) {
            ToastUtil.showShort("请先获取验证码");
        } else {
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort("验证码不能为空");
            } else {
                isData = true;
            }
        }
        return isData;
    }

    /**
     * Both passwords are trimmed before the checks, so all-space input counts as empty and " abc"
     * matches "abc"; pwd_2 is read only once pwd_1 is non-empty.
     */
    private boolean isPassword(){
        boolean isData = false;
        pwd_1  = passEdit_1.getText().toString().trim();
        if (TextUtils.isEmpty(pwd_1)){
            ToastUtil.showShort("密码不能为空");
        }else {
            pwd_2  = passEdit_2.getText().toString().trim();
            if (TextUtils.isEmpty(pwd_2)){
                ToastUtil.showShort("确认密码不能为空");
            }else {
                if (!pwd_1.equals(pwd_2)){
                    ToastUtil.showShort("两次密码输入不一致");
                }else {
                    isData = true;
                }
            }
        }
        return isData;
    }
}
