/*
 * Lists the report's disease entries from the "data" argument as foldable rows, with a sliding
 * side menu that lists the same names for jumping to a row. initData builds empty lists and
 * adapters before setData fills them. foldingList holds the expanded row positions and is shared
 * with the folding callback. Opening or closing the menu is passed to the host activity's pager.
 */
package com.tordania.ui.report.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.activity.AssessReportInfoActivity;
import com.tordania.ui.report.adapter.ReportDiseaseRiskAdapter;
import com.tordania.ui.report.adapter.ReportDrawerAdapter;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.util.LogUtil;
import com.tordania.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病风险预测
 */

public class AssessmentReportDiseaseRiskFragment extends BaseFragment {
    private SlidingMenu slidingMenu;
    private ListView lv;
    private HealthReportDetailBean detailBean;
    private List<HealthReportDetailBean.DiseasesBean> list;
    private ReportDiseaseRiskAdapter adapter;
    //    侧滑菜单
    private ListView menuLv;
    private ReportDrawerAdapter menuAdapter;
    private List<Integer> menuCheckList;
    private List<String> menuList;
    private List<Integer> foldingList;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_disease_risk;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        slidingMenu = (SlidingMenu) view.findViewById(R.id.sliding_menu);
        lv = (ListView) view.findViewById(R.id.lv);
//        侧拉菜单
        menuLv = (ListView) view.findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null here; a missing "data" entry yields null, which setData
        // turns into the blank page.
        detailBean = (HealthReportDetailBean) getArguments().getSerializable("data");
        initListData();
        initMenuData();
        setData();
        LogUtil.d("页面名称-->" + getClass().getSimpleName());
    }

    private void setData() {
        // A null bean or null disease list shows the blank state (2) and leaves both lists empty;
        // a non-null but empty list still goes to state 3 with no rows.
        if (detailBean == null || detailBean.getDiseases() == null) {
            baseFrameLayout.setState(2);//空白页
            return;
        }
        baseFrameLayout.setState(3);
        list.addAll(detailBean.getDiseases());
        // Rows start all expanded and the menu gets one name per row in the same order, so menu
        // position i maps to list row i; 3 diseases give foldingList [0, 1, 2].
        for (int i = 0; i < list.size(); i++) {
            foldingList.add(i);//全部设为展开状态
            menuList.add(list.get(i).getName());
        }
        adapter.setFoldingList(foldingList);
        menuAdapter.notifyDataSetChanged();
    }

    private void initListData() {
        list = new ArrayList<>();
        foldingList = new ArrayList<>();
        adapter = new ReportDiseaseRiskAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        adapter.setFoldingList(foldingList);
    }

    private void initMenuData() {
        menuCheckList = new ArrayList<>();
        menuList = new ArrayList<>();
        menuAdapter = new ReportDrawerAdapter(getActivity(), menuList);
        menuLv.setAdapter(menuAdapter);
        menuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps one checked entry: a new pick replaces it and scrolls the list, while
                // tapping the checked one only closes the menu.
                if (!menuCheckList.contains(position)) {
                    menuCheckList.clear();
                    menuCheckList.add(position);
                    menuAdapter.setCheckList(menuCheckList);
                    refreshScroll(position);
                }
                slidingMenu.toggle();
            }
        });
    }

    /**
     * 刷新滚动条位置
     *
     * @param position
     */
    private void refreshScroll(final int position) {
        // Posted so setSelection runs on the UI thread after work already queued there.
        lv.post(new Runnable() {
            @Override
            public void run() {
                lv.setSelection(position);
            }
        });
    }

    @Override
    protected void setListener() {
        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen) {
                ((AssessReportInfoActivity) getActivity()).myViewPager.setOpen(isOpen);
            }
        });
        // adapter is created in initData, so that must run before setListener.
        adapter.setOnTabClickListener(new ReportDiseaseRiskAdapter.OnTabClickListener() {
            @Override
            public void onTabMenuLayoutClickListener(int position) {
                slidingMenu.toggle();
            }

            @Override
            public void onTabFoldingImageClickListener(int position) {
                // Removed through indexOf because remove(int) on a List<Integer> is positional:
                // with [0, 2, 5] and position 2, remove(2) would drop 5, whereas indexOf gives 1
                // and drops 2.
                if (foldingList.contains(position)) {    //是打开状态
                    foldingList.remove(foldingList.indexOf(position));
                } else {
                    foldingList.add(position);
                }
                adapter.setFoldingList(foldingList);
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * slidingMenu is set only in initView, so before that this reports closed.
     */
    public boolean getIsOpen() {
        return slidingMenu != null && slidingMenu.isOpen();
    }
}
