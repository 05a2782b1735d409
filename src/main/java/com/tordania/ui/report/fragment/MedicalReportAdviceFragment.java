/*
 * Shows the guidance sections of a health report as an expandable list, with a side drawer that
 * lists the same sections by name so the user can jump to one. initData creates both adapters over
 * empty lists, then reads the serialized report from the "bean" argument and fills those lists in
 * setData. setData parses each section's JSON content into child rows. The list field records
 * which group indices are expanded: the expand and collapse listeners keep it current and push it
 * to the adapter, and the adapter's group callback reads it to choose between expanding and
 * collapsing. Drawer open and close changes are forwarded to the hosting activity's pager.
 */
package com.tordania.ui.report.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.activity.MedicalReportInfoActivity;
import com.tordania.ui.report.adapter.ReportAdviceAdapter;
import com.tordania.ui.report.adapter.ReportDrawerAdapter;
import com.tordania.util.LogUtil;
import com.tordania.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MedicalReportAdviceFragment extends BaseFragment {

    private ExpandableListView listView;
    private ReportAdviceAdapter adapter;
    /**
     * Indices of the groups that are currently expanded, in the order they were opened. The same
     * instance is passed to the adapter through setList and returned by getList.
     */
    private List<Integer> list;
    private List<ReportDetailsBean.GuideDatasBean> groupList;
    private List<List<ReportDetailsBean.GuideDatasBean.ContentBean>> childList;
    private SlidingMenu slidingMenu;
    private ListView draListView;
    private List<String> drawerList;
    /**
     * Holds at most one drawer position, the entry marked as selected in the drawer adapter.
     */
    private List<Integer> checkList;
    private ReportDrawerAdapter drawerAdapter;
    private boolean isClose = true;
    private ReportDetailsBean detailsBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_advice;
    }

    /**
     * Reads slidingMenu without a null check, so it can only be called after initView has run.
     */
    public boolean getIsOpen(){
        return slidingMenu.isOpen();
    }
    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        listView = (ExpandableListView) view.findViewById(R.id.expand_listView);
        // A null indicator stops ExpandableListView from drawing its default group arrow.
        listView.setGroupIndicator(null);
        slidingMenu = (SlidingMenu) view.findViewById(R.id.advice_sliding_menu);
        slidingMenu.setEnableScrolling(false);
        draListView = (ListView) view.findViewById(R.id.listView);
    }

    @Override
    protected void initData() {

        // Both adapters must exist before setData runs, because setData fills their backing lists
        // and then refreshes them.
        initDraData();
        initListData();
        detailsBean = (ReportDetailsBean) getArguments().getSerializable("bean");
        // A missing report or missing guide data leaves every list empty and sets state 2 instead
        // of 3.
        if (detailsBean!=null&&detailsBean.getGuideDatas()!=null) {
            baseFrameLayout.setState(3);
            setData();
        }else{
            baseFrameLayout.setState(2);
        }
    }

    private void setData() {

        groupList.addAll(detailsBean.getGuideDatas());

        for (int i = 0; i < groupList.size(); i++) {
            List<ReportDetailsBean.GuideDatasBean.ContentBean> childBean = new ArrayList<>();
            LogUtil.d("content txt:"+groupList.get(i).getContent());
            try {
                // The content is a JSON array string. org.json parses it first, then fastjson maps
                // the re-serialized text onto ContentBean objects.
                JSONArray jsonArray = new JSONArray(groupList.get(i).getContent());
                LogUtil.d("content json:"+jsonArray.toString());
                childBean = JSON.parseArray(jsonArray.toString(), ReportDetailsBean.GuideDatasBean.ContentBean.class);
            } catch (JSONException e) {
                LogUtil.d("json exception:"+e.getMessage());
                e.printStackTrace();
            }
            drawerList.add(detailsBean.getGuideDatas().get(i).getName());
            childList.add(childBean);
        }

        // Every group starts expanded and its index is recorded. With 4 sections, list becomes [0,
        // 1, 2, 3] before it is handed to the adapter.
        for (int k = 0; k < groupList.size(); k++) {

            listView.expandGroup(k);
            list.add(k);
        }
        adapter.setList(list);
        drawerAdapter.notifyDataSetChanged();
    }

    private void initListData() {
        list = new ArrayList<>();
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        adapter = new ReportAdviceAdapter(groupList, childList, getActivity());
        listView.setAdapter(adapter);

    }

    private void initDraData() {
        drawerList = new ArrayList<>();
        checkList = new ArrayList<>();
        drawerAdapter = new ReportDrawerAdapter(getActivity(), drawerList);
        draListView.setAdapter(drawerAdapter);
    }

    @Override
    protected void setListener() {

        adapter.setOnOpenLeftListener(new ReportAdviceAdapter.OnOpenLeftListener() {
            @Override
            public void onOpenGroupListener(int groupPosition) {
                // The recorded list decides whether the tap expands or collapses the group. The
                // expand and collapse listeners below then bring list back in step with the view.
                if (!list.contains(groupPosition)) {
                    listView.expandGroup(groupPosition);
                } else {
                    listView.collapseGroup(groupPosition);
                }
            }

            @Override
            public void onOpenLeftListener() {
                slidingMenu.toggle();
            }
        });

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                LogUtil.d("onGroupExpand:" + groupPosition);

                if (!list.contains(groupPosition)) {
                    list.add(groupPosition);
                    adapter.setList(list);
                }
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

                LogUtil.d("onGroupCollapse:" + groupPosition);

                if (list.contains(groupPosition)) {
                    // The Object cast selects remove(Object), which removes the value. With list
                    // [0, 2], collapsing group 2 through remove(int) would try to remove index 2
                    // and throw; with the cast, the element 2 is removed and list becomes [0].
                    list.remove((Object) groupPosition);
                    adapter.setList(list);
                }
            }
        });


        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes header taps, which suppresses the list's own toggle.
                // Groups then change only through the adapter callback or the drawer.
                return true;
            }
        });


        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                LogUtil.d("onChildClick:" + childPosition);
                return false;
            }
        });

        draListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single selection: a new position replaces the previous one. Tapping the entry
                // that is already selected skips the adapter update.
                if (!checkList.contains(position)) {
                    if (!checkList.isEmpty()) {
                        checkList.clear();
                    }
                    checkList.add(position);
                    drawerAdapter.setCheckList(checkList);
                }

                // The drawer position is used directly as a group index. This works because
                // drawerList is filled in the same loop, and the same order, as groupList.
                listView.setSelectedGroup(position);
                if (!listView.isGroupExpanded(position)) {
                    listView.expandGroup(position);
                }
                slidingMenu.toggle();

            }
        });

        // Casts the host to MedicalReportInfoActivity, so this fragment must be attached to that
        // activity. The pager is told whether the drawer is open.
        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen) {
                ((MedicalReportInfoActivity)getActivity()).viewPager.setOpen(isOpen);
            }
        });

    }

    /**
     * Returns the live view and the live expanded-index list, not copies, so changes made by
     * callers affect this fragment's state.
     */
    public ExpandableListView getListView() {
        return listView;
    }

    public List<Integer> getList() {
        return list;
    }

    @Override
    protected void initRequestParams() {

    }
}
