/*
 * Collects a feedback text and a phone number, checks them when the confirm button is tapped, and
 * posts the feedback as JSON to a remote endpoint with the phone number in the query string.
 * initView must run before setListener, because the listeners use the views it looks up. A
 * progress overlay stays up while the request runs and ends in a success or failure message. The
 * screen closes itself half a second after a reply whose code field is 200, and the action bar's
 * left button closes it at once.
 */
package com.tordania.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.my.MyOpinionBean;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private EditText yijian, phonenum;
    private Button confirmButton;
    private ZProgressHUD progressHUD;

    @Override
    protected int setContentView() {
        return R.layout.activity_opinion;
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

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opinion = yijian.getText().toString();
                String phonenumber = phonenum.getText().toString();

                // Only a non-empty opinion together with a phone number that passes
                // StringUtil.isPhone is submitted; otherwise the later branches pick a toast, with
                // an empty field reported before a malformed number, so an empty opinion with any
                // phone text shows the empty-field message.
                if (!StringUtil.isEmpty(opinion) && StringUtil.isPhone(phonenumber)) {
                    final MyOpinionBean bean = new MyOpinionBean();
                    bean.setContent(opinion); //意见内容
                    bean.setClientType("0");
                    bean.setVersion(StringUtil.getVersionName(OpinionActivity.this));

                    // Kept in a field so the response callbacks, which run later, dismiss this
                    // same overlay.
                    progressHUD = ZProgressHUD.getInstance(OpinionActivity.this);
                    progressHUD.setMessage("提交中...");
                    progressHUD.show();
                    // The phone number goes into the query string as typed, not into the JSON body
                    // built from the bean.
                    String params = "?apikey=YOUR_API_KEY&mobile=" + phonenumber;
                    AsyncHttpUtil.post(OpinionActivity.this, "http://api.example:9000/sysapi/v1/feedback" + params, gson.toJson(bean), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            LogUtil.d(new String(bytes));
                            try {
                                // A reply that is valid JSON but lacks a code field, or carries
                                // any code other than 200, counts as failure; optInt yields 0 when
                                // code is absent.
                                if (new JSONObject(new String(bytes)).optInt("code") == 200) {
                                    progressHUD.dismissWithSuccess("提交成功");
                                    // finish is delayed 500 ms after the success message so it
                                    // shows briefly before the screen closes.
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

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            // Transport errors and non-2xx replies end here without reading the
                            // body.
                            progressHUD.dismissWithFailure("提交失败");
                        }
                    });
                } else if (StringUtil.isEmpty(opinion) || StringUtil.isEmpty(phonenumber)) {
                    ToastUtil.show("信息不能为空", Toast.LENGTH_SHORT);
                } else if (!StringUtil.isPhone(phonenumber)) {
                    ToastUtil.show("请输入正确的手机号码", Toast.LENGTH_SHORT);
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

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        this.finish();
    }

}
