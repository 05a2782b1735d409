/*
 * Links a family member's report account to a phone number, then stores the returned token and
 * opens the report. Tapping get-code checks the phone, locks the phone field and button, starts a
 * 60-second countdown and sends a GET request for a code. If that request fails, the lock is
 * undone. Tapping next checks the phone and code again and posts a bind request; on success,
 * loadFamily writes the token into the member's database row and either opens ReportInfoActivity
 * or just closes. The phone and code fields are filled by isPhone() and isCode(), which must run
 * before the requests read them.
 */
package com.tordania.activity.home.health;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.event.EventAddToken;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.home.health.RequestBindReportBean;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.dao.DBUtil;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class FetchReportCodeActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button getCodeBtn;
    private Button nextBtn;
    /**
     * Countdown built in initView, started when a code is requested, and cancelled on request
     * failure and in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Member passed in the "bean" extra; its name is sent as the real name, and its id picks the
     * database row to update after binding.
     */
    private FamilyListBean.FamiliesBean familiesBean;
    private RequestBindReportBean requestBindReportBean;
    private String code;// 获取的验证码
    private String phone;
    /**
     * Set once a code request has started and never cleared, so after the countdown ends the user
     * can still bind without asking again.
     */
    private boolean isCode = false;
    /**
     * id, dao and share are only carried from the intent to the report screen; a non-empty share
     * skips opening that screen.
     */
    private String id, dao, idCard,share;
    private int reportType,index;
    @Override
    protected int setContentView() {
        return R.layout.activity_fetch_report_code;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        getCodeBtn = (Button) findViewById(R.id.get_code_btn);
        nextBtn = (Button) findViewById(R.id.next_btn);
        // 60000 ms in total with a tick each 1000 ms, so the button label counts down roughly once
        // a second.
        timeCount = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void initData() {
        familiesBean = (FamilyListBean.FamiliesBean) getIntent().getSerializableExtra("bean");
        if (familiesBean == null) {
            // Without a bean the other extras are not read and idCard stays null, which isCode()
            // later reports as an empty real name.
            baseFrameLayout.setState(1);
        } else {
            dao = getIntent().getStringExtra("daoType");
            id = getIntent().getStringExtra("id");
            // Defaults are -1 for index and 0 for type when the extras are absent.
            index = getIntent().getIntExtra("index",-1);
            reportType = getIntent().getIntExtra("type",0);
            share = getIntent().getStringExtra("share");
            // idCard holds the member's name, not an ID number; it is sent as the realname
            // parameter in both requests.
            idCard = familiesBean.getName();
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        nextBtn.setOnClickListener(this);
        getCodeBtn.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {
        requestBindReportBean = new RequestBindReportBean();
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
            case R.id.get_code_btn://获取验证码
                // isPhone() also stores the field text into phone, which getCode() reads, so the
                // check must come first.
                if (isPhone()) {
                    // The phone field stays locked during the countdown, so the number that
                    // received the code is the one sent at binding.
                    phoneEdit.setEnabled(false);
                    getCodeBtn.setEnabled(false);
                    isCode = true;
                    // The timer starts before the request; the failure callback cancels it and
                    // restores the button itself.
                    timeCount.start();
                    getCode();
                }
                break;
            case R.id.next_btn:
                // Because of short-circuiting, isCode() runs, and reads the code field, only after
                // the phone passes.
                if (isPhone() && isCode()) {
                    bindAuth();
                }
                break;
        }
    }

    /**
     * 获取外检验证码
     */
    private void getCode() {
        // The real name is URI-encoded, while mobile, uid and token are appended unencoded; uid
        // and token come from the stored user data.
        String url = "https://report.example:9000/peisapi/v1/report/verifycode" + "?apikey=YOUR_API_KEY" +
                "&realname=" + Uri.encode(idCard) + "&mobile=" + phone + "&uid=" + AppConfig.getInstance().getUserData().getUid() +
                "&token=" + AppConfig.getInstance().getUserData().getToken();
        AsyncHttpUtil.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // A successful response is only logged; the countdown keeps running and the user
                // waits for the code.
                LogUtil.d(new String(bytes));
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // cancel() does not trigger onFinish, so the label and both views are reset here
                // by hand.
                timeCount.cancel();
                getCodeBtn.setText("获取验证码");
                getCodeBtn.setEnabled(true);
                phoneEdit.setEnabled(true);
            }
        });
    }

    /**
     * 账号绑定(更新家庭成员的token与手机号)
     */
    private void bindAuth() {
        String uid = AppConfig.getInstance().getUserData().getUid();
        String token = AppConfig.getInstance().getUserData().getToken();
        // uid and token go in the query string, while the name, mobile, code, role id and member
        // id go in the JSON body built below.
        String url = "https://report.example:9000/peisapi/v1/report/token" + "?apikey=YOUR_API_KEY" + "&uid=" + uid + "&token=" + token;
        requestBindReportBean.setRealname(idCard);
        requestBindReportBean.setMobile(phone);
        requestBindReportBean.setVerifyCode(code);
        requestBindReportBean.setRoleId(familiesBean.getRoleId());
        requestBindReportBean.setMemberId(familiesBean.getId());
        AsyncHttpUtil.post(this, url, gson.toJson(requestBindReportBean), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    // Only a JSON "code" of 200 counts as success; optInt gives 0 when the key is
                    // missing, which leads to the check-code toast. A body that is not JSON raises
                    // JSONException and shows the retry toast.
                    if (new JSONObject(new String(bytes)).optInt("code") == 200) {
                        // The tmpAuthCode value becomes the member's token; this local shadows the
                        // user token of the enclosing method.
                        final String token = new JSONObject(new String(bytes)).optString("tmpAuthCode");
                        loadFamily(token);
                    } else {
                        ToastUtil.showShort("绑定失败,请检查验证码");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("绑定失败,请稍后重试");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtil.showShort("绑定失败,请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 加载家庭成员数据库
     */
    private void loadFamily(final String token) {
        // AsyncDataTask reads the "dao_family" table and returns its rows; the loop finds the row
        // whose id equals the bound member's id.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<FamilyListBean.FamiliesBean>() {
            @Override
            public void onCallBack(List<FamilyListBean.FamiliesBean> list) {
                for (int i = 0; i < list.size(); i++) {
                    if (familiesBean.getId().equals(list.get(i).getId())) {
                        list.get(i).setToken(token);
                        list.get(i).setAuthPhone(phone);
                        // The row is updated by its local _id key, after its token and auth phone
                        // are set.
                        DBUtil.getInstance(FetchReportCodeActivity.this).update(list.get(i),
                                list.get(i).get_id() + "", "dao_family");
                        // Subscribers elsewhere receive the new token and phone, plus an empty
                        // SurveyBean.
                        EventBus.getDefault().post(new EventAddToken(token, phone));
                        EventBus.getDefault().post(new SurveyBean());
                        
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);//点击 item报告对应的id
                        bundle.putString("token", token);
                        // The updated database row, now holding the token, is passed on rather
                        // than the bean that came in.
                        bundle.putSerializable("bean",list.get(i));
                        bundle.putString("daoType",dao);
                        bundle.putInt("index",index);
                        bundle.putInt("type",reportType);

                        // With share null or empty the report screen opens; otherwise the activity
                        // just closes and returns to its caller.
                        if (TextUtils.isEmpty(share)) {
                            ActivitySkipUtil.skip(FetchReportCodeActivity.this, ReportInfoActivity.class, bundle);
                        }
                        finish();
                        // The loop stops at the first match; if no row matches, the screen stays
                        // open with no message.
                        break;
                    }
                }
            }
        }, FetchReportCodeActivity.this).execute("dao_family");
    }

    /**
     * 是否输入手机号码
     */
    private boolean isPhone() {
        boolean valid = false;
        // phone is assigned even when it then fails the checks.
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("手机号不能为空");
        } else {
            //需要检测手机号码的正确性
            if (!StringUtil.isPhone(phone)) {
                ToastUtil.showShort("请输入正确的手机号");
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 是否输入验证码与真实姓名
     */
    private boolean isCode() {
        boolean valid = false;
        // The flag, not the field text, decides whether a code was requested.
        if (!isCode) {
            ToastUtil.showShort("请先获取验证码");
        } else {
            // Stores the typed code, which bindAuth() puts in the request body.
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort("验证码不能为空");
            } else if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showShort("真实姓名不能为空");
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 验证码/现实倒计时
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCodeBtn.setEnabled(true);
            getCodeBtn.setText("获取验证码");
            phoneEdit.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, e.g. 42500 ms remaining shows as 42S.
            getCodeBtn.setText("还剩" + millisUntilFinished / 1000 + "S");
        }
    }
}
