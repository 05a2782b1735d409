/*
 * Lets the user choose reports to compare and opens the comparison screen with the chosen ones.
 * initData reads any report ids passed under "idList" and loads reports through AsyncDataTask. The
 * callback keeps only comparable reports in the shared list and pre-checks the rows whose ids were
 * passed in. The action bar's right button sends the checked rows' ids and names to
 * CompareReportResultActivity and closes this screen.
 */
package com.tordania.ui.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.report.adapter.CompareReportAdapter;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class CompareReportChooseActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ListView listView;


    private CompareReportAdapter adapter;
    /**
     * Holds only the filtered reports; the adapter's check positions are indexes into this list,
     * so its order must stay fixed once they are set.
     */
    private List<ReportBean.ReportListBean> list;
    /**
     * Ids from the launching intent, or null when none were passed; compare also uses this field
     * to decide whether to set a result.
     */
    private List<String> dataList;

    @Override
    protected int setContentView() {
        return R.layout.activity_compare_report;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        dataList = getIntent().getStringArrayListExtra("idList");
        // The list and adapter must exist before loadDao, because its callback adds to them.
        initListData();
        loadDao();
    }


    private void initListData() {
        list = new ArrayList<>();
        adapter = new CompareReportAdapter(this, list);
        listView.setAdapter(adapter);
    }

    private void loadDao() {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                // A null or empty result shows state 2, and so does a result in which no report
                // passes the filter below.
                if (objects != null && !objects.isEmpty()) {
                    baseFrameLayout.setState(3);
                    // only reports with isGet == 1 can be compared
                    for (ReportBean.ReportListBean bean : objects) {
                        if (bean.getIsGet() == 1) {
                            list.add(bean);
                        }
                    }
                    // Pre-checking runs after filtering, so the stored indexes point at filtered
                    // positions.
                    setBeforeData();
                    adapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        baseFrameLayout.setState(2);
                    }
                } else {
                    baseFrameLayout.setState(2);
                }
            }
        }, this).execute("dao_report_medical");
    }


    /**
     * Each row takes its index if its report id appears anywhere in dataList, e.g. rows A, B, C
     * with passed ids C, A give [0, 2]. Passed ids with no matching row add nothing, and with no
     * ids the adapter gets an empty list.
     */
    private void setBeforeData() {
        List<Integer> integers = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int k = 0; k < dataList.size(); k++) {
                    if (list.get(i).getReportId().equals(dataList.get(k))) {
                        integers.add(i);
                        break;
                    }
                }
            }
        }
        adapter.setCheckList(integers);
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
        compare();

    }

    private void compare() {
        List<Integer> integers = adapter.getCheckList();
        // With zero or one checked row a toast is shown and the screen stays open.
        if (integers.size() <= 1)
            ToastUtil.showShort("最少选择2组数据对比");
        else {
            List<String> dataList = new ArrayList<>();
            List<String> nameList = new ArrayList<>();
            // Ids and names are built in the same loop, so position n in both lists describes the
            // same report.
            for (int i = 0; i < integers.size(); i++) {
                dataList.add(list.get(integers.get(i)).getReportId());
                nameList.add(list.get(integers.get(i)).getName());
            }
            LogUtil.d("compare:" + dataList.toString());
            Bundle bundle = new Bundle();
            // The cast holds because the local lists were created as ArrayList.
            bundle.putStringArrayList("beanList", (ArrayList<String>) dataList);
            bundle.putStringArrayList("nameList", (ArrayList<String>) nameList);
            // This tests the field, not the local list, so result code 200 is set only when the
            // screen was opened with ids.
            if (this.dataList != null) {
                setResult(200);
            }
            ActivitySkipUtil.skip(this, CompareReportResultActivity.class, bundle);
            finish();
        }

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
