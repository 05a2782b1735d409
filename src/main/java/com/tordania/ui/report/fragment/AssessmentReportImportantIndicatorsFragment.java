/*
 * Lists the report's indicator entries from the "data" argument as foldable rows, paired with a
 * sliding side menu of the same names that jumps the list to the picked row. The content state is
 * set to 3 in initView and again in setData, unless setData finds no data and switches to blank
 * (2). foldingList holds the expanded row positions and is shared by setData and the folding
 * callback; menu open and close are passed to the host activity's pager.
 */
package com.tordania.ui.report.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.activity.AssessReportInfoActivity;
import com.tordania.ui.report.adapter.ReportDrawerAdapter;
import com.tordania.ui.report.adapter.ReportImportIndicatorsAdapter;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.util.LogUtil;
import com.tordania.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 重要指标
 */

public class AssessmentReportImportantIndicatorsFragment extends BaseFragment {
    private SlidingMenu slidingMenu;

    private ListView lv;
    private HealthReportDetailBean detailBean;
    private List<HealthReportDetailBean.IndexsBean> list;
    private ReportImportIndicatorsAdapter adapter;
    //    侧滑菜单
    private ListView menuLv;
    private ReportDrawerAdapter menuAdapter;
    private List<Integer> menuCheckList;
    private List<String> menuList;
    private List<Integer> foldingList;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_important_indicators;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Content shows from the start; setData later overrides this with the blank state when
        // data is missing.
        baseFrameLayout.setState(3);
        menuLv = (ListView) view.findViewById(R.id.listView);
        lv = (ListView) view.findViewById(R.id.lv);
        slidingMenu = (SlidingMenu) view.findViewById(R.id.sliding_menu);
    }

    @Override
    protected void initData() {
        // Needs initView to have set lv and menuLv, and getArguments() to be non-null; a missing
        // "data" entry yields null and the blank page.
        detailBean = (HealthReportDetailBean) getArguments().getSerializable("data");
        initListData();
        initMenuData();
        setData();
        LogUtil.d("页面名称-->" + getClass().getSimpleName());
    }

    private void setData() {
        // A null bean or null indicator list leaves both lists empty; a non-null but empty list
        // keeps state 3 with no rows.
        if (detailBean == null || detailBean.getIndexs() == null) {
            baseFrameLayout.setState(2);//空白页
            return;
        }
        baseFrameLayout.setState(3);
        list.addAll(detailBean.getIndexs());
        // Every row starts expanded and menu names follow row order, so menu position i is list
        // row i; 4 indicators give foldingList [0, 1, 2, 3].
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
        adapter = new ReportImportIndicatorsAdapter(getActivity(), list);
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
                // Single selection: a new pick replaces the checked entry and scrolls; tapping the
                // checked one only closes the menu.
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
        // adapter comes from initData, so that must run before setListener.
        adapter.setOnTabClickListener(new ReportImportIndicatorsAdapter.OnTabClickListener() {
            @Override
            public void onTabMenuLayoutClickListener(int position) {
                slidingMenu.toggle();
            }

            @Override
            public void onTabFoldingImageClickListener(int position) {
                // Removes by the index from indexOf because remove(int) on List<Integer> is
                // positional: with [1, 3, 4] and position 3, remove(3) would fail past the end,
                // while indexOf gives 1.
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
     * False before initView has set slidingMenu.
     */
    public boolean getIsOpen() {
        return slidingMenu != null && slidingMenu.isOpen();
    }
}
