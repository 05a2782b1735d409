/*
 * Shows the person registered under an exam code within a company and lets the user go on to the
 * survey. initData reads the "code" and "comNo" extras and loadData builds a GET URL from them.
 * The async callback parses the JSON reply and sets the inherited baseFrameLayout state. On
 * success, setData fills the four text views. onNext passes the same two values and type 1 to
 * SurveyActivity, sets result 200 for the caller and closes this screen.
 */
package com.tordania.activity.home.survey;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.home.survey.UserOfCodeBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthCenterScanInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener
{
    private Actionbar        actionbar;
    private TextView nameText,ageText,sexText,phoneText;
    /**
     * Filled once in initData from the launching intent; onNext forwards both unchanged.
     */
    private String code, comNo;
    @Override
    protected int setContentView()
    {
        return R.layout.activity_health_center_scan_info;
    }

    @Override
    protected void initView()
    {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        nameText = (TextView) findViewById(R.id.name_text);
        ageText = (TextView) findViewById(R.id.age_text);
        sexText = (TextView) findViewById(R.id.sex_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
    }

    @Override
    protected void initData()
    {
        code = getIntent().getStringExtra("code");
        comNo = getIntent().getStringExtra("comNo");
        // If either extra is missing, the failure state is shown and no request is sent.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(comNo)) { baseFrameLayout.setState(1); return;}
        loadData();
    }

    // Page states: 1 = failure, 2 = no data, 3 = success
    private void loadData()
    {
        // Uri.encode escapes the code, so characters such as & or spaces cannot split the query
        // string.
        String params = "?apikey=YOUR_API_KEY&physicalExamNo=" + Uri.encode(code);
        // comNo is escaped into a path segment; Uri.encode also escapes "/", so "A/B" becomes
        // "A%2FB" and stays one segment.
        String url = String.format("https://api.example:9000/peisapi/v1/companys/%s/users", Uri.encode(comNo)) + params;
        AsyncHttpUtil.get(url, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                LogUtil.d(new String(responseBody));
                try
                {
                    // The body is parsed twice: first with org.json just to read the status field,
                    // then with fastjson into the bean, and the second parse happens only for
                    // status 200. The local "code" shadows the field, so the field is left
                    // untouched.
                    JSONObject object = new JSONObject(new String(responseBody));
                    // optInt returns 0 when the field is absent, which falls through to the
                    // failure branch.
                    int code = object.optInt("code");
                    if (code == 200)
                    {
                        UserOfCodeBean data = JSON.parseObject(new String(responseBody), UserOfCodeBean.class);
                        // A 200 reply with no person object counts as "no data", not as a failure.
                        if (data == null || data.getPerson() == null) { baseFrameLayout.setState(2);}
                        else
                        {
                            baseFrameLayout.setState(3);
                            setData(data);
                        }
                    }
                    else if (code == 204)
                    {
                        baseFrameLayout.setState(2);
                        ToastUtil.showShort("没有找到对应体检者信息");
                    }
                    else
                    {
                        baseFrameLayout.setState(1);
                    }

                }
                catch (JSONException e)
                {
                    // A body that is not valid JSON shows the failure state.
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                // Any transport error or non-2xx HTTP status ends here, whatever the body holds.
                baseFrameLayout.setState(1);
            }
        });
    }

    private void setData(UserOfCodeBean data)
    {
        String name = data.getPerson().getName();
        String sexa = data.getPerson().getSex();
        final String sex ;

        // An empty value or "0" maps to 男, and any other value, such as "1", maps to 女.
        if (TextUtils.isEmpty(sexa) || "0".equals(sexa))
        {
            sex = "男";
        }
        else { sex = "女";}

        int age = data.getPerson().getAge();
        String phone = data.getPerson().getMobile();
        nameText.setText(TextUtils.isEmpty(name) ? "姓名:" + "未知" : "姓名:" + name);
        sexText.setText("性别:" + sex);
        phoneText.setText(TextUtils.isEmpty(phone) ? "预留手机号:" + "未知" : "预留手机号:" + phone);
        // An age of 0 is treated as unknown, so a real age of 0 cannot be displayed.
        ageText.setText(age == 0 ? "年龄:" + "未知" : "年龄:" + age);
    }

    public void onNext(View view)
    {
        Bundle bundle =new Bundle();
        bundle.putString("code",code);
        bundle.putString("comNo",comNo);
        bundle.putInt("type",1);
        ActivitySkipUtil.skip(this,SurveyActivity.class,bundle);
        // Result 200 tells InputCodeActivity to finish as well, so going back from the survey
        // skips the entry screens.
        setResult(200);
        finish();
    }

    @Override
    protected void setListener()
    {
        actionbar.setListener(this);
    }

    @Override
    protected void initRequestParams()
    {

    }

    @Override
    protected boolean setWindowDye()
    {
        return true;
    }

    @Override
    protected boolean setActionBarView()
    {
        return true;
    }

    @Override
    public void rightOnClickListener(View v)
    {

    }

    @Override
    public void leftOnClickListener(View v)
    {
        finish();
    }


}
