/*
 * First step of registration. It takes a phone number, requests an SMS verification code for it
 * and hands the phone and code to RegisterActivity. Sending disables the phone field and starts a
 * 60-second TimeCount that keeps the send text disabled. The server's error codes and request
 * failure cancel the timer and re-enable both by hand. The next button needs a code request, the
 * agreement checkbox, a valid phone and a non-empty code.
 */
package com.tordania.fragment.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.activity.login.RegisterActivity;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RegisterFragment_1 注册界面1
 * <p/>
 */
public class RegisterFragment_1 extends BaseFragment implements View.OnClickListener {

    /* Binding View */
    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private TextView sendCodeText;
    private CheckBox radioButton;
    private TextView userPText;
    private Button nextBtn;
    /* Binding View End */

    private String phone;
    private String code;
    /**
     * Becomes true on the first valid send attempt and is never reset, even when that request
     * fails.
     */
    private boolean isCode = false;
    private TimeCount timeCount;


    @Override
    protected int setContentView() {
        return R.layout.fragment_register_1;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        phoneEdit = (ClearEditText) view.findViewById(R.id.regi_phone_edit);
        codeEdit = (ClearEditText) view.findViewById(R.id.regi_code_edit);
        sendCodeText = (TextView) view.findViewById(R.id.regi_send_code_text);
        radioButton = (CheckBox) view.findViewById(R.id.regi_radioBtn);
        userPText = (TextView) view.findViewById(R.id.regi_user_p_text);
        nextBtn = (Button) view.findViewById(R.id.regi_next_btn);

        // 60 seconds in total, ticking once per second.
        timeCount = new TimeCount(60 * 1000, 1000);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        sendCodeText.setOnClickListener(this);
        userPText.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }


    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown so its callbacks do not touch views after the view is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regi_send_code_text:
                // isPhone also stores phone, which getCode puts into the URL. The field and button
                // are locked before the request goes out.
                if (isPhone()) {
                    phoneEdit.setEnabled(false);
                    isCode = true;
                    timeCount.start();
                    getCode();
                }
                break;
            case R.id.regi_next_btn:
                if (!isCode) {
                    ToastUtil.showShort("请先获取验证码");
                    return;
                }
                if (!radioButton.isChecked()) {
                    ToastUtil.showShort("请确认是否已同意用户协议");
                    return;
                }
                // Both checks re-read their fields, so phone and code hold the current text when
                // handed to RegisterActivity.
                if (isPhone() && isCode()) {
                    ((RegisterActivity) getActivity()).setRegisterFragment_2Data(phone, code);
                    ((RegisterActivity) getActivity()).nextSteep();
                }
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        String params = "?&apikey=YOUR_API_KEY";
        AsyncHttpUtil.get(String.format("http://api.example:9000/userapi/v1/user/verifycode/%s", phone) + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d("验证码:" + new String(responseBody));
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    int code = jsonObject.optInt("code");
                    // Here code 0 counts as success. Only 500, 409 and 403 reset the UI; any other
                    // code leaves the countdown running.
                    if (code == 0) {
                        LogUtil.d("获取验证码成功");
                    } else if (code == 500) {
                        ToastUtil.showShort("短信发送失败");
                        // CountDownTimer.cancel does not call onFinish, so the UI reset done in
                        // onFinish is repeated here.
                        timeCount.cancel();
                        sendCodeText.setText("发送验证码");
                        sendCodeText.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    } else if (code == 409) {
                        ToastUtil.showShort("手机号已注册");
                        timeCount.cancel();
                        sendCodeText.setText("发送验证码");
                        sendCodeText.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    } else if (code == 403) {
                        ToastUtil.showShort("短信发送过于频繁");
                        timeCount.cancel();
                        sendCodeText.setText("发送验证码");
                        sendCodeText.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtil.showShort("获取验证码失败");
                sendCodeText.setText("发送验证码");
                sendCodeText.setEnabled(true);
                phoneEdit.setEnabled(true);
                timeCount.cancel();
            }
        });
    }


    /**
     * Reads the field into phone as a side effect, then shows a toast and returns false for empty
     * or invalid input.
     */
    private boolean isPhone() {
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("手机号不能为空");
        } else {
            if (StringUtil.isPhone(phone)) {
                return true;
            } else {
                ToastUtil.showShort("请输入正确的手机号");
            }
        }
        return false;
    }


    /**
     * Stores the entered text in code; the only check is that it is not empty.
     */
    private boolean isCode() {
        code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("验证码不能为空");
        } else {
            return true;
        }
        return false;
    }

    /* 定义一个倒计时的内部类 */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Runs when the full 60 seconds pass, restoring the send text and unlocking the phone
         * field.
         */
        @Override
        public void onFinish() { // 计时完毕时触发
            sendCodeText.setText("发送验证码");
            sendCodeText.setEnabled(true);
            phoneEdit.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            sendCodeText.setEnabled(false);
            // Integer division drops the fraction: 45999 ms left shows 45.
            sendCodeText.setText("还剩" + millisUntilFinished / 1000 + "S");
        }
    }
}
