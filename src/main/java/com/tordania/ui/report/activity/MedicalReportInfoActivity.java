/*
 * Shows a physical-exam report's details in swipeable tabs driven by a RadioGroup, reading the
 * local database first and the network only when no cached row exists. loadDao queries
 * "dao_report_medical_info" by report id; on a miss, loadData fetches by peisInfoId. On success it
 * builds the fragments and calls setDaoData, which stores the details and sets isGet to 1 on the
 * matching stored list entry. initFragmentData gives one details bundle to three fragments but
 * pages only the first two and hides the third radio button. Radio checks and page selections keep
 * each other in step, and each page's open state is passed to the custom pager.
 */
package com.tordania.ui.report.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.activity.AssessPandectActivity;
import com.tordania.ui.information.adapter.InformationPagerAdapter;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.ui.report.fragment.MedicalReportAdviceFragment;
import com.tordania.ui.report.fragment.MedicalReportAssessFragment;
import com.tordania.ui.report.fragment.MedicalReportExamineResultFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.widget.MyViewPager;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体检报告详情
 */
public class MedicalReportInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * fragment
     */
    private MedicalReportAssessFragment assessFragment;
    private MedicalReportExamineResultFragment resultFragment;
    private MedicalReportAdviceFragment adviceFragment;

    private Actionbar actionbar;
    private RadioGroup radioGroup;
    public MyViewPager viewPager;
    private ListView listView;
    private FragmentManager manager;
    private List<Fragment> fragments;
    private List<Integer> integers;
    private InformationPagerAdapter pagerAdapter;
    /**
     * The list entry from the "data" extra: its reportId keys the cache and its peisInfoId keys
     * the network request.
     */
    private ReportBean.ReportListBean reportBean;

    private ImageView closeImage;
    private RelativeLayout closeLayout;
    private String peopleId;
    /**
     * Details from the cache or the network; setDaoData stamps ids onto this object before
     * inserting it.
     */
    private ReportDetailsBean reportDetailsBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_report_info;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        viewPager = (MyViewPager) findViewById(R.id.report_viewPager);
        closeImage = (ImageView) findViewById(R.id.close_image);
        closeLayout = (RelativeLayout) findViewById(R.id.close_layout);
    }

    @Override
    protected void initData() {
        actionbar.setTitleTxt("体检报告");
        reportBean = (ReportBean.ReportListBean) getIntent().getSerializableExtra("data");
        peopleId = getIntent().getStringExtra("peopleId");

        if (AppConfig.getInstance().getIsLogin()) {
            // The banner is hidden only for a logged-in viewer looking at their own report whose
            // assessment report is already created; otherwise it is shown when logged in and
            // hidden when logged out.
            if (AppConfig.getInstance().getUserData().getPeopleId().equals(peopleId)
                    && reportBean.getIsCreateAssessReport() == 1) {
                closeLayout.setVisibility(View.GONE);
            } else closeLayout.setVisibility(View.VISIBLE);
        } else closeLayout.setVisibility(View.GONE);

        loadDao();
    }

    private void loadDao() {
        // Passes the table key and the report id to AsyncDataTask. The first returned row is used,
        // and a null or empty result falls through to the network request.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportDetailsBean>() {
            @Override
            public void onCallBack(List<ReportDetailsBean> list) {
                if (list != null && !list.isEmpty()) {//数据库
                    reportDetailsBean = list.get(0);
                    initFragmentData(reportDetailsBean);
                    baseFrameLayout.setState(3);
                } else loadData();
            }
        }, this).execute("dao_report_medical_info", reportBean.getReportId());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (reportBean == null) {
            // Without a report from the extra, nothing is requested and the frame goes to state 2.
            baseFrameLayout.setState(2);
        } else {
            String param = "?apikey=YOUR_API_KEY&peisInfoId=" + reportBean.getPeisInfoId();
            String url = "https://api.reports.example:9000/peisapi/v2.0.1/reports/exam" + param;
            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    baseFrameLayout.setState(1);
                }

                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.optInt("code");
                        // Only a 200 code with a parsed bean goes on; the bean is stored in the
                        // field first because setDaoData writes into reportDetailsBean.
                        if (code == 200) {
                            ReportDetailsBean bean = JSON.parseObject(json, ReportDetailsBean.class);
                            if (bean != null) {
                                reportDetailsBean = bean;
                                baseFrameLayout.setState(3);
                                initFragmentData(bean);
                                // Caching happens only after a network fetch, so a row loaded by
                                // loadDao is not inserted a second time.
                                setDaoData();
                            } else baseFrameLayout.setState(1);
                        } else baseFrameLayout.setState(1);
                    } catch (JSONException e) {
                        LogUtil.d("报告内容：JSONException");
                        baseFrameLayout.setState(1);
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void setDaoData() {
            // Stores details only for reports whose peisInfoType is not 1 and whose uid matches
            // the logged-in user. The isGet update runs in the task callback, while the details
            // insert is issued in this method.
            if (reportBean.getPeisInfoType() != 1
                    && AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData().getUid().equals(reportBean.getUid())) {
                new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean >() {
                    @Override
                    public void onCallBack(List<ReportBean.ReportListBean > list) {
                        if (list != null && !list.isEmpty()) {
                            // Linear search by reportId; the first matching entry gets isGet 1 and
                            // is updated under its _id in "dao_report_medical", then the callback
                            // returns.
                            for (int i = 0; i < list.size(); i++)
                                if (list.get(i).getReportId().equals(reportBean.getReportId())) {
                                    list.get(i).setIsGet(1);
                                    DBUtil.getInstance(MedicalReportInfoActivity.this).update(list.get(i), list.get(i).get_id() + "", "dao_report_medical");
                                    return;
                                }
                        }
                    }
                }, this).execute("dao_report_medical");
                //保存体检报告
                reportDetailsBean.setReportId(reportBean.getReportId());
                // Stamping the report id and the user's uid lets a later loadDao lookup by report
                // id find this row.
                reportDetailsBean.setUid(AppConfig.getInstance().getUserData().getUid());
                DBUtil.getInstance(MedicalReportInfoActivity.this).insert(reportDetailsBean, "dao_report_medical_info");
            }
    }

    /**
     * Creates new fragments on every call, all sharing one Bundle that holds the details under
     * "bean". Only the assess and result fragments are paged, so the pager has two pages.
     */
    private void initFragmentData(ReportDetailsBean bean) {
        integers = new ArrayList<>();
        fragments = new ArrayList<>();

        assessFragment = new MedicalReportAssessFragment();
        resultFragment = new MedicalReportExamineResultFragment();
        adviceFragment = new MedicalReportAdviceFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        assessFragment.setArguments(bundle);
        resultFragment.setArguments(bundle);
        adviceFragment.setArguments(bundle);

        fragments.add(assessFragment);
        fragments.add(resultFragment);
        // The third tab is hidden to match the two pages.
        RadioButton childAt = (RadioButton) radioGroup.getChildAt(2);
        childAt.setVisibility(View.GONE);

        manager = getSupportFragmentManager();
        pagerAdapter = new InformationPagerAdapter(manager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Replaces the first tab's label with s.
     */
    public void setRadio(String s) {
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setText(s);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.setOnPageChangeListener(this);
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to its child index and pages there; checking the second button
        // shows page 1. This relies on the buttons being in the same order as the fragments.
        for (int k = 0; k < group.getChildCount(); k++) {
            if (group.getChildAt(k).getId() == checkedId) {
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
        // Checking the button only when it is not already checked stops the check listener from
        // selecting the same page again.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        if (!radioButton.isChecked())
            radioButton.setChecked(true);
        boolean isOpen = false;
        // Reads the open state of the fragment at this position; any other position leaves isOpen
        // false.
        switch (position) {
            case 0:
                isOpen = assessFragment.getIsOpen();
                break;
            case 1:
                isOpen = resultFragment.getIsOpen();
                break;
            case 2:
                isOpen = adviceFragment.getIsOpen();
                break;
        }
        // MyViewPager receives the current page's open state each time a page is selected.
        viewPager.setOpen(isOpen);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry starts again from the database lookup, not directly from the network.
        loadDao();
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
