/*
 * Shows a vertical RecyclerView through MedicalReportDetailInformationAdapter, set up from
 * initData. The adapter gets three empty strings, and its check-entry callback reports a parent
 * and a child position, which this fragment only logs.
 */
package com.tordania.ui.report.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.adapter.MedicalReportDetailInformationAdapter;
import com.tordania.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检报告信息fragment
 */

public class MedicalReportDetailInformationFragment extends BaseFragment {

    @BindView(R.id.m_r_d_i_rv)
    RecyclerView mRv;
    private List<String> list;
    private MedicalReportDetailInformationAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_medical_report_detail_information;
    }

    @Override
    protected void initView(View mRootView) {
        // This is the same state 3 the examination detail fragment uses; baseFrameLayout
        // interprets the value.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        initRv();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    private void initRv() {
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        mAdapter = new MedicalReportDetailInformationAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // VERTICAL is already the LinearLayoutManager default, so this call only makes the
        // orientation explicit.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnCheckEntryClickListener(new MedicalReportDetailInformationAdapter.OnCheckEntryClickListener() {
            @Override
            public void OnCheckEntryClick(int parentPosition, int childPosition) {
                // A click reported with parent 1 and child 2 logs
                // OnCheckEntryClick->parentPosition:1,childPosition:2. Nothing else reacts to it.
                LogUtil.d("OnCheckEntryClick->parentPosition:" + parentPosition + ",childPosition:" + childPosition);
            }
        });
    }
}
