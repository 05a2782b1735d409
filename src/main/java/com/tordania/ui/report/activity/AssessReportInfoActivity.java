/*
 * Shows one assessment report as swipeable fragment pages, with a popup for sharing or downloading
 * it as a PDF. initData reads the report from the intent, and loadDao looks for its detail in the
 * local cache by report id. On a miss, loadData fetches the detail and setDaoData stores it; both
 * paths end in initPageData, which builds the fragment list and sets the pager adapter. The radio
 * group and the pager keep each other in step through onCheckedChanged and onPageSelected. Share
 * and download reuse the report's PDF uri when it is set; otherwise generatePDFUri creates it,
 * saves it on the report and posts EventRefreshReport.
 */
package com.tordania.ui.report.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRefreshReport;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.ui.report.bean.PDFReportBean;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.ui.report.bean.RequestGeneratePDFBean;
import com.tordania.ui.report.fragment.AssessmentReportDiseaseRiskFragment;
import com.tordania.ui.report.fragment.AssessmentReportHealthGuidanceFragment;
import com.tordania.ui.report.fragment.AssessmentReportImportantIndicatorsFragment;
import com.tordania.ui.report.fragment.AssessmentReportResultFragment;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.DisplayUtil;
import com.tordania.util.DownloadUtils;
import com.tordania.util.NetUtils;
import com.tordania.util.ShareUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.MyViewPager;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AssessReportInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener,View.OnClickListener {
    private Actionbar actionbar;
    private RadioGroup radioGroup;
    /**
     * Report passed in under the "data" extra. Its report id keys the cache and its info id builds
     * the detail request. Its PDF uri is set in place after generation, so later taps skip the
     * request.
     */
    private ReportBean.ReportListBean reportBean;
    /**
     * Detail loaded from the cache or the network; all four fragments receive it through one
     * shared Bundle.
     */
    private HealthReportDetailBean infoBean;
    /**
     * Pages are indexed like the radio group's children. The fragment list exists only after
     * initPageData runs, so the adapter is set there and not in initView.
     */
    public MyViewPager myViewPager;
    private List<Fragment> fragments;
    private PopupView popupView;
    private TextView reportShareTv, reportDownloadTv;
    private ShareUtil mShare;
    private ZProgressHUD loadingDialog;

    private AssessmentReportResultFragment assessmentFragment;
    private AssessmentReportImportantIndicatorsFragment indicatorsFragment;
    private AssessmentReportHealthGuidanceFragment guidanceFragment;
    private AssessmentReportDiseaseRiskFragment riskFragment;
    private PagerAdapter pagerAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_report_info;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        myViewPager = (MyViewPager) findViewById(R.id.report_viewPager);
        popupView = new PopupView(this);
        // The popup holds the share and download entries; its size is 150 by 100 dp, converted to
        // pixels for this screen.
        popupView.setCustomLayout(getPopView(), DisplayUtil.dip2px(this, 150), DisplayUtil.dip2px(this, 100));
        popupView.setMask(true);
        mShare = new ShareUtil(this);
        loadingDialog = new ZProgressHUD(this);
    }

    /**
     * Inflates the popup content and routes both entries to this activity's onClick, where the
     * view id picks the action.
     */
    private View getPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.report_info_pop_view, null);
        reportShareTv = view.findViewById(R.id.report_share_tv);
        reportDownloadTv = view.findViewById(R.id.report_download_tv);
        reportShareTv.setOnClickListener(this);
        reportDownloadTv.setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {
        // Must run before loadDao, which reads the report id from this bean.
        reportBean = (ReportBean.ReportListBean) getIntent().getSerializableExtra("data");
        loadDao();
    }

    /**
     * Builds the page list once infoBean is set. With peisInfoType 1, the result fragment is left
     * out and one radio button is hidden, leaving three pages and three relabelled buttons. Any
     * other type gives four pages: result, indicators, risk, guidance.
     */
    private void initPageData() {
        fragments = new ArrayList<>();
        //实例化fragment,并传递数据
        Bundle bundle = new Bundle();
        // The same Bundle instance is given to all four fragments as arguments.
        bundle.putSerializable("data", infoBean);
        assessmentFragment = new AssessmentReportResultFragment();
        indicatorsFragment = new AssessmentReportImportantIndicatorsFragment();
        riskFragment = new AssessmentReportDiseaseRiskFragment();
        guidanceFragment = new AssessmentReportHealthGuidanceFragment();

        assessmentFragment.setArguments(bundle);
        indicatorsFragment.setArguments(bundle);
        riskFragment.setArguments(bundle);
        guidanceFragment.setArguments(bundle);
        //如果新版本逻辑，则把评估隐藏
        if (reportBean.getPeisInfoType() == 1) {
            findViewById(R.id.radioBtn_4).setVisibility(View.GONE);
            ((RadioButton)radioGroup.getChildAt(0)).setText("重要指标");
            ((RadioButton)radioGroup.getChildAt(1)).setText("慢病风险");
            ((RadioButton)radioGroup.getChildAt(2)).setText("健康指导");
        } else {
            // The result page is added at index 0 only when peisInfoType is not 1, which shifts
            // the other pages by one.
            fragments.add(assessmentFragment);
        }
        fragments.add(indicatorsFragment);
        fragments.add(riskFragment);
        fragments.add(guidanceFragment);


        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        myViewPager.setAdapter(pagerAdapter);
    }

    /**
     * 加载本地数据
     */
    private void loadDao() {
        // Queries the local table keyed dao_report_assess_info for this report id on a background
        // task. A null or empty result falls through to loadData. A hit sets state 3 and builds
        // the pages without any network request.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<HealthReportDetailBean>() {
            @Override
            public void onCallBack(List<HealthReportDetailBean> objects) {
                if (objects == null || objects.isEmpty()) {
                    loadData();
                } else {
                    baseFrameLayout.setState(3);
                    infoBean = objects.get(0);
                    initPageData();
                }
            }
        }, this).execute("dao_report_assess_info", reportBean.getReportId());
    }

    /**
     * Fetches the detail for the report's info id. A 200 code with a parsed bean sets state 3,
     * builds the pages and then caches the bean. A null parse gives state 2, while a failed
     * request, another code or unparsable JSON gives state 1. This is also the retry path.
     */
    private void loadData() {
        if (reportBean == null) {
            baseFrameLayout.setState(2);
        } else {
            String uid = reportBean.getPeisInfoId();
            String url = String.format("https://api.health-app.example:9000/peisapi/v1/report/assess/%s", uid) + "?apikey=YOUR_API_KEY";
            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    baseFrameLayout.setState(1);
                }

                @Override
                public void onSuccess(String string) {
                    try {
                        JSONObject obj = new JSONObject(string);
                        // optInt returns 0 when code is absent, so a body without it counts as a
                        // failure.
                        if (obj.optInt("code") == 200) {
                            infoBean = JSON.parseObject(string, HealthReportDetailBean.class);
                            if (infoBean != null ) {
                                baseFrameLayout.setState(3);
                                initPageData();
                                // Cached only after the pages are built, so a later visit to the
                                // same report is served by loadDao.
                                setDaoData();
                            } else {
                                baseFrameLayout.setState(2);
                            }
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
    }

    /**
     * Tags the bean with the report id, which loadDao queries by, and with the current user's uid
     * before inserting it.
     */
    private void setDaoData() {
        infoBean.setReportId(reportBean.getReportId());
        infoBean.setUid(AppConfig.getInstance().getUserData().getUid());
        DBUtil.getInstance(this).insert(infoBean, "dao_report_assess_info");
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        myViewPager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //判断是那个RadioButton被选中
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // The i != current check breaks the loop with onPageSelected, which checks a button
            // and so calls this listener again.
            if (radioGroup.getChildAt(i).getId() == checkedId && i != myViewPager.getCurrentItem()) {
                myViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void rightOnClickListener(View v) {
        popupView.showAtView(findViewById(R.id.pop_show_location));
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    /**
     * Serves pages straight from the fragment list, so it must be created after that list is
     * filled.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //动态设置ViewPager的高度，适配内部scrollView
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        // Checking the button at the same index fires onCheckedChanged, which then does nothing
        // because the pager is already on that page.
        radioButton.setChecked(true);

        boolean isOpen = false;
        // With peisInfoType 1 the result page is absent, so the position is shifted by one to name
        // the fragment: page 0 maps to case 1, the indicators fragment. An unmatched position,
        // such as the guidance page's, leaves isOpen false.
        switch (reportBean.getPeisInfoType() == 1 ? position+1:position) {
            case 0:
                isOpen = assessmentFragment.getIsOpen();
                break;
            case 1:
                isOpen = indicatorsFragment.getIsOpen();
                break;
            case 2:
                isOpen = riskFragment.getIsOpen();
                break;
        }
        myViewPager.setOpen(isOpen);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * An empty PDF uri means none has been generated, so generatePDFUri gets the tapped id and
     * finishes the action after the request. Otherwise sharing runs directly and the download runs
     * on a new thread.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_share_tv:
                if (TextUtils.isEmpty(reportBean.getReportPdfUri())) {
                    generatePDFUri(R.id.report_share_tv);
                } else {
                    mShare.share(reportBean.getName(), reportBean.getName(), reportBean.getReportPdfUri());
                }
                break;

            case R.id.report_download_tv:
                if (TextUtils.isEmpty(reportBean.getReportPdfUri())) {
                    generatePDFUri(R.id.report_download_tv);
                } else {
                    new Thread(new Runnable() {
                        public void run() {
                            DownloadUtils appDownload = new DownloadUtils();
                            appDownload.downloadFile(reportBean.getReportPdfUri(), reportBean.getName());
                        }
                    }).start();
                }
                break;
        }
        // Dismissed for either entry, before any generation request returns.
        popupView.dismiss();

    }

    /**
     * 生成PDF报告，成功后按 generateId 执行下载或分享
     */
    private void generatePDFUri(final int generateId) {
        // Without a network connection, only a toast is shown and nothing is requested.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("当前无网络连接");
        } else {
            loadingDialog.setMessage("生成PDF报告...");
            loadingDialog.show();

            RequestGeneratePDFBean bean = new RequestGeneratePDFBean();
            bean.setPeisInfoId(reportBean.getPeisInfoId());
            // The peopleId extra from the list activity takes priority; when it is empty, the
            // logged-in user's peopleId is used.
            String peopleId = getIntent().getStringExtra("peopleId");
            if (TextUtils.isEmpty(peopleId)) {
                bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            } else {
                bean.setPeopleId(peopleId);
            }
            bean.setReportTemplateId(PApplication.getPDFTemplateId());
            OKHttpUtil.post("https://api.health-app.example:9000/integrateapi/v2.0.3/reports/assess/createPdf?apikey=YOUR_API_KEY", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadingDialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String string) {
                    try {
                        JSONObject obj = new JSONObject(string);
                        if (obj.optInt("code") == 200) {
                            final PDFReportBean bean = JSON.parseObject(string, PDFReportBean.class);
                            // Success needs code 200 and a non-empty download uri; every other
                            // outcome closes the dialog with the failure message.
                            if (bean != null && !TextUtils.isEmpty(bean.getDownloadUri())) {
                                loadingDialog.dismiss();
                                // Saving the uri on reportBean lets the next share or download
                                // skip this request.
                                reportBean.setReportPdfUri(bean.getDownloadUri());
                                //触发刷新操作
                                EventBus.getDefault().post(new EventRefreshReport());
                                // generateId carries out the same action the user tapped before
                                // generation started.
                                switch (generateId) {
                                    case R.id.report_download_tv:
                                        new Thread(new Runnable() {
                                            public void run() {
                                                DownloadUtils appDownload = new DownloadUtils();
                                                appDownload.downloadFile(bean.getDownloadUri(), reportBean.getName());
                                            }
                                        }).start();
                                        break;
                                    case R.id.report_share_tv:
                                        mShare.share(reportBean.getName(), reportBean.getName(), bean.getDownloadUri());
                                        break;
                                }
                            } else {
                                loadingDialog.dismissWithFailure("加载失败");
                            }
                        } else {
                            loadingDialog.dismissWithFailure("加载失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismissWithFailure("加载失败");
                    }

                }
            });
        }
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry goes straight to the network and bypasses the cache.
        loadData();
    }
}
