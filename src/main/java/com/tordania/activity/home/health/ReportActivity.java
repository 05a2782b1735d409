/*
 * Runs the screen where a user picks a family member and unlocks that member's checkup or
 * health-assessment reports, then opens ReportListActivity. initData picks a title and a local
 * store key from the intent, loads family members into a slide-up picker, and preselects the
 * member whose id came in. Choosing a member checks local reports or a saved token: if one is
 * found, the OK button opens the list right away. Otherwise the user enters a name and phone,
 * requests an SMS code (with a 60-second countdown), and submits it. A successful bind saves the
 * returned token on the member row, broadcasts EventFamily and moves on.
 */
package com.tordania.activity.home.health;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.health.ReportAdapter;
import com.tordania.bean.event.EventFamily;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.bean.home.health.RequestBindReportBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 类说明：体检报告
 */
public class ReportActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private LinearLayout inputInfoLayout;
    private TextView relaText;
    private LinearLayout relaLayout;
    private RequestBindReportBean requestBindReportBean;
    private TimeCount timeCount;
    private EditText idCardEdit, codeEdit, phoneEdit;
    private Button getCodeBtn, okBtn;
    private TextView hintText;
    private LinearLayout getCodeLayout;
    /**
     * The format slot gets the last four digits of the phone number entered, filled in when a code
     * is requested.
     */
    private String hint = "系统将会给体检中心预留的尾号为%s的手机发送验证码，请注意查收";
    /**
     * Set only after a code request passes validation; isCode() refuses to submit until it is
     * true, so the OK button cannot bind before a code was asked for.
     */
    private boolean isCode = false;
    /**
     * Id of the selected family member; seeded from the intent, replaced on each picker choice,
     * and used to find the member again in loadFamily.
     */
    private String id = "";
    private ListView listView;
    private RelativeLayout popLayout;
    private List<FamilyListBean.FamiliesBean> list;
    private ReportAdapter reportAdapter;
    private View shadeView;
    /**
     * Taken from the "refresh" extra; when true, loadReport always falls to the verification
     * branch, ignoring cached reports or tokens.
     */
    private boolean isRefresh = false;
    private String idCard, phone, code, roleId;
    /**
     * True when the selected member can open reports without verification; it switches the OK
     * button between going to the list directly and calling bindAuth.
     */
    private boolean isOk = false;
    private FamilyListBean.FamiliesBean familiesBean;
    /**
     * Raw "type" extra after mapping: 0 becomes -2, and -1 marks health assessment; it is
     * forwarded unchanged to ReportListActivity.
     */
    private int reportType;
    private String daoType;

    @Override
    protected int setContentView() {
        return R.layout.activity_health;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        inputInfoLayout = (LinearLayout) findViewById(R.id.input_info_layout);
        relaLayout = (LinearLayout) findViewById(R.id.rela_layout);
        relaText = (TextView) findViewById(R.id.rela_text);
        hintText = (TextView) findViewById(R.id.hint_phone);
        idCardEdit = (EditText) findViewById(R.id.id_card_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        getCodeBtn = (Button) findViewById(R.id.get_code_btn);
        okBtn = (Button) findViewById(R.id.ok_btn);
        getCodeLayout = (LinearLayout) findViewById(R.id.get_code_layout);
        listView = (ListView) findViewById(R.id.pop_listview);
        popLayout = (RelativeLayout) findViewById(R.id.pop_rela_layout);
        shadeView = findViewById(R.id.shade_view);
        // 60 s in total, ticking each second, which drives the "get code" button label.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void initData() {
        reportType = getIntent().getIntExtra("type", 0);
        isRefresh = getIntent().getBooleanExtra("refresh", false);
        // A missing "type" extra reads as 0 and is mapped to -2, so it takes the checkup-report
        // branch and the "dao_report_1" store below.
        if (reportType == 0) {
            reportType = -2;
        }
        if (reportType == -1) {
            actionbar.setTitleTxt("健康评估");
            daoType = "dao_report";
        } else {
            actionbar.setTitleTxt("体检报告");
            daoType = "dao_report_1";
        }
        id = getIntent().getStringExtra("id");
        // The adapter must exist before loadRelaData's callback adds rows and refreshes it.
        initPopListData();
        loadRelaData();
    }

    private void initPopListData() {
        list = new ArrayList<>();
        reportAdapter = new ReportAdapter(this, list);
        listView.setAdapter(reportAdapter);
    }

    private void loadRelaData() {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<FamilyListBean.FamiliesBean>() {
            @Override
            public void onCallBack(List<FamilyListBean.FamiliesBean> objects) {
                // With no stored members the list stays empty and nothing is preselected.
                if (objects != null && !objects.isEmpty()) {
                    list.addAll(objects);
                    reportAdapter.notifyDataSetChanged();
                    setRealData();
                }
            }
        }, this).execute("dao_family");
    }

    private void loadReport(String id, int position, String daoType) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                // Unlocks when not refreshing and either this member has locally stored reports or
                // (next branch) already holds a token; otherwise the code-entry row is shown and
                // OK is greyed and unclickable.
                if (!isRefresh && objects != null && !objects.isEmpty()) {
                    isOk = true;
                    okBtn.setClickable(true);
                    okBtn.setBackgroundResource(R.drawable.default_btn_bg);
                    // Kept so the OK click can pass the chosen member to ReportListActivity.
                    familiesBean = list.get(position);
                    getCodeLayout.setVisibility(View.GONE);
                } else if (!isRefresh && !TextUtils.isEmpty(list.get(position).getToken())) {
                    isOk = true;
                    okBtn.setClickable(true);
                    okBtn.setBackgroundResource(R.drawable.default_btn_bg);
                    familiesBean = list.get(position);
                    getCodeLayout.setVisibility(View.GONE);
                } else {
                    getCodeLayout.setVisibility(View.VISIBLE);
                    isOk = false;
                    okBtn.setClickable(false);
                    okBtn.setBackgroundResource(R.color.gray);
                }
            }
        }, this).execute(daoType, id);
    }

    private void setRealData() {
        // Only the first member whose id equals the incoming id is applied; with a null or empty
        // id, or no match, the form stays blank.
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).getId())) {
                    relaText.setText(list.get(i).getRoleName());
                    // The name field is filled from the member's name; isIdCard later reads it
                    // back into idCard, which is sent as the realname.
                    idCardEdit.setText(TextUtils.isEmpty(list.get(i).getName()) ? "" : list.get(i).getName());
                    phoneEdit.setText(TextUtils.isEmpty(list.get(i).getMobile()) ? "" : list.get(i).getMobile());
                    roleId = list.get(i).getRoleId();
                    loadReport(id, i, daoType);
                    return;
                }
            }
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        relaLayout.setOnClickListener(this);
        getCodeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        // Must follow setOnClickListener, because setting a click listener makes a view clickable
        // again in Android.
        okBtn.setClickable(false);
        listView.setOnItemClickListener(this);
        shadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBoards();
            }
        });
    }

    @Override
    protected void initRequestParams() {
        requestBindReportBean = new RequestBindReportBean();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only gets touches that no view consumed, so a tap on empty space closes an
        // open picker.
        if (popLayout.getVisibility() == View.VISIBLE) {
            closeKeyBoards();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch views after the activity is destroyed.
        timeCount.cancel();
        super.onDestroy();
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        relaText.setText(list.get(position).getRoleName());
        idCardEdit.setText(TextUtils.isEmpty(list.get(position).getName()) ? "" : list.get(position).getName());
        phoneEdit.setText(TextUtils.isEmpty(list.get(position).getMobile()) ? "" : list.get(position).getMobile());
        // Switching members resets which id is bound and re-runs the unlock check for this row.
        id = list.get(position).getId();
        roleId = list.get(position).getRoleId();
        loadReport(id, position, daoType);
        closeKeyBoards();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                // Short-circuits: an invalid phone shows only the phone toast, and the name is not
                // read. Both checks also store phone and idCard in fields that getCode uses.
                if (isPhone() && isIdCard()) {
                    phoneEdit.setEnabled(false);
                    // Shows the last four characters, e.g. "13800001234" gives substring(7, 11) =
                    // "1234".
                    hintText.setText(String.format(hint, phone.substring(phone.length() - 4, phone.length())));
                    hintText.setVisibility(View.VISIBLE);
                    isCode = true;
                    timeCount.start();
                    getCodeBtn.setEnabled(false);
                    // OK becomes clickable but isOk stays false, so pressing it runs the
                    // validate-and-bind path.
                    okBtn.setClickable(true);
                    okBtn.setBackgroundResource(R.drawable.default_btn_bg);
                    getCode();
                }
                break;
            case R.id.rela_layout:
                // Opens the picker only when it is hidden; closing is done by the shade, a touch,
                // or choosing a row.
                if (popLayout.getVisibility() == View.GONE) {
                    openKeyBoards();
                }
                break;
            case R.id.ok_btn:
                if (isOk) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", reportType);
                    bundle.putSerializable("bean", familiesBean);
                    ActivitySkipUtil.skip(this, ReportListActivity.class, bundle);
                    finish();
                } else {
                    // Each check shows its own toast; the first that fails stops the rest, and
                    // together they load phone, idCard and code for bindAuth.
                    if (isPhone() && isIdCard() && isCode()) {
                        bindAuth();
                    }
                }
                break;
        }
    }

    private void openKeyBoards() {
        shadeView.setVisibility(View.VISIBLE);
        // Y goes from 1.0 to 0.0 of the view's own height, so the picker slides up from one full
        // height below into place over 200 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    private void closeKeyBoards() {
        shadeView.setVisibility(View.GONE);
        // The reverse slide, from its place down by its full height, while the shade is removed so
        // taps reach the form again.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
    }

    /**
     * 倒计时
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59400 ms left shows "59S".
            getCodeBtn.setText("还剩" + millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Restores the state from before the code request: hint hidden, button and phone field
            // enabled again.
            hintText.setVisibility(View.INVISIBLE);
            getCodeBtn.setEnabled(true);
            getCodeBtn.setText("获取验证码");
            phoneEdit.setEnabled(true);
        }
    }

    private void getCode() {
        String token = AppConfig.getInstance().getUserData().getToken();
        String uid = AppConfig.getInstance().getUserData().getUid();
        // Name and phone are URI-encoded; uid and token from the logged-in user are appended as
        // they are.
        String params = "?apikey=YOUR_API_KEY&realname=" + Uri.encode(idCard) + "&uid=" + uid + "&mobile=" + Uri.encode(phone) + "&token=" + token;
        AsyncHttpUtil.get("https://api.example:9000/peisapi/v1/report/verifycode" + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    int code = new JSONObject(new String(responseBody)).optInt("code");
                    // Only 409, 500 and 403 stop the countdown early; any other code, including
                    // success, leaves it running to onFinish. cancel() does not call onFinish, so
                    // each branch resets the button and phone field itself.
                    if (code == 409) {
                        ToastUtil.showShort("手机号或者身份证号不存在");
                        timeCount.cancel();
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    } else if (code == 500) {
                        ToastUtil.showShort("获取短信失败");
                        timeCount.cancel();
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    } else if (code == 403) {
                        ToastUtil.showShort("短信获取过于频繁");
                        timeCount.cancel();
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setEnabled(true);
                        phoneEdit.setEnabled(true);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged, and the countdown keeps running.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable
                    error) {
                ToastUtil.showShort("获取短信失败");
                timeCount.cancel();
                getCodeBtn.setText("获取验证码");
                getCodeBtn.setEnabled(true);
                phoneEdit.setEnabled(true);
            }
        });
    }

    private void bindAuth() {
        // idCard holds the real name from the first field, and code is the SMS code read by
        // isCode().
        requestBindReportBean.setRealname(idCard);
        requestBindReportBean.setMobile(phone);
        requestBindReportBean.setVerifyCode(code);
        requestBindReportBean.setRoleId(roleId);
        // The selected member id is sent as memberId so the server ties the authorization to that
        // member.
        requestBindReportBean.setMemberId(id);
        String uid = AppConfig.getInstance().getUserData().getUid();
        String token = AppConfig.getInstance().getUserData().getToken();
        String params = "?apikey=YOUR_API_KEY&uid=" + uid + "&token=" + token;
        LogUtil.d("params:" + gson.toJson(requestBindReportBean));
        AsyncHttpUtil.post(this, "https://api.example:9000/peisapi/v1/report/token" + params, gson.toJson(requestBindReportBean), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    int code = new JSONObject(new String(responseBody)).optInt("code");
                    if (code == 200) {
                        // The tmpAuthCode from the response becomes the member's stored token,
                        // which later lets loadReport skip verification.
                        String token = new JSONObject(new String(responseBody)).optString("tmpAuthCode");
                        loadFamily(token);
                    } else {
                        ToastUtil.showShort("绑定失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("绑定失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtil.showShort("绑定失败");
            }
        });
    }

    private void loadFamily(final String token) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<FamilyListBean.FamiliesBean>() {
            @Override
            public void onCallBack(List<FamilyListBean.FamiliesBean> objects) {
                // Re-reads members from the local store so the row updated here is the stored one;
                // if no id matches, nothing is saved and the screen stays open.
                for (int i = 0; i < objects.size(); i++) {
                    if (id != null && id.equals(objects.get(i).getId())) {
                        // Result code 200 tells the launching screen that a member was bound.
                        setResult(200);
                        objects.get(i).setToken(token);
                        objects.get(i).setAuthPhone(phone);
                        objects.get(i).setName(idCard);
                        // The row is written back keyed by its local _id, keeping the token,
                        // authorized phone and name for later visits.
                        DBUtil.getInstance(ReportActivity.this).update(objects.get(i), objects.get(i).get_id() + "", "dao_family");
                        //数据刷新
                        EventBus.getDefault().post(new EventFamily());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", objects.get(i));
                        bundle.putInt("type", reportType);
                        bundle.putString("name", idCard);
                        // refresh=true and the bound name are passed on, unlike the direct OK
                        // path, which sends only type and bean.
                        bundle.putBoolean("refresh", true);
                        ActivitySkipUtil.skip(ReportActivity.this, ReportListActivity.class, bundle);
                        finish();
                        break;
                    }
                }
            }
        }, ReportActivity.this).execute("dao_family");
    }

    private boolean isPhone() {
        boolean isValid = false;
        // Stored in a field as a side effect; getCode, bindAuth and loadFamily all read phone from
        // here.
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("手机号不能为空");
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtil.showShort("请输入正确的手机号");
        } else {
            isValid = true;
        }
        return isValid;
    }

    private boolean isCode() {
        boolean isValid = false;
        // Fails until a code has been requested on this screen, even if the code field already has
        // text.
        if (!isCode) {
            ToastUtil.showShort("请先获取验证码");
        } else {
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort("验证码不能为空");
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    private boolean isIdCard() {
        boolean isValid = false;
        // Despite the field name, this reads the real-name field, and the empty check is the only
        // validation it gets.
        idCard = idCardEdit.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShort("真实姓名不能为空");
        } else {
            isValid = true;
        }
        return isValid;
    }
}
