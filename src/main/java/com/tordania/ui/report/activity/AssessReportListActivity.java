/*
 * Lists assessment reports for the user or a family member and opens, buys or blocks each one by
 * its review and pay state. initData reads the type extra, binds an empty list to
 * AssessReportAdapter and calls loadData, which replaces the list contents with the server's
 * reports. EventBus registration happens in initView and is undone in onDestroy. Pay events,
 * refresh events and the retry callback each call loadData again.
 */
package com.tordania.ui.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.adapter.AssessReportAdapter;
import com.tordania.ui.event.EventPayReport;
import com.tordania.ui.event.EventRefreshReport;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 评估报告列表展示，没有分页加载
 */
public class AssessReportListActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private ListView lv;
    private List<ReportBean.ReportListBean> list;
    private AssessReportAdapter adapter;

    /**
     * These are the values of the "type" extra. Any value other than ASSESS_REPORT_TYPE_MY,
     * including the -1 default, loads reports by the peopleId extra.
     */
    public static final int ASSESS_REPORT_TYPE_MY = 0x01;
    public static final int ASSESS_REPORT_TYPE_FAMILY = 0x02;

    private int reportType ;

    @Override
    protected int setContentView() {
        return R.layout.activity_assess_report_list_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        lv = (ListView) findViewById(R.id.lv);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        reportType = getIntent().getIntExtra("type",-1);
        initList();
        loadData();
    }

    private void initList() {
        // The adapter holds this same list, so loadData edits it in place and calls
        // notifyDataSetChanged instead of replacing it.
        list = new ArrayList<>();
        adapter = new AssessReportAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // A state below 60 only shows a toast. Otherwise, a pay state of 2 or -1 opens the
                // detail and passes peopleId on for PDF generation. Any other pay state shows a
                // toast for family reports and opens PayAssessReportActivity for the user's own.
                // Example: state 80, pay state 1 and type ASSESS_REPORT_TYPE_MY lead to the pay
                // screen.
                if (list.get(i).getState() < 60) {
                    ToastUtil.showShort("您的报告正在审核中...");
                } else if ((list.get(i).getPayState() == 2) || (list.get(i).getPayState()==-1)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", list.get(i));
                    bundle.putString("peopleId", getIntent().getStringExtra("peopleId"));
                    ActivitySkipUtil.skip(AssessReportListActivity.this, AssessReportInfoActivity.class, bundle);
                } else {
                    if (reportType == AssessReportListActivity.ASSESS_REPORT_TYPE_FAMILY) {
                        ToastUtil.showShort("该家人的报告还没有购买，无法查看哦");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(i));
                        ActivitySkipUtil.skip(AssessReportListActivity.this, PayAssessReportActivity.class,bundle);
                    }
                }
            }
        });
    }

    private void loadData() {
        String url = "";
        switch (reportType){
            //我的
            case ASSESS_REPORT_TYPE_MY:
                url = "https://api.health-app.example:9000/peisapi/v2.0.1/reports" + "?apikey=YOUR_API_KEY" + "&type=1" + "&peopleId=" + AppConfig.getInstance().getUserData().getPeopleId();
                break;
            //家人的
            default:
                url = "https://api.health-app.example:9000/peisapi/v2.0.1/reports" + "?apikey=YOUR_API_KEY" + "&type=1" + "&peopleId=" + getIntent().getStringExtra("peopleId");
                break;
        }
        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String string) {
                try {
                    JSONObject obj = new JSONObject(string);
                    // optInt returns 0 when code is missing, which counts as failure.
                    if (obj.optInt("code") == 200) {
                        ReportBean bean = JSON.parseObject(string, ReportBean.class);
                        // With code 200 but a null bean or null list, the list keeps its rows
                        // and the failure state is shown.
                        if (bean != null && bean.getReportList() != null) {
                            // An empty list sets state 2 but still clears the old rows below, so
                            // the adapter shows nothing.
                            if (bean.getReportList().isEmpty()) {
                                baseFrameLayout.setState(2);
                            } else {
                                baseFrameLayout.setState(3);
                            }
                            if (!list.isEmpty()) {
                                list.clear();
                            }
                            list.addAll(bean.getReportList());
                            adapter.notifyDataSetChanged();
                        } else {
                            baseFrameLayout.setState(1);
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

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    @Subscriber
    public void onEventPay(EventPayReport report) {
        loadData();
    }
    @Subscriber
    public void onEventRefresh(EventRefreshReport report) {
        loadData();
    }
}
