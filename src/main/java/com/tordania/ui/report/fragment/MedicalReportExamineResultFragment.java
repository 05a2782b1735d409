/*
 * Shows examination results as an expandable list of categories and their report items, plus a
 * side drawer that lists category names for jumping to a category. initData creates both adapters
 * over empty lists, reads the "bean" argument and fills the lists in setData. The list field
 * records the expanded group indices; the expand and collapse listeners update it and pass it to
 * the adapter. The adapter's callbacks use it to choose between expanding and collapsing, and they
 * also toggle the drawer or open an image viewer for a single item. Drawer open and close changes
 * are forwarded to the hosting activity's pager.
 */
package com.tordania.ui.report.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.activity.LookImageActivity;
import com.tordania.ui.report.activity.MedicalReportInfoActivity;
import com.tordania.ui.report.adapter.ReportDrawerAdapter;
import com.tordania.ui.report.adapter.ReportExamineResultAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

public class MedicalReportExamineResultFragment extends BaseFragment {


    private ExpandableListView mListView;
    /**
     * Indices of the expanded groups, shared with mAdapter through setList.
     */
    private List<Integer> list;
    private ReportExamineResultAdapter mAdapter;
    private SlidingMenu slidingMenu;
    private List<String> drawerList;
    private List<Integer> checkList;
    private ListView draListView;
    private ReportDrawerAdapter drawerAdapter;
    private boolean isClose = true;
    private ReportDetailsBean reportDetailsBean;
    private List<ReportDetailsBean.CheckdatasBean> groupList;
    private List<List<ReportDetailsBean.CheckdatasBean.ReportItemsBean>> childList;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_examine_result;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @Override
    protected void initView(View view) {
        mListView = (ExpandableListView) view.findViewById(R.id.expand_listView);
        mListView.setGroupIndicator(null);
        slidingMenu = (SlidingMenu) view.findViewById(R.id.sliding_menu);
        slidingMenu.setEnableScrolling(false);
        draListView = (ListView) view.findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // The bean is read before the lists exist; setData, which runs after both init methods,
        // handles a null bean.
        reportDetailsBean = (ReportDetailsBean) getArguments().getSerializable("bean");

        initListData();
        initDraData();
        setData();
    }

    /**
     * Null-safe: returns false before initView has found the menu.
     */
    public boolean getIsOpen(){

        return slidingMenu!=null?slidingMenu.isOpen():false;
    }

    private void setData() {
        // State 3 is set when check data is present, state 1 otherwise.
        if (reportDetailsBean != null && reportDetailsBean.getCheckdatas() != null) {
            baseFrameLayout.setState(3);
            groupList.addAll(reportDetailsBean.getCheckdatas());

            for (int i = 0; i < reportDetailsBean.getCheckdatas().size(); i++) {
                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> reportBean = new ArrayList<>();
                // A category whose report items are null gets one empty ReportItemsBean. The group
                // still has a child row, and childList stays index-aligned with groupList and
                // drawerList.
                if (reportDetailsBean.getCheckdatas().get(i).getReportItems() == null) {
                    ReportDetailsBean.CheckdatasBean.ReportItemsBean bean = new ReportDetailsBean.CheckdatasBean.ReportItemsBean();

                    reportBean.add(bean);
                } else {
                    reportBean.addAll(reportDetailsBean.getCheckdatas().get(i).getReportItems());
                }

                childList.add(reportBean);
                drawerList.add(reportDetailsBean.getCheckdatas().get(i).getCateName());

            }
            // Both adapters were built over these same list instances, so notifying them is enough
            // to show the new rows.
            drawerAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        } else {
            baseFrameLayout.setState(1);
        }

        // This runs in both branches. Without data groupList is empty, the loop does nothing, and
        // the adapter receives an empty list. With 3 categories, list becomes [0, 1, 2].
        for (int j = 0; j < groupList.size(); j++) {
            mListView.expandGroup(j);
            list.add(j);
        }

        mAdapter.setList(list);

    }


    private void initListData() {

        list = new ArrayList<>();
        groupList = new ArrayList<>();
        childList = new ArrayList<>();

        mAdapter = new ReportExamineResultAdapter(groupList, childList, getActivity());
        mListView.setAdapter(mAdapter);
    }

    private void initDraData() {
        checkList = new ArrayList<>();
        drawerList = new ArrayList<>();
        drawerAdapter = new ReportDrawerAdapter(getActivity(), drawerList);
        draListView.setAdapter(drawerAdapter);
    }


    @Override
    protected void setListener() {

        mAdapter.setOnOpenLeftListener(new ReportExamineResultAdapter.OnOpenLeftListener() {
            @Override
            public void onOpenGroupListener(int groupPosition) {
                if (!list.contains(groupPosition)) {
                    mListView.expandGroup(groupPosition);
                } else {
                    mListView.collapseGroup(groupPosition);
                }

            }

            @Override
            public void onOpenLeftListener() {
                slidingMenu.toggle();
            }

            @Override
            public void onLookImageListener(int groupPosition, int childPosition) {

                Bundle bundle = new Bundle();
                // The raw ArrayList cast requires getImgUris to return an ArrayList instance. The
                // URIs are passed to LookImageActivity under the key "images".
                bundle.putStringArrayList("images", (ArrayList) childList.get(groupPosition).get(childPosition).getImgUris());
                ActivitySkipUtil.skip(getActivity(), LookImageActivity.class, bundle);
            }
        });

        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                LogUtil.d("onGroupExpand:" + groupPosition);

                // The contains check keeps each index in list only once, even if the same group
                // reports expansion again.
                if (!list.contains(groupPosition)) {
                    list.add(groupPosition);
                    mAdapter.setList(list);
                }

            }


        });

        // Returning true consumes header taps, so groups change only through the adapter callback
        // or the drawer.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                LogUtil.d("onGroupCollapse:" + groupPosition);
                if (list.contains(groupPosition)) {
                    // The Integer cast selects remove(Object), so the value is removed rather than
                    // the element at that index.
                    list.remove((Integer) groupPosition);
                    mAdapter.setList(list);
                }
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LogUtil.d("onChildClick:" + childPosition);
                return false;
            }
        });

        draListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single selection: the drawer keeps at most one checked position.
                if (!checkList.contains(position)) {
                    if (!checkList.isEmpty()) {
                        checkList.clear();
                    }
                    checkList.add(position);
                    drawerAdapter.setCheckList(checkList);
                }

                // The drawer position doubles as a group index, because drawerList and groupList
                // are filled in the same order. A collapsed target group is expanded before the
                // drawer closes.
                mListView.setSelectedGroup(position);
                if (!mListView.isGroupExpanded(position)) {
                    mListView.expandGroup(position);
                }
                slidingMenu.toggle();

            }
        });

        // Casts the host to MedicalReportInfoActivity, so this fragment must be attached to that
        // activity; the pager receives the drawer's open state.
        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen) {
                ((MedicalReportInfoActivity) getActivity()).viewPager.setOpen(isOpen);
            }
        });


    }

    @Override
    protected void initRequestParams() {

    }
}
