/*
 * Shows one report for a family member, either a health assessment (intent "type" -1) or an
 * examination report (any other type), as two or three pages in a view pager that is kept in step
 * with a radio group. initData reads the intent extras and picks a request type and a local table.
 * loadDao then looks for a stored copy, and only when none comes back does loadData fetch the
 * report over HTTP. Both paths end in initFragmentData, which builds the pages from the report
 * bean. A successful fetch may be stored locally, and both a success and a 403 post an EventReport
 * carrying the index extra.
 */
package com.tordania.activity.home.health;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.information.adapter.InformationPagerAdapter;
import com.tordania.bean.event.EventReport;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.dao.DBUtil;
import com.tordania.fragment.home.health.ReportAdviceFragment;
import com.tordania.fragment.home.health.ReportExamineResultFragment;
import com.tordania.fragment.home.health.ReportHealthAssessFragment;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.MyViewPager;
import com.tordania.widget.actionbar.Actionbar;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 体检报告 / 健康评估
 */
public class ReportInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private Actionbar actionbar;
    private RadioGroup radioGroup;
    /**
     * Public; on every page change, onPageSelected passes the current fragment's open flag to it
     * through setOpen.
     */
    public MyViewPager viewPager;
    private ListView listView;
    private FragmentManager manager;
    private List<Fragment> fragments;
    private InformationPagerAdapter pagerAdapter;
    private List<Integer> integers;
    private ReportHealthAssessFragment assessFragment;//健康评估
    private ReportExamineResultFragment resultFragment;
    private ReportAdviceFragment adviceFragment;
    private ReportDetailsBean reportDetailsBean;

    private FamilyListBean.FamiliesBean familiesBean;
    private String phone;
    private String idCardNo;
    private String token;
    private String id;
    /**
     * Sent to the server as the "type" parameter: 1 for a health assessment, 0 for an examination
     * report, set in initData.
     */
    private int type;
    /**
     * The "daoType" extra; when it is non-empty, a report fetched from the server is stored
     * locally by setDao.
     */
    private String dao;
    /**
     * The "index" extra (default -1), copied unchanged into each EventReport that loadData posts.
     */
    private int index;
    /**
     * -1 selects the health assessment layout with a third page; it is also passed to the
     * fragments and stored with the bean.
     */
    private int reportType;

    @Override
    protected int setContentView() {
        return R.layout.activity_report_info;
    }

    @Override
    protected void initView() {
        actionbar = findViewById(R.id.actionbar);
        radioGroup = findViewById(R.id.radioGroup);
        viewPager=findViewById(R.id.report_viewPager);
    }

    @Override
    protected void initData() {
        // The "bean" extra must be present: its fields are read just below and again by loadDao
        // and setDao.
        familiesBean = (FamilyListBean.FamiliesBean) getIntent().getSerializableExtra("bean");
        token = getIntent().getStringExtra("token");
        id = getIntent().getStringExtra("id");
        dao = getIntent().getStringExtra("daoType");
        index = getIntent().getIntExtra("index", -1);
        reportType = getIntent().getIntExtra("type", 0);
        phone = familiesBean.getAuthPhone();
        // Holds the member's name, which loadData sends as the realname parameter.
        idCardNo = familiesBean.getName();
        if (reportType == -1) {
            // -1 为健康评估
            actionbar.setTitleTxt("健康评估");
            // Each branch pairs a title and a local table with the type value that loadData sends.
            loadDao("dao_report_info");
            type = 1;
            LogUtil.d("查看健康报告");
        } else {
            actionbar.setTitleTxt("体检报告");
            LogUtil.d("查看体检报告");
            type = 0;
            loadDao("dao_report_info_1");
        }
    }

    /**
     * Queries the given table with the report id and member id; the first stored row is shown with
     * no network call, and a null or empty result falls back to loadData.
     */
    private void loadDao(String daoType) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportDetailsBean>() {
            @Override
            public void onCallBack(List<ReportDetailsBean> objects) {
                if (objects == null || objects.isEmpty()) {
                    loadData();
                } else {
                    baseFrameLayout.setState(3);
                    // When several rows match, only the first one is used.
                    initFragmentData(objects.get(0));
                    reportDetailsBean = objects.get(0);
                }
            }
        }, this).execute(daoType, id, familiesBean.getId());
    }

    /**
     * 获取报告详情
     */
    private void loadData() {
        // The query combines the logged-in user's uid and token with the member's name and phone,
        // plus the "token" intent extra sent as tmpAuthCode; each value is URL-encoded.
        String uid = AppConfig.getInstance().getUserData().getUid();
        String tk = AppConfig.getInstance().getUserData().getToken();
        String params = "?apikey=YOUR_API_KEY&token=" + encodeParam(tk) + "&uid=" + encodeParam(uid)
                + "&type=" + type + "&realname=" + encodeParam(idCardNo) + "&tmpAuthCode=" + encodeParam(token) + "&mobile=" + encodeParam(phone);
        // The encoded report id goes into the path, and the query string is appended after
        // formatting.
        AsyncHttpUtil.get(String.format("https://api.example:9000/peisapi/v1/report/%s", encodeParam(id)) + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d("报告内容：" + (new String(responseBody)));
                    // The body is parsed twice: with org.json to read "code", then with fastjson
                    // into the bean only when code is 200; a body that is not JSON ends in the
                    // catch with state 1.
                    JSONObject object = new JSONObject(new String(responseBody));
                    int code = object.optInt("code");
                    if (code == 200) {
                        //这里采用fastjson解析
                        ReportDetailsBean reportDetailsBean = JSON.parseObject(new String(responseBody), ReportDetailsBean.class);
                        if (reportDetailsBean == null) {
                            baseFrameLayout.setState(1);
                            return;
                        }
                        // The local variable shadows the field, so the field is set explicitly.
                        ReportInfoActivity.this.reportDetailsBean = reportDetailsBean;
                        //显示正常布局
                        baseFrameLayout.setState(3);
                        initFragmentData(reportDetailsBean);
                        // The report is stored locally only when a non-empty daoType extra was
                        // passed.
                        if (!TextUtils.isEmpty(dao)) {
                            setDao(reportDetailsBean);
                        }
                        // Posts valid flag 1 for this index.
                        EventReport eventReport = new EventReport();
                        eventReport.setIndex(index);
                        eventReport.setIsValid(1);
                        EventBus.getDefault().post(eventReport);
                    } else if (code == 403) {
                        ToastUtil.showShort("权限失效，请重新授权");
                        baseFrameLayout.setState(1);
                        EventReport eventReport = new EventReport();
                        eventReport.setIndex(index);
                        eventReport.setIsValid(0);
                        EventBus.getDefault().post(eventReport);
                    } else {
                        // Any other code shows state 1 and posts no event.
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * URL-encodes as UTF-8. String.valueOf turns null into the text "null", so a missing value is
     * sent as that word. The catch returns the raw text and is reached only if UTF-8 were
     * unsupported.
     */
    private static String encodeParam(String value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * bean is the same object already given to the fragments, not a copy; it is tagged with the
     * report id, reportType, member id and current uid, then inserted into dao_report_info.
     */
    private void setDao(ReportDetailsBean reportDetailsBean) {
        ReportDetailsBean bean = reportDetailsBean;
        bean.setReportId(id);
        bean.setReportType(reportType);
        bean.setMemId(familiesBean.getId());
        bean.setUid(AppConfig.getInstance().getUserData().getUid());
        DBUtil.getInstance(this).insert(bean, "dao_report_info");
    }

    /**
     * Each call builds everything anew: lists, fragments, adapter. All three fragments receive the
     * same Bundle, so they share one bean and one type.
     */
    private void initFragmentData(ReportDetailsBean bean) {
        integers = new ArrayList<>();
        fragments = new ArrayList<>();
        assessFragment = new ReportHealthAssessFragment();
        resultFragment = new ReportExamineResultFragment();
        adviceFragment = new ReportAdviceFragment();

        //bundle传值
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        bundle.putInt("type",reportType);

        assessFragment.setArguments(bundle);
        resultFragment.setArguments(bundle);
        adviceFragment.setArguments(bundle);

        fragments.add(assessFragment);
        fragments.add(resultFragment);
        // The third radio button goes with the advice page. It is hidden first and shown only for
        // type -1, the only case that adds a third fragment, so buttons and pages keep the same
        // indexes.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(2);
        radioButton.setVisibility(View.GONE);
        if (reportType == -1) {
            fragments.add(adviceFragment);
            radioButton.setVisibility(View.VISIBLE);
        }
        manager = getSupportFragmentManager();
        pagerAdapter = new InformationPagerAdapter(manager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

    }

    /**
     * Public; renames the first tab.
     */
    public void setRadio(String txt) {
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setText(txt);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.setOnPageChangeListener(this);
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

    /**
     * Finds the index of the checked button among the group's children and shows the page with
     * that index. This relies on buttons and fragments being in the same order.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        for (int k = 0; k < radioGroup.getChildCount(); k++) {
            if (radioGroup.getChildAt(k).getId() == i) {
                viewPager.setCurrentItem(k);
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Syncs the radio group with the swiped page. Checking an unchecked button fires
        // onCheckedChanged, which only selects the same page again.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        if (!radioButton.isChecked()) {
            radioButton.setChecked(true);
        }
        // Reads the open flag of the fragment for the current page (false for any other position)
        // and passes it to the pager.
        boolean open=false;
        switch (position) {
            case 0:
                open=assessFragment.getIsOpen();
                break;
            case 1:
                open=resultFragment.getIsOpen();
                break;
            case 2:
                open=adviceFragment.getIsOpen();
                break;
        }
        LogUtil.d("open:"+open);
        viewPager.setOpen(open);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
