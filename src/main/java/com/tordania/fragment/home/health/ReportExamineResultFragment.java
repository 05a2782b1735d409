/*
 * Shows the examination-results tab of a report. Each check category from the ReportDetailsBean
 * passed under the "bean" argument becomes a group whose children are its report items, and a
 * slide-out drawer of category names jumps to a group. initData reads the bean, builds the list
 * and drawer adapters, then fills them; setListener wires the expansion, drawer and image-viewing
 * callbacks. The list field records expanded group positions, is kept current by the expand and
 * collapse listeners, and is passed to the adapter with setList. The drawer's open state is
 * forwarded to the host ReportInfoActivity's viewPager.
 */
package com.tordania.fragment.home.health;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.activity.home.health.LookImageActivity;
import com.tordania.activity.home.health.ReportInfoActivity;
import com.tordania.adapter.home.health.ReportDrawerAdapter;
import com.tordania.adapter.home.health.ReportExamineResultAdapter;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 报告详情——检查结果
 */

public class ReportExamineResultFragment extends BaseFragment {

    //侧滑控件
    private SlidingMenu slidingMenu;

    private ExpandableListView mListView;
    //分组适配器
    private ReportExamineResultAdapter mAdapter;
    //侧滑适配器
    private ReportDrawerAdapter drawerAdapter;
    //分组数据
    private List<ReportDetailsBean.CheckdatasBean> groupList;
    //子数据
    private List<List<ReportDetailsBean.CheckdatasBean.ReportItemsBean>> childList;
    //Dra
    private ListView draListView;
    //当前展开的位置
    private List<Integer> list;
    //dra当前点击的位置
    private List<Integer> checkList;
    private List<String> drawerList;

    private boolean isClose = true;

    private ReportDetailsBean reportDetailsBean;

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
        mListView.setGroupIndicator(null);//去掉默认箭头
        slidingMenu = (SlidingMenu) view.findViewById(R.id.sliding_menu);
        // Drawer swiping is off, so only toggle() calls from the adapter callback or a drawer tap
        // move it.
        slidingMenu.setEnableScrolling(false);
        draListView = (ListView) view.findViewById(R.id.listView);
    }


    /**
     * setData runs only after both adapters exist, because it fills the lists they were built on.
     */
    @Override
    protected void initData() {
        reportDetailsBean = (ReportDetailsBean) getArguments().getSerializable("bean");

        initListData();
        initDraData();

        setData();
    }

    /**
     * Can be called before initView; in that case it returns false while slidingMenu is still
     * null.
     */
    public boolean getIsOpen() {
        if (slidingMenu != null)
            return slidingMenu.isOpen();
        else return false;
    }

    /**
     * With a bean and its categories present, each category goes into groupList, its items into
     * childList, and its name into drawerList at the same index. A category with null items gets
     * one empty ReportItemsBean so its group still has a child row; for example, categories A (2
     * items) and B (null) give child sizes [2,1] and drawer names [A,B]. Otherwise base state 1 is
     * set and the lists stay empty.
     */
    private void setData() {
        if (reportDetailsBean != null && reportDetailsBean.getCheckdatas() != null) {
            baseFrameLayout.setState(3);

            groupList.addAll(reportDetailsBean.getCheckdatas());

            for (int i = 0; i < reportDetailsBean.getCheckdatas().size(); i++) {
                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> list = new ArrayList<>();

                if (reportDetailsBean.getCheckdatas().get(i).getReportItems() == null) {
                    ReportDetailsBean.CheckdatasBean.ReportItemsBean bean = new ReportDetailsBean.CheckdatasBean.ReportItemsBean();
                    list.add(bean);
                } else {
                    list.addAll(reportDetailsBean.getCheckdatas().get(i).getReportItems());
                }
                childList.add(list);

                drawerList.add(reportDetailsBean.getCheckdatas().get(i).getCateName());
            }
            drawerAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        } else {
            baseFrameLayout.setState(1);
        }
        // This loop runs in both branches. With no data, groupList is empty, so nothing expands
        // and the adapter receives an empty list.
        for (int i = 0; i < groupList.size(); i++) {
            mListView.expandGroup(i);
            list.add(i);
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
                if (!list.contains(groupPosition))
                    mListView.expandGroup(groupPosition);
                else
                    mListView.collapseGroup(groupPosition);
            }

            @Override
            public void onOpenLeftListener() {
                slidingMenu.toggle();
            }

            @Override
            public void onLookImageListener(int groupPosition, int childPosition) {
                Bundle bundle = new Bundle();
                // The cast requires getImgUris() to return an ArrayList, otherwise it throws
                // ClassCastException; the URIs travel under the "images" key.
                bundle.putStringArrayList("images", (ArrayList<String>) childList.get(groupPosition).get(childPosition).getImgUris());
                ActivitySkipUtil.skip(getActivity(), LookImageActivity.class, bundle);
            }
        });

        //分组打开的时候监听
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                LogUtil.d("onGroupExpand:" + groupPosition);
                if (!list.contains(groupPosition)) {
                    list.add(groupPosition);
                    mAdapter.setList(list);
                }
            }
        });
        // Consuming group clicks leaves expansion to the adapter callback, drawer taps and
        // setData.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        //分组合上的时候
        mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                LogUtil.d("onGroupCollapse:" + groupPosition);
                if (list.contains(groupPosition)) {
                    // The cast makes this remove the position value rather than the element at
                    // that index, so [3,0,1] minus group 1 becomes [3,0].
                    list.remove((Integer) groupPosition);
                    mAdapter.setList(list);
                }
            }
        });

        //点击Item时触发
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                LogUtil.d("onChildClick:" + childPosition);
                //false时，展开与收缩都执行，true只执行点击Item
                return false;
            }
        });

        //Dra
        draListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the latest tapped position stays in checkList, so the drawer highlights a
                // single item. Drawer and group positions line up because setData fills both in
                // the same loop.
                if (!checkList.contains(position)) {
                    if (!checkList.isEmpty())//不为空时清除
                        checkList.clear();
                    checkList.add(position);
                    drawerAdapter.setCheckList(checkList);
                }

                // The view jumps to the chosen group and expands it if needed before the drawer is
                // toggled closed.
                mListView.setSelectedGroup(position);
                if (!mListView.isGroupExpanded(position)) {
                    mListView.expandGroup(position);
                }

                slidingMenu.toggle();
            }
        });

        // The host must be a ReportInfoActivity, otherwise the cast throws ClassCastException.
        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen) {
                ((ReportInfoActivity) getActivity()).viewPager.setOpen(isOpen);
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }
}
