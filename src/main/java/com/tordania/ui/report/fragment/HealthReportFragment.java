/*
 * Shows a list in a RecyclerView fed by ReportRvAdapter, which is built when BaseFragment calls
 * initData after initView. The list passed to the adapter holds seven empty strings, and the
 * item-click listener has an empty body.
 */
package com.tordania.ui.report.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.adapter.ReportRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康清单
 */

public class HealthReportFragment extends BaseFragment {

    @BindView(R.id.health_report_rv)
    RecyclerView mRv;
    private ReportRvAdapter mAdapter;
    private List<String> list;

    @Override
    protected void initView(View mRootView) {
        // The meaning of state 2 is defined by baseFrameLayout; the other report fragments here
        // pass 3, or 1 on errors.
        baseFrameLayout.setState(2);
    }

    @Override
    protected void initData() {
        initRv();
    }

    private void initRv() {
        // Each call makes a new list and a new adapter, so the RecyclerView is rebound from
        // scratch. The strings carry nothing beyond their count of seven.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter = new ReportRvAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mAdapter.setListener(new ReportRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_health_report;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

}
