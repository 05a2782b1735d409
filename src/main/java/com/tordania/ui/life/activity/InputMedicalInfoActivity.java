/*
 * Shows a person's name, sex, age and phone for an exam code received in the launching intent,
 * then passes the same identifiers on to the survey screen. initData reads the "comNo" and "code"
 * extras into fields, and loadData uses them to fetch the record. Its callback sets the frame
 * state and, when a person is present, calls setData to fill the four text views. The confirm
 * button reuses the stored fields, so it forwards whatever the intent carried even when the lookup
 * found nobody or failed.
 */
package com.tordania.ui.life.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.home.survey.UserOfCodeBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class InputMedicalInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;

    private TextView nameTv, ageTv, sexTv, phoneTv;
    private Button okBtn;
    /**
     * Both are set from the intent in initData and read again by loadData and by the confirm
     * button; a missing extra is null and String.format turns it into the text "null" in the
     * request URL.
     */
    private String medicalId, code;

    @Override
    protected int setContentView() {
        return R.layout.activity_input_medical_info_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        nameTv = (TextView) findViewById(R.id.name_tv);
        ageTv = (TextView) findViewById(R.id.age_tv);
        sexTv = (TextView) findViewById(R.id.sex_tv);
        phoneTv = (TextView) findViewById(R.id.phone_tv);

        okBtn = (Button) findViewById(R.id.ok_btn);
    }

    @Override
    protected void initData() {
        medicalId = getIntent().getStringExtra("comNo");
        code = getIntent().getStringExtra("code");

        loadData();
    }

    private void loadData() {
        // The company id fills the path segment below and the exam code goes into the
        // physicalExamNo query parameter.
        String params = "?apikey=YOUR_API_KEY&physicalExamNo=" + code;
        String url = String.format("https://api.health-service.example:9000/peisapi/v1/companys/%s/users", medicalId) + params;

        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject obj = new JSONObject(t);
                    // This local int shadows the code field, so inside the callback code means the
                    // response status, not the exam code.
                    int code = obj.optInt("code");
                    // Only status 200 parses the body. A 200 without a person and a 204 both give
                    // state 2, and 204 also shows a toast. Any other status, a network failure or
                    // unparsable JSON gives state 1.
                    if (code == 200) {
                        UserOfCodeBean userOfCodeBean = JSON.parseObject(t, UserOfCodeBean.class);
                        if (userOfCodeBean == null || userOfCodeBean.getPerson() == null) {
                            baseFrameLayout.setState(2);
                        } else {
                            // The state is switched before the views are filled, and setData
                            // relies on getPerson() being non-null, which the check above
                            // guarantees.
                            baseFrameLayout.setState(3);
                            setData(userOfCodeBean);
                        }
                    } else if (code == 204) {
                        baseFrameLayout.setState(2);
                        ToastUtil.showShort("没有找到对应体检者信息");
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData(UserOfCodeBean userOfCodeBean) {
        String name = userOfCodeBean.getPerson().getName();

        String sex = userOfCodeBean.getPerson().getSex();
        String sexStr;
        // Any non-empty value other than "0" maps to the first label and everything else to the
        // second, so "1" or "2" gives the first, while null, "" or "0" gives the second.
        if (!TextUtils.isEmpty(sex) && !"0".equals(sex)) {
            sexStr = "女";
        } else {
            sexStr = "男";
        }

        int age = userOfCodeBean.getPerson().getAge();
        String phone = userOfCodeBean.getPerson().getMobile();

        nameTv.setText(TextUtils.isEmpty(name) ? "姓名:未知" : "姓名:" + name);
        sexTv.setText("性别:" + sexStr);
        phoneTv.setText(TextUtils.isEmpty(phone) ? "预留手机号:未知" : "预留手机号:" + phone);
        // An age of 0 is shown as unknown, so a record without an age and one with age 0 look the
        // same.
        ageTv.setText(age == 0 ? "年龄:未知" : "年龄:" + age);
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
    protected void setListener() {
        actionbar.setListener(this);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A caller that started this screen for a result receives result code 200. The
                // bundle carries type 5, the company id under "num" and the exam code under
                // "code".
                InputMedicalInfoActivity.this.setResult(200);

                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putString("num", medicalId);
                bundle.putString("code", code);
                ActivitySkipUtil.skip(InputMedicalInfoActivity.this, AssessSurveyActivity.class, bundle);

                // Finishing after the launch takes this screen off the back stack, so going back
                // from the survey does not return here.
                InputMedicalInfoActivity.this.finish();
            }
        });
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        this.finish();
    }
}
