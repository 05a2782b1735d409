/*
 * Displays the recorded answers for one physical-exam report, which arrives as a serialized
 * ReportListBean in the "data" extra: the exam company, the date and a list of survey items.
 * initData sets the banner's visibility, binds an empty list to AssessSurveyAdapter, fills the
 * header, then fetches survey data for the report's peisInfoId and the application-wide indicator
 * category. On a 200 response with non-empty datas, subData decodes each item's embedded JSON
 * strings, refills the shared list and notifies the adapter once. A reload from the base frame
 * repeats the fetch; the close icon hides the banner, and a tap on the banner opens
 * AssessPandectActivity.
 */
package com.tordania.ui.report.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.activity.AssessPandectActivity;
import com.tordania.ui.assessment.adapter.AssessSurveyAdapter;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入报告-体检结果
 */
public class MedicalInputReportInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private TextView medicalNameEdit, medicalDateTv;
    private LinearLayout medicalDateLayout;
    private ListViewForScrollView lv;
    private AssessSurveyAdapter adapter;
    /**
     * Backing list handed to the adapter once; subData clears and refills this same instance
     * instead of replacing it, so the adapter keeps seeing it.
     */
    private List<BaseSurveyBean.DatasBean> list;
    private ReportBean.ReportListBean reportListBean;
    private ImageView closeImage;
    private RelativeLayout closeLayout;
    /**
     * Id of the person whose report is shown; it is compared with the logged-in user's id.
     */
    private String peopleId;

    @Override
    protected int setContentView() {
        return R.layout.activity_medical_input_report_info_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        medicalNameEdit = (TextView) findViewById(R.id.medical_name_edit);
        medicalDateLayout = (LinearLayout) findViewById(R.id.medical_date_layout);
        medicalDateTv = (TextView) findViewById(R.id.medical_date_tv);
        lv = (ListViewForScrollView) findViewById(R.id.lv);
        closeImage = (ImageView) findViewById(R.id.close_image);
        closeLayout = (RelativeLayout) findViewById(R.id.close_layout);
        // Moves initial focus to flag_tv and makes the list non-focusable, so the embedded list
        // does not take focus when the screen opens.
        findViewById(R.id.flag_tv).requestFocus();
        lv.setFocusable(false);
    }

    @Override
    protected void initData() {
        reportListBean = (ReportBean.ReportListBean) getIntent().getSerializableExtra("data");
        peopleId = getIntent().getStringExtra("peopleId");

        if (AppConfig.getInstance().getIsLogin()) {
            // The banner is hidden only when a logged-in viewer is looking at their own non-null
            // report whose assessment report is already created (flag 1). Someone else's report,
            // or one without an assessment, shows it, and logged-out users never see it.
            if (AppConfig.getInstance().getUserData().getPeopleId().equals(peopleId)
                    && reportListBean != null && reportListBean.getIsCreateAssessReport() == 1) {
                closeLayout.setVisibility(View.GONE);
            } else closeLayout.setVisibility(View.VISIBLE);
        } else closeLayout.setVisibility(View.GONE);

        // The adapter is bound before any fetch, so subData only has to refill list and notify.
        initList();

        if (reportListBean != null) {
            medicalNameEdit.setText(TextUtils.isEmpty(reportListBean.getPeisCompany()) ? "--" : reportListBean.getPeisCompany());
            // getDate holds a millisecond timestamp as a string; it is parsed to a Long and
            // formatted with DateUtil.yyyyMMdd.
            String date = DateUtil.yyyyMMdd.format(Long.valueOf(reportListBean.getDate()));
            medicalDateTv.setText(TextUtils.isEmpty(date) ? "--" : date);
            // With no report in the extra, the fetch is skipped and the frame goes to state 2.
            loadSingleSurveyData(PApplication.getIndicatorCategoryId());
        } else baseFrameLayout.setState(2);
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new AssessSurveyAdapter(this, list);
        lv.setAdapter(adapter);
    }

    /**
     * Builds the query from the report's peisInfoId and the given categoryId. A network error, a
     * code other than 200, missing or empty datas, and malformed JSON all set state 1.
     */
    private void loadSingleSurveyData(String categoryId) {
        String peisinfoid = reportListBean.getPeisInfoId();
        String param = "?apikey=YOUR_API_KEY&peisInfoId=" + peisinfoid + "&categoryId=" + categoryId;
        String url = "https://api.reports.example:9000/surveyapi/v1/datas" + param;
        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // org.json reads the body only for its code; fastjson then maps the whole body
                    // into BaseSurveyBean.
                    int code = object.optInt("code");
                    if (code == 200) {
                        BaseSurveyBean surveyBean = JSON.parseObject(json, BaseSurveyBean.class);
                        if (surveyBean != null && surveyBean.getDatas() != null && !surveyBean.getDatas().isEmpty()) {
                            baseFrameLayout.setState(3);
                            subData(surveyBean.getDatas());
                        } else baseFrameLayout.setState(1);
                    } else baseFrameLayout.setState(1);
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds list from the response items. A non-empty value string holds a JSON object whose
     * "answer" array becomes the item's result list. A JSONException from any item stops the loop
     * and reaches the caller's catch, which leaves list partly refilled and the adapter not
     * notified.
     */
    private void subData(List<BaseSurveyBean.DatasBean> surveyBeanList) throws JSONException {
        if (!list.isEmpty()) list.clear();
        for (int i = 0; i < surveyBeanList.size(); i++) {
            BaseSurveyBean.DatasBean bean = surveyBeanList.get(i);
            String answerStr = bean.getAnswer();
            String valueStr = bean.getValue();
            if (!TextUtils.isEmpty(valueStr)) {
                // Every backslash is removed before parsing; for example, a value of
                // {"answer":["A","B"]} gives a result list of [A, B].
                JSONObject resultObject = new JSONObject(valueStr.replace("\\", ""));
                JSONArray array = resultObject.optJSONArray("answer");
                if (array != null) {
                    List<String> resultStrList = JSON.parseArray(array.toString(), String.class);
                    bean.setResultList(resultStrList);
                }
            }
            // answerType 1 or 2 decodes answer as a list of SubjectBean options, and any other
            // type decodes it as one RangeBean.
            if (bean.getAnswerType() == 1 || bean.getAnswerType() == 2) {
                List<BaseSurveyBean.DatasBean.SubjectBean> subjectBeanList = JSON.parseArray(answerStr.replace("\\", ""), BaseSurveyBean.DatasBean.SubjectBean.class);
                bean.setSubjectBeanList(subjectBeanList);
            } else {
                BaseSurveyBean.DatasBean.RangeBean rangeBean = JSON.parseObject(answerStr.replace("\\", ""), BaseSurveyBean.DatasBean.RangeBean.class);
                bean.setRangeBean(rangeBean);
            }
            list.add(bean);
        }
        // The adapter is notified once, after all items are added.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        closeImage.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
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

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry repeats only the network fetch, with the same application-wide category id.
        loadSingleSurveyData(PApplication.getIndicatorCategoryId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image:
                closeLayout.setVisibility(View.GONE);
                break;
            case R.id.close_layout:
                ActivitySkipUtil.skip(this, AssessPandectActivity.class);
                break;
        }
    }
}
