/*
 * Screen for adding a family member, built in three stages: pick a relation, request a
 * verification code for a phone number, then post the request. initData loads the relative names
 * into stringList in server order and feeds them to a wheel picker inside a bottom popup; the
 * popup's OK button copies the chosen name into relationTv. The validators fill the relation,
 * phone and code fields, and postAddFamily reads them. A successful code request sets isCode and
 * starts a 60-second TimeCount, which locks the inputs until it finishes. A successful add posts
 * EventFamily on EventBus and closes the screen.
 */
package com.tordania.ui.family.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventFamily;
import com.tordania.ui.family.bean.RelationBean;
import com.tordania.ui.family.bean.RequestAddFamilyBean;
import com.tordania.util.AppConfig;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.wheel.WheelPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AddFamilyActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private ClearEditText phoneEdit, codeEdit;
    private LinearLayout relationLayout;
    private TextView relationTv, getCodeTv;
    private Button sendBtn;
    private PopupView popupView;
    private WheelPicker picker;
    /**
     * Relation names in the same order as bean.getRelatives(), so a position in this list is also
     * a position in that list.
     */
    private List<String> stringList;
    /**
     * Last parsed relatives response; it stays null until a load returns code 200.
     */
    private RelationBean bean;
    private TimeCount timeCount;
    /**
     * Set as a side effect by isRelationName, isPhone and isCode, so postAddFamily only sees
     * current values after those validators have run.
     */
    private String relation, phone, code;
    /**
     * Turns true only after a code request returns code 200; until then the isCode() check refuses
     * to pass.
     */
    private boolean isCode = false;
    private ZProgressHUD dialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_family_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        phoneEdit = (ClearEditText) findViewById(R.id.phone_edit);
        codeEdit = (ClearEditText) findViewById(R.id.code_edit);
        relationLayout = (LinearLayout) findViewById(R.id.relation_layout);
        relationTv = (TextView) findViewById(R.id.relation_tv);
        getCodeTv = (TextView) findViewById(R.id.get_code_tv);
        sendBtn = (Button) findViewById(R.id.send_btn);

        // getWheelOneView also assigns picker, which the relatives callback later fills with
        // names.
        popupView = new PopupView(this);
        popupView.setCustomLayout(getWheelOneView());
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setMask(true);

        stringList = new ArrayList<>();

        // 60000 ms in total with a 1000 ms tick drives the countdown label on the get-code button.
        timeCount = new TimeCount(60000, 1000);

        dialog = new ZProgressHUD(this);
    }

    private View getWheelOneView() {
        // Inflated with no parent, because the view is handed to the popup as its custom layout.
        View view = LayoutInflater.from(this).inflate(R.layout.v2_my_data_alter_one_wheel_view, null);
        picker = (WheelPicker) view.findViewById(R.id.pick);
        //点击取消，结束popo
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the relatives have not loaded, the list is empty and get() would throw, so OK
                // just closes the popup and leaves the relation text unchanged.
                if (!stringList.isEmpty()) {
                    relationTv.setText(stringList.get(picker.getCurrentItemPosition()));
                }
                popupView.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        loadRelationData();
    }

    private void loadRelationData() {
        // A failed request is ignored, which leaves stringList empty, so the picker shows nothing
        // and OK never sets a relation.
        OKHttpUtil.get("https://api.familycare.example:9000/userapi/v1/family/relatives?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only a body whose code is 200 is parsed; any other code leaves bean and the
                    // list untouched.
                    if (object.optInt("code") == 200) {
                        bean = JSON.parseObject(result, RelationBean.class);
                        if (bean != null && bean.getRelatives() != null) {
                            // Names are appended in server order; postAddFamily depends on that
                            // order to turn the chosen name back into an id.
                            for (int i = 0; i < bean.getRelatives().size(); i++) {
                                stringList.add(bean.getRelatives().get(i).getName());
                            }
                            picker.setData(stringList);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, with the same effect as an empty list.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        relationLayout.setOnClickListener(this);
        getCodeTv.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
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

    //判断关系
    private boolean isRelationName() {
        boolean isRelationName = false;
        // Stores the displayed text in the relation field; an empty text means nothing has been
        // chosen from the picker yet.
        relation = relationTv.getText().toString();
        if (TextUtils.isEmpty(relation)) {
            ToastUtil.showShort("请选择您的家人与您的关系");
        } else {
            isRelationName = true;
        }
        return isRelationName;
    }

    //判断手机号
    private boolean isPhone() {
        boolean isPhone = false;
        // Caches the entered number in phone for getCode and postAddFamily; the format check is
        // delegated to StringUtil.isPhone.
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请填写预留的手机号");
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtil.showShort("请输入正确的手机号");
        } else {
            isPhone = true;
        }
        return isPhone;
    }

    //判断验证码
    private boolean isCode() {
        boolean isCode = false;
        // The field this.isCode, not the local of the same name, records whether a code request
        // has succeeded.
        if (!this.isCode) {
            ToastUtil.showShort("请先获取验证码");
        } else {
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort("验证码不能为空");
            } else {
                isCode = true;
            }
        }
        return isCode;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relation_layout:
                // Closes the soft keyboard before the popup appears at the bottom of the base
                // layout.
                KeyBoardUtils.closeKeybord(phoneEdit, this);
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.get_code_tv:
                // The && stops at the first failure, so with an empty phone and no relation, only
                // the phone toast is shown.
                if (isPhone() && isRelationName()) {
                    // Locks the phone, relation and button while the request is in flight, so the
                    // number cannot change after the code is sent; getCode's failure paths unlock
                    // them again.
                    relationLayout.setEnabled(false);
                    getCodeTv.setEnabled(false);
                    phoneEdit.setEnabled(false);
                    getCode();
                }
                break;
            case R.id.send_btn:
                // Checks run in order (phone, relation, code), and each failing check shows its
                // own toast and blocks the send.
                if (isPhone() && isRelationName() && isCode()) {
                    postAddFamily();
                }
                break;
        }
    }

    /**
     * Countdown tied to the get-code button: each tick relabels it, and the finish restores the
     * three inputs that a successful request left disabled.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds: 59400 ms left gives 59400 / 1000 = 59, shown as
            // "还剩59S".
            getCodeTv.setText("还剩" + (millisUntilFinished / 1000) + "S");
        }

        @Override
        public void onFinish() {
            getCodeTv.setEnabled(true);
            getCodeTv.setText("获取验证码");
            phoneEdit.setEnabled(true);
            relationLayout.setEnabled(true);
        }
    }

    private void getCode() {
        // The validated phone from isPhone() is inserted into the request path with String.format.
        OKHttpUtil.get(String.format("https://api.familycare.example:9000/userapi/v2.0.1/members/verifycode/%s", phone)
                , new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Network failure puts the button text back and unlocks the inputs so the user can
                // edit and retry.
                relationLayout.setEnabled(true);
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
                phoneEdit.setEnabled(true);
                timeCount.cancel();
                ToastUtil.showShort("获取验证码失败");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 200) {
                        // Only this branch marks a code as sent and starts the countdown; the
                        // inputs stay locked until TimeCount.onFinish.
                        isCode = true;
                        relationLayout.setEnabled(false);
                        getCodeTv.setEnabled(false);
                        phoneEdit.setEnabled(false);
                        timeCount.start();
                    } else {
                        relationLayout.setEnabled(true);
                        getCodeTv.setEnabled(true);
                        getCodeTv.setText("获取验证码");
                        phoneEdit.setEnabled(true);
                        timeCount.cancel();
                        ToastUtil.showShort("获取验证码失败");
                    }
                } catch (JSONException e) {
                    // An unparseable body is handled like a failure as well, and the exception is
                    // also logged.
                    relationLayout.setEnabled(true);
                    getCodeTv.setEnabled(true);
                    getCodeTv.setText("获取验证码");
                    phoneEdit.setEnabled(true);
                    timeCount.cancel();
                    ToastUtil.showShort("获取验证码失败");
                    e.printStackTrace();
                }
            }
        });
    }

    private void postAddFamily() {
        // When offline, only a toast is shown, with no dialog and no request.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("加载中...");
            dialog.show();
            RequestAddFamilyBean beans = new RequestAddFamilyBean();
            // Reads the uid from the stored user data in AppConfig, so a logged-in user is
            // expected here.
            beans.setUid(AppConfig.getInstance().getUserData().getUid());
            beans.setMobile(phone);
            // The shown relation's index in stringList indexes getRelatives() directly, because
            // stringList was built in the same order.
            beans.setRoleId(bean.getRelatives().get(stringList.indexOf(relation)).getId());
            // The code was read by isCode() in the same click that led here.
            beans.setVerifycode(code);
            // The body is serialized with the gson instance inherited from BaseActivity.
            OKHttpUtil.post("https://api.familycare.example:9000/userapi/v2.0.1/familys", gson.toJson(beans)
                    , new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("发送失败");
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // On success the dialog closes, EventFamily is posted to EventBus
                        // subscribers, and the screen finishes.
                        if (object.optInt("code") == 200) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new EventFamily());
                            finish();
                        } else {
                            // On failure the screen stays open with its entered values, so send
                            // can be pressed again.
                            dialog.dismissWithFailure("发送失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("发送失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
