/*
 * Collects a name and phone number, asks a report service for a verification code over HTTP, then
 * forwards name, phone and code to the report list screen. onClick drives both buttons. The code
 * button validates name and phone, locks those fields and calls getCode. The confirm button
 * validates all three fields and calls postQuery. The validators also copy the field text into
 * name, phone and code, so postQuery sends exactly what was checked. TimeCount keeps the code
 * button locked for 60 seconds after a successful request and unlocks the inputs when it ends.
 */
package com.tordania.ui.report.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryReportActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;

    private ClearEditText nameEdit, phoneEdit, codeEdit;

    private TextView getCodeTv;

    private Button okBtn;

    private String name, phone, code;

    private TimeCount timeCount;

    /**
     * Becomes true only after the service answers a code request with code 200, and nothing shown
     * resets it. Once a code has been sent, the confirm button no longer demands a new request,
     * even after the countdown ends.
     */
    private boolean isCode = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_query_report_v2;
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        nameEdit = (ClearEditText) findViewById(R.id.name_edit);
        phoneEdit = (ClearEditText) findViewById(R.id.phone_edit);
        codeEdit = (ClearEditText) findViewById(R.id.code_edit);
        getCodeTv = (TextView) findViewById(R.id.get_code_tv);
        okBtn = (Button) findViewById(R.id.ok_btn);
        // Counts down 60 000 ms in 1 000 ms steps; it is only started in the success branch of
        // getCode.
        timeCount = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        getCodeTv.setOnClickListener(this);
        okBtn.setOnClickListener(this);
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
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_tv: {
                if (!isName()) {
                    return;
                }
                if (!isPhone()) {
                    return;
                }
                // Inputs and the button are locked before the request goes out, so the name and
                // phone being sent cannot be edited or sent again while it is pending; every
                // failure path in getCode unlocks them.
                nameEdit.setEnabled(false);
                phoneEdit.setEnabled(false);
                getCodeTv.setEnabled(false);
                getCode();
            }
            break;
            case R.id.ok_btn: {
                if (!isName()) {
                    return;
                }
                if (!isPhone()) {
                    return;
                }
                if (!isCode()) {
                    return;
                }
                // Reaching here means isName, isPhone and isCode all passed in that order, each
                // refreshing its field from the input, so postQuery reads current values.
                postQuery();
            }
            break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String url = "https://api.report.example:9000/peisapi/v1/report/verifycode";
        // Name and phone are URI-encoded because the name may contain non-ASCII characters or
        // spaces.
        String params = "?apikey=YOUR_API_KEY&realname=" + Uri.encode(name) + "&mobile=" + Uri.encode(phone);
        OKHttpUtil.get(url + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                nameEdit.setEnabled(true);
                phoneEdit.setEnabled(true);
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
                timeCount.cancel();
                ToastUtil.showShort("请求失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    // Any other value, including a missing code that optInt turns into 0, is
                    // treated as no report for this phone.
                    if (code == 200) {
                        isCode = true;
                        nameEdit.setEnabled(false);
                        phoneEdit.setEnabled(false);
                        getCodeTv.setEnabled(false);
                        // The fields stay locked until TimeCount.onFinish runs.
                        timeCount.start();
                    } else {
                        nameEdit.setEnabled(true);
                        phoneEdit.setEnabled(true);
                        getCodeTv.setEnabled(true);
                        getCodeTv.setText("获取验证码");
                        timeCount.cancel();
                        ToastUtil.showShort("此手机号暂无对应报告，请稍后再试");
                    }
                } catch (JSONException e) {
                    nameEdit.setEnabled(true);
                    phoneEdit.setEnabled(true);
                    getCodeTv.setEnabled(true);
                    getCodeTv.setText("获取验证码");
                    timeCount.cancel();
                    ToastUtil.showShort("此手机号暂无对应报告，请稍后再试");
                    e.printStackTrace();
                }
            }
        });
    }

    private void postQuery() {
        // Only the values captured by the last validation pass are sent; the code is not checked
        // locally beyond being non-empty.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        bundle.putInt("type", 1);
        ActivitySkipUtil.skip(this, MedicalReportListActivity.class, bundle);
    }

    /**
     * 判断姓名是否为空
     */
    private boolean isName() {
        name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请填写真实姓名");
            return false;
        }
        return true;
    }

    /**
     * 判断电话是否为空
     */
    private boolean isPhone() {
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请填写预留的手机号");
            return false;
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtil.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 判断验证码是否为空
     */
    private boolean isCode() {
        // Checking the flag first means a typed code is ignored until a code request has
        // succeeded.
        if (!isCode) {
            ToastUtil.showShort("请先获取验证码");
            return false;
        } else {
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort("验证码不能为空");
                return false;
            }
        }
        return true;
    }

    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Shows whole seconds left by integer division, e.g. 59 400 ms remaining displays
            // 还剩59S.
            getCodeTv.setText("还剩" + (l / 1000) + "S");
        }

        @Override
        public void onFinish() {
            // Unlocks the same three views that onClick locked, but isCode stays true.
            nameEdit.setEnabled(true);
            getCodeTv.setEnabled(true);
            getCodeTv.setText("获取验证码");
            phoneEdit.setEnabled(true);
        }
    }

}
