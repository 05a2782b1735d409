/*
 * Collects a feedback message with a phone number and posts it to the server. When the user is
 * logged in, the stored username is put into the phone field in advance. A tap on submit sends the
 * request only if the message is not empty and the number passes StringUtil.isPhone. Otherwise it
 * shows either a wrong-number toast or an empty-fields toast. A reply with code 200 shows success
 * and closes the screen after a short delay, and any other outcome shows a failure message.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.my.MyOpinionBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OpinionActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private EditText yijian;
    private EditText phonenum;
    private Button confirmButton;

    private ZProgressHUD progressHUD;

    @Override
    protected int setContentView() {
        return R.layout.activity_opinion;
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        yijian = (EditText) findViewById(R.id.opinion_yijian);
        phonenum = (EditText) findViewById(R.id.opnion_phonenum);
        confirmButton = (Button) findViewById(R.id.opinion_confirm_btn);
    }

    @Override
    protected void initData() {
        // The stored username fills the phone field in advance only for a logged-in user; the user
        // can still edit it before sending.
        if (AppConfig.getInstance().getIsLogin()) {
            phonenum.setText(AppConfig.getInstance().getMyUsername());
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opinion = yijian.getText().toString();
                String phonenumber = phonenum.getText().toString();
                // The message is sent as typed, with no trimming, so a message made only of spaces
                // counts as not empty.
                if (!StringUtil.isEmpty(opinion) && StringUtil.isPhone(phonenumber)) {
                    MyOpinionBean bean = new MyOpinionBean();
                    bean.setContent(opinion);
                    // The bean carries the message, a client type of "0" and the app version name
                    // taken from StringUtil.
                    bean.setClientType("0");
                    bean.setVersion(StringUtil.getVersionName(OpinionActivity.this));
                    // The dialog is fetched with getInstance on each submit rather than created
                    // once in initView.
                    progressHUD = ZProgressHUD.getInstance(OpinionActivity.this);
                    progressHUD.setMessage("提交中...");
                    progressHUD.show();
                    // The phone number goes in the query string, not in the JSON body.
                    String params="?apikey=YOUR_API_KEY"+"&mobile="+phonenumber;
                    String httpurl="https://api.health-service.example:9000/sysapi/v1/feedback"+params;
                    OKHttpUtil.post(httpurl, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            progressHUD.dismissWithFailure("提交失败");
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                // optInt gives 0 when "code" is missing, so such a reply counts as
                                // a failure.
                                if (new JSONObject(response).optInt("code") == 200) {
                                    progressHUD.dismissWithSuccess("提交成功");
                                    // Closing is delayed by 500 ms, so the screen stays open for
                                    // that time after the success message.
                                    confirmButton.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 500);
                                } else {
                                    progressHUD.dismissWithFailure("提交失败");
                                }
                            } catch (JSONException e) {
                                progressHUD.dismissWithFailure("提交失败");
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (!StringUtil.isEmpty(opinion) && !StringUtil.isEmpty(phonenumber)) {
                    // Reached only when both fields hold text but the first test failed, so in
                    // this branch the number is the field that failed the check.
                    if (!StringUtil.isPhone(phonenumber)) {
                        ToastUtil.show("请输入正确的手机号码", 0);
                    }
                } else {
                    // Shown when the message is empty, or when the phone field is empty and did
                    // not pass the phone check.
                    ToastUtil.show("信息不能为空", 0);
                }
            }
        });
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
}
