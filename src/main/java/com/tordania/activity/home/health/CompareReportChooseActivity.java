/*
 * Lets the user pick reports of one family member to compare. The list is filled from an async
 * local data task whose key depends on reportType, and only reports flagged as uploaded are kept.
 * Reports whose IDs arrived in idList are pre-checked. On the action bar's right button it
 * requires at least two checked reports and passes their IDs and names to the result screen.
 * initView must read the intent's bean and data key before initData triggers loadDao.
 */
package com.tordania.activity.home.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.health.CompareReportAdapter;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

//对比首页
public class CompareReportChooseActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private ListView listView;
    private CompareReportAdapter adapter;
    private List<ReportBean.ReportListBean> list;
    /**
     * Null when the caller sent no idList; that nullness later decides whether setResult(200) is
     * called.
     */
    private List<String> dataList;// 上一页面传入的体检对比的ID
    private Actionbar actionbar;
    private FamilyListBean.FamiliesBean familiesBean;
    private int reportType;
    private String daoType;

    @Override
    protected int setContentView() {
        return R.layout.activity_compare_report;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        listView = (ListView) findViewById(R.id.listView);
        familiesBean = (FamilyListBean.FamiliesBean) getIntent().getSerializableExtra("bean");
        reportType = getIntent().getIntExtra("reportType", 0);
        // -1 selects "dao_report"; any other value, including the default 0 when the extra is
        // missing, selects "dao_report_1".
        if (reportType == -1) {
            daoType = "dao_report";
        } else {
            daoType = "dao_report_1";
        }
    }

    @Override
    protected void initData() {
        dataList = getIntent().getStringArrayListExtra("idList");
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
                // A null or empty result gives state 2 at once. Otherwise, state 2 is also set
                // when filtering leaves nothing.
                if (objects != null && !objects.isEmpty()) {
                    baseFrameLayout.setState(3);
                    for (ReportBean.ReportListBean bean : objects) {
                        //只显示已上传的体检数据
                        if (bean.getIsGet() == 1) {
                            list.add(bean);
                        }
                    }
                    // Must run after the list is filled, because it turns the incoming IDs into
                    // positions in the list.
                    setBeforeData();
                    adapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        baseFrameLayout.setState(2);
                    }
                } else {
                    baseFrameLayout.setState(2);
                }
            }
        }, this).execute(daoType, familiesBean.getId());
    }

    // 设置之前对比的数组
    private void setBeforeData() {
        // Example: list IDs [A, B, C] and dataList [C, A] give checked positions [0, 2], in list
        // order. IDs not present in the list are dropped.
        List<Integer> integers = new ArrayList<Integer>();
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
    protected void initRequestParams() {

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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
    public void rightOnClickListener(View view) {
        compare();
    }

    // 拼接字符串数组
    private void compare() {
        // The entries are positions in the list, so they stay valid only while the list is
        // unchanged.
        List<Integer> integers = adapter.getCheckList();
        if (integers.size() <= 1) {
            ToastUtil.showShort("最少选择2组数据对比");
        } else {
            // This local list shadows the field; the field is reached below through this.dataList.
            List<String> dataList = new ArrayList<>();
            List<String> nameList = new ArrayList<>();
            for (int i = 0; i < integers.size(); i++) {
                dataList.add(list.get(integers.get(i)).getReportId());
                nameList.add(list.get(integers.get(i)).getName());
            }
            LogUtil.d("compare:" + dataList.toString());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("beanList", (ArrayList<String>) dataList);
            bundle.putStringArrayList("nameList", (ArrayList<String>) nameList);
            bundle.putSerializable("bean", familiesBean);
            bundle.putInt("reportType", reportType);
            // The result 200 is set only when this screen was opened with a previous selection.
            if (this.dataList != null) {
                setResult(200);
            }
            ActivitySkipUtil.skip(this, CompareReportResultActivity.class, bundle);
            // Finishing means back from the result screen does not return here.
            finish();
        }
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }
}
