/*
 * Shows two or three medical reports side by side. It reads report keys and display names from the
 * launching Intent and runs one AsyncDataTask per key. Once every callback has arrived, it merges
 * the reports' check data into category groups, with one row per exam item holding each report's
 * value, unit and conclusion. The groups feed the expandable list, and their category names also
 * fill a sliding drawer that jumps to a group. The group, child, drawer and expanded-index lists
 * are created once in init and shared with the adapters, so later rebuilds clear and refill them
 * in place rather than replacing them.
 */
package com.tordania.ui.report.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.CompareBean;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.report.adapter.CompareReportResultAdapter;
import com.tordania.ui.report.adapter.ReportDrawerAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.SlidingMenu;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对照检验结果页面
 */

public class CompareReportResultActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private SlidingMenu slidingMenu;
    private ExpandableListView expandableListView;
    private ListView listView;
    private TextView reportName_1, reportName_2, reportName_3;
    private ImageView clean_1, clean_2, clean_3, addReport;

    /**
     * Built in init over childList and groupList; setType switches it between the two-report and
     * three-report layouts.
     */
    private CompareReportResultAdapter adapter;

    /**
     * One entry per distinct category id, in first-seen order across the merged reports; index i
     * here is group i of the list and row i of the drawer.
     */
    private List<CompareBean> groupList;
    /**
     * Row i holds the child list of group i plus a trailing conclusion row; for non-null lists it
     * is the same list object that the group holds.
     */
    private List<List<CompareBean.CompareChildBean>> childList;
    /**
     * idList supplies the keys passed to the data task, and nameList the header labels; setView
     * reads nameList by position, so it must have at least as many entries as loaded reports.
     */
    private List<String> idList , nameList;
    /**
     * Loaded report details, appended in the order the callbacks arrive, not the order of idList.
     */
    private List<ReportDetailsBean> beanList;
    /**
     * Indices of currently expanded groups, kept by the expand and collapse listeners and handed
     * to the adapter.
     */
    private List<Integer> list;

    private List<String> drawerList;
    private ReportDrawerAdapter drawerAdapter;
    /**
     * Holds at most one drawer position, the last one tapped, for the drawer adapter to highlight.
     */
    private List<Integer> checkList;

    /**
     * Request code for the report chooser; onActivityResult only reacts to this code.
     */
    private static final int REQUEST_CHOOSE = 0x01;

    @Override
    protected int setContentView() {
        return R.layout.activity_compare_result;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        slidingMenu = (SlidingMenu) findViewById(R.id.sliding_menu);
        expandableListView = (ExpandableListView) findViewById(R.id.expand_listView);
        // A null indicator removes the default expand arrow from group headers.
        expandableListView.setGroupIndicator(null);
        listView = (ListView) findViewById(R.id.listView);
        reportName_1 = (TextView) findViewById(R.id.report_name_1);
        reportName_2 = (TextView) findViewById(R.id.report_name_2);
        reportName_3 = (TextView) findViewById(R.id.report_name_3);
        clean_1 = (ImageView) findViewById(R.id.report_clean_1);
        clean_2 = (ImageView) findViewById(R.id.report_clean_2);
        clean_3 = (ImageView) findViewById(R.id.report_clean_3);
        addReport = (ImageView) findViewById(R.id.add_report);
    }

    @Override
    protected void initData() {
        // The keys are read from the extra named "beanList"; each string becomes the argument of
        // one data-task query.
        idList = getIntent().getStringArrayListExtra("beanList");
        nameList = getIntent().getStringArrayListExtra("nameList");
        // init must run before loadData, because the callbacks end in setData, which fills the
        // lists and adapters that init creates.
        init();
        loadData();
    }

    /**
     * Counts completed callbacks; when it equals idList.size(), every query has answered.
     */
    private int loadCount = 0;

    private void loadData() {
        // With no keys passed in, nothing is loaded and the frame is put into state 1.
        if (idList == null) {
            baseFrameLayout.setState(1);
        } else {
            // Created before any task starts, so every callback appends into the same list.
            beanList = new ArrayList<>();
            for (int i = 0; i < idList.size(); i++) {
                AsyncDataTask asyncDataTask = new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportDetailsBean>() {
                    @Override
                    public void onCallBack(List<ReportDetailsBean> objects) {
                        // Results are appended as they come, so with two keys whose answers return
                        // in reverse order, beanList holds the second report first.
                        beanList.addAll(objects);
                        loadCount++;
                        LogUtil.d("d:" + loadCount + "，size:" + idList.size() + "，bean size:" + beanList.size() + ",reportId:" + objects.get(0).getReportId());
                        // Only the last callback to arrive builds the screen; earlier ones only
                        // collect data.
                        if (loadCount == idList.size()) {
                            setData();
                            setView();
                        }
                    }
                }, this);
                // One query per key, all started at once rather than one after another.
                asyncDataTask.execute("dao_report_medical_info", idList.get(i));
            }
        }
    }

    /**
     * Creates the shared lists and binds them to both adapters; from here on they must be changed
     * in place, or the adapters would keep the old objects.
     */
    private void init() {
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new CompareReportResultAdapter(childList, groupList, this);
        expandableListView.setAdapter(adapter);
        drawerList = new ArrayList<>();
        checkList = new ArrayList<>();
        drawerAdapter = new ReportDrawerAdapter(this, drawerList);
        listView.setAdapter(drawerAdapter);
    }

    /**
     * Rebuilds the drawer from the current groups, so drawer position i always names group i.
     */
    private void setDrawerMenuData() {
        drawerList.clear();
        for (int i = 0; i < groupList.size(); i++) {
            drawerList.add(groupList.get(i).getCateName());
        }
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the header labels and adapter mode from the report count; a count other than 2 or 3
     * leaves the header unchanged.
     */
    private void setView() {
        if (beanList.size() == 2) {
            reportName_1.setText(nameList.get(0));
            reportName_2.setText(nameList.get(1));
            reportName_3.setText("");
            clean_3.setVisibility(View.GONE);
            // Type 1 is used with two reports and type 2 with three.
            adapter.setType(1);
        } else if (beanList.size() == 3) {
            reportName_1.setText(nameList.get(0));
            reportName_2.setText(nameList.get(1));
            reportName_3.setText(nameList.get(2));
            clean_3.setVisibility(View.VISIBLE);
            adapter.setType(2);
        }
    }

    /**
     * Rebuilds all groups and rows from beanList; refreshView calls it again after a report is
     * removed.
     */
    private void setData() {
        // Cleared rather than reassigned, because both adapters hold these exact list objects.
        if (!groupList.isEmpty()) {
            groupList.clear();
        }
        if (!childList.isEmpty()) {
            childList.clear();
        }

        if (beanList != null) {
            if (beanList.size() == 2) {
                ReportDetailsBean bean1 = beanList.get(0);
                ReportDetailsBean bean2 = beanList.get(1);
                List<ReportDetailsBean.CheckdatasBean> list1 = bean1.getCheckdatas();
                List<ReportDetailsBean.CheckdatasBean> list2 = bean2.getCheckdatas();
                // The order of arguments decides which column a report fills: beanList.get(0)
                // fills the _1 fields, and so on.
                compare(list1, list2);
            } else if (beanList.size() == 3) {
                ReportDetailsBean bean1 = beanList.get(0);
                ReportDetailsBean bean2 = beanList.get(1);
                ReportDetailsBean bean3 = beanList.get(2);
                List<ReportDetailsBean.CheckdatasBean> list1 = bean1.getCheckdatas();
                List<ReportDetailsBean.CheckdatasBean> list2 = bean2.getCheckdatas();
                List<ReportDetailsBean.CheckdatasBean> list3 = bean3.getCheckdatas();
                compare(list1, list2, list3);
            }
        } else {
            // Only a null beanList reaches state 2; a size other than 2 or 3 leaves the groups
            // empty and the state unchanged.
            baseFrameLayout.setState(2);
        }
    }

    /**
     * Merges the check data of each report passed in, in order: it collects categories, collects
     * exam items per category, removes duplicates, then writes each report's values into its own
     * numbered column, so a null report list would throw here.
     */
    private void compare(List<ReportDetailsBean.CheckdatasBean>... data) {
        List<ReportDetailsBean.CheckdatasBean> list = new ArrayList<>();

        for (List<ReportDetailsBean.CheckdatasBean> aData : data) {
            // All reports' category entries go into one flat list, used to find every category and
            // item that appears in at least one report.
            list.addAll(aData);
        }

        /************第一步，组装组名*************/
        for (int i = 0; i < list.size(); i++) {
            // One CompareBean per entry, so a category present in all three reports first appears
            // three times.
            CompareBean compareBean = new CompareBean();
            compareBean.setCateId(list.get(i).getCateId());
            compareBean.setCateName(list.get(i).getCateName());
            groupList.add(compareBean);
        }
        /**********组名去重********************/
        Map<String, CompareBean> maps = new HashMap<>();
        // The first bean seen for a cateId goes into the map and later ones are gathered for
        // removal; for example, categories c1,c2 in report A and c2,c3 in report B give groups
        // c1,c2,c3.
        List<CompareBean> tempList = new ArrayList<>();
        for (CompareBean p : groupList) {
            if (maps.get(p.getCateId()) == null) {
                maps.put(p.getCateId(), p);
            } else {
                tempList.add(p);
            }
        }
        // Removing the gathered duplicates keeps the first occurrence of each cateId in its
        // original position.
        groupList.removeAll(tempList);

        /*************第二步，组装报告名***************/
        for (int i = 0; i < groupList.size(); i++) {
            // Scans every flat entry with this group's cateId, so items from all reports under one
            // category end up in a single child list.
            for (int k = 0; k < list.size(); k++) {
                if (groupList.get(i).getCateId().equals(list.get(k).getCateId())) {
                    // Reuses the list from an earlier matching entry so that items accumulate;
                    // this matters when a category appears in more than one report.
                    List<CompareBean.CompareChildBean> childBeanList = groupList.get(i).getList() != null ? groupList.get(i).getList() : new ArrayList<CompareBean.CompareChildBean>();
                    List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> reportItemsBeanList = list.get(k).getReportItems();
                    // setList only runs for entries with report items, so a group whose matching
                    // entries all lack them keeps a null list.
                    if (reportItemsBeanList != null) {
                        for (int x = 0; x < reportItemsBeanList.size(); x++) {
                            List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> itemsBeanList = list.get(k).getReportItems().get(x).getExamItems();
                            if (itemsBeanList != null) {
                                for (int j = 0; j < itemsBeanList.size(); j++) {
                                    ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean examItemsBean = list.get(k).getReportItems().get(x).getExamItems().get(j);
                                    CompareBean.CompareChildBean compareChildBean = new CompareBean.CompareChildBean();
                                    compareChildBean.setId(examItemsBean.getId());
                                    compareChildBean.setItemName(examItemsBean.getItemName());
                                    childBeanList.add(compareChildBean);
                                }
                            }
                        }
                        groupList.get(i).setList(childBeanList);
                    }

                }
            }
        }

        /***************第三步，对报告名去重*******************/
        for (int i = 0; i < groupList.size(); i++) {
            // Keeps the first child for each exam item id within a group, so an item found in two
            // reports becomes one row.
            Map<String, CompareBean.CompareChildBean> mapChilds = new HashMap<>();
            List<CompareBean.CompareChildBean> tempChildList = new ArrayList<>();
            if (groupList.get(i).getList()!=null) {
                for (CompareBean.CompareChildBean p : groupList.get(i).getList()) {
                    if (mapChilds.get(p.getId()) == null) {
                        mapChilds.put(p.getId(), p);
                    } else {
                        tempChildList.add(p);
                    }
                }
                // Matching children across groups is done by id, so the same id under two
                // categories still gives one row in each.
                groupList.get(i).getList().removeAll(tempChildList);
            }
        }

        /****************按照id对号入座******************/

        /*******************1******************/
        if (data.length > 0) {
            // Writes report 1's values. For each of its category entries, it finds the group with
            // that cateId and, for each exam item, the child with the same id.
            for (int i = 0; i < data[0].size(); i++) {
                for (int l = 0; l < groupList.size(); l++) {
                    if (groupList.get(l).getCateId().equals(data[0].get(i).getCateId())) {
                        List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> reportItemsBeanList = data[0].get(i).getReportItems();
                        if (reportItemsBeanList != null) {
                            for (int k = 0; k < reportItemsBeanList.size(); k++) {
                                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> itemsBeanList = data[0].get(i).getReportItems().get(k).getExamItems();
                                if (itemsBeanList != null) {
                                    for (int j = 0; j < itemsBeanList.size(); j++) {
                                        // getList() is non-null here, because step two set it
                                        // whenever this entry's report items were non-null.
                                        for (int d = 0; d < groupList.get(l).getList().size(); d++) {
                                            ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean bean = data[0].get(i).getReportItems().get(k).getExamItems().get(j);
                                            // Only the first child with a matching id is filled;
                                            // after the dedup step there is at most one per group
                                            // anyway.
                                            if (groupList.get(l).getList().get(d).getId().equals(bean.getId())) {
                                                groupList.get(l).getList().get(d).setItemValue_1(bean.getItemValue());
                                                groupList.get(l).getList().get(d).setItemUnit_1(bean.getUnit());
                                                // The conclusion comes from the category entry, not
                                                // the exam item, so every row of that category in
                                                // this report gets the same conclusion.
                                                groupList.get(l).getList().get(d).setConclusion_1(data[0].get(i).getConclusion());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Exits the group scan once the matching group with report items has
                            // been handled; group cateIds are unique, so no other group could
                            // match.
                            break;
                        }
                    }
                }
            }
        }

        /**********************2************************/
        if (data.length > 1) {
            // Same matching as for report 1, writing the _2 fields from the second report.
            for (int i = 0; i < data[1].size(); i++) {
                for (int l = 0; l < groupList.size(); l++) {
                    if (groupList.get(l).getCateId().equals(data[1].get(i).getCateId())) {
                        List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> reportItemsBeanList = data[1].get(i).getReportItems();
                        if (reportItemsBeanList != null) {
                            for (int k = 0; k < reportItemsBeanList.size(); k++) {
                                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> itemsBeanList = data[1].get(i).getReportItems().get(k).getExamItems();
                                if (itemsBeanList != null) {
                                    for (int j = 0; j < itemsBeanList.size(); j++) {
                                        for (int d = 0; d < groupList.get(l).getList().size(); d++) {
                                            ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean bean = data[1].get(i).getReportItems().get(k).getExamItems().get(j);
                                            if (groupList.get(l).getList().get(d).getId().equals(bean.getId())) {
                                                groupList.get(l).getList().get(d).setItemValue_2(bean.getItemValue());
                                                groupList.get(l).getList().get(d).setItemUnit_2(bean.getUnit());
                                                groupList.get(l).getList().get(d).setConclusion_2(data[1].get(i).getConclusion());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        /****************************3*************************/
        if (data.length > 2) {
            // Same matching again for the third report, filling the _3 fields; it only runs when
            // three lists were passed.
            for (int i = 0; i < data[2].size(); i++) {
                for (int l = 0; l < groupList.size(); l++) {
                    if (data[2].get(i).getCateId().equals(groupList.get(l).getCateId())) {
                        List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> reportItemsBeanList = data[2].get(i).getReportItems();
                        if (reportItemsBeanList != null) {
                            for (int k = 0; k < reportItemsBeanList.size(); k++) {
                                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> itemsBeanList = data[2].get(i).getReportItems().get(k).getExamItems();
                                if (itemsBeanList != null) {
                                    for (int j = 0; j < itemsBeanList.size(); j++) {
                                        for (int d = 0; d < groupList.get(l).getList().size(); d++) {
                                            ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean bean = data[2].get(i).getReportItems().get(k).getExamItems().get(j);
                                            if (groupList.get(l).getList().get(d).getId().equals(bean.getId())) {
                                                groupList.get(l).getList().get(d).setItemValue_3(bean.getItemValue());
                                                groupList.get(l).getList().get(d).setItemUnit_3(bean.getUnit());
                                                groupList.get(l).getList().get(d).setConclusion_3(data[2].get(i).getConclusion());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

         /****************添加展开******************/
        for (int i = 0; i < groupList.size(); i++) {
            // Child rows are added in group order and each group is expanded at once, so the
            // expand listener records every index in list.
            childList.add(groupList.get(i).getList());
            expandableListView.expandGroup(i);
        }
        /*******************加入结论项*****************/
        for (int i = 0; i < childList.size(); i++) {
            // Each group gets a final row labelled 報告結論 ("report conclusion"), which the adapter
            // can show using the per-report conclusions.
            CompareBean.CompareChildBean childBean = new CompareBean.CompareChildBean();
            childBean.setItemName("报告结论");
            // For a null child list, a new one-element list replaces the null at the same index;
            // the group's own list stays null.
            if (childList.get(i) == null) {
                List<CompareBean.CompareChildBean> childBeanList = new ArrayList<>();
                childBeanList.add(childBean);
                childList.remove(i);
                childList.add(i, childBeanList);
            } else {
                // This also adds the row to the group's list, because both refer to the same
                // object.
                childList.get(i).add(childBean);
            }
        }
        // State 3 is set only after the lists are filled, and the drawer is refreshed from the
        // same groups.
        baseFrameLayout.setState(3);
        setDrawerMenuData();
    }

    @Override
    protected void setListener() {
        // Wires the action bar, the three remove icons, the add icon, the drawer and the group
        // listeners; all click handling goes through onClick below.
        actionbar.setListener(this);
        clean_1.setOnClickListener(this);
        clean_2.setOnClickListener(this);
        clean_3.setOnClickListener(this);
        addReport.setOnClickListener(this);
        /*********************侧滑*****************************/
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Replaces any earlier selection, so checkList only ever holds the last tapped
                // position.
                if (!checkList.contains(i)) {
                    if (!checkList.isEmpty()){
                        checkList.clear();
                    }
                    checkList.add(i);
                    drawerAdapter.setCheckList(checkList);
                }
                // Drawer position i maps straight to group i, because setDrawerMenuData builds the
                // drawer from groupList in order.
                expandableListView.setSelectedGroup(i);
                if (!expandableListView.isGroupExpanded(i)) {
                    expandableListView.expandGroup(i);
                }
                // Closes the drawer after jumping, whether or not the group was already open.
                slidingMenu.toggle();
            }
        });

        // This listener and the collapse listener keep list equal to the set of open groups, so
        // the adapter can draw open or closed headers.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                LogUtil.d("onGroupExpand:" + i + "," + "list size:" + list.size());
                if (!list.contains(i)) {
                    list.add(i);
                    adapter.setList(list);
                }
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                LogUtil.d("onGroupCollapse:" + i + "," + "list size:" + list.size());
                if (list.contains(i)) {
                    // The cast selects remove(Object); passing the int directly would remove by
                    // position and could drop the wrong entry or throw.
                    list.remove((Integer) i);
                    adapter.setList(list);
                }
            }
        });

        /******************友好的措施********************/
        adapter.setOnOpenLeftListener(new CompareReportResultAdapter.OnOpenLeftListener() {
            @Override
            public void onOpenLeftListener() {
                slidingMenu.toggle();
            }

            @Override
            public void onOpenGroupListener(int group) {
                // Uses list to choose between expanding and collapsing a group that was tapped
                // inside the adapter.
                if (!list.contains(group)) {
                    expandableListView.expandGroup(group);
                } else {
                    expandableListView.collapseGroup(group);
                }
            }
        });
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
        // The action bar's left button closes the screen.
        finish();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_clean_1:
                // A report can only be removed while three are shown; with two, a toast asks for
                // at least two reports.
                if (beanList.size() == 2) {
                    ToastUtil.showShort("最少两组报告哦");
                } else {
                    // beanList and idList are trimmed at the same position so that they stay
                    // aligned; nameList is only trimmed if it is long enough.
                    beanList.remove(0);
                    idList.remove(0);
                    if (nameList != null && nameList.size() > 0) {
                        nameList.remove(0);
                    }
                    // Removing index 0 shifts the remaining reports down one position, so the
                    // rebuild moves their columns left.
                    refreshView(0);
                }
                break;
            case R.id.report_clean_2:
                if (beanList.size() == 2) {
                    ToastUtil.showShort("最少两组报告哦");
                } else {
                    beanList.remove(1);
                    idList.remove(1);
                    if (nameList != null && nameList.size() > 1) {
                        nameList.remove(1);
                    }
                    refreshView(1);
                }
                break;
            case R.id.report_clean_3:
                if (beanList.size() == 2) {
                    ToastUtil.showShort("最少两组报告哦");
                } else {
                    beanList.remove(2);
                    idList.remove(2);
                    if (nameList != null && nameList.size() > 2) {
                        nameList.remove(2);
                    }
                    refreshView(2);
                }
                break;
            case R.id.add_report:
                // Adding is only offered while at most two keys are loaded, keeping the total at
                // three or fewer.
                if (idList.size() <= 2) {
                    Bundle bundle = new Bundle();
                    // The cast holds because idList came from getStringArrayListExtra, which
                    // returns an ArrayList.
                    bundle.putStringArrayList("idList", (ArrayList<String>) idList);
                    bundle.putInt("reportType",getIntent().getIntExtra("reportType",0));
                    // The chooser gets the report type (default 0) and the launch Intent's "bean"
                    // extra under the key "data".
                    bundle.putSerializable("data",getIntent().getSerializableExtra("bean"));
                    ActivitySkipUtil.skipForResult(this, CompareReportChooseActivity.class,bundle,REQUEST_CHOOSE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Blanks the removed slot's label and hides its remove icon, then rebuilds from the trimmed
     * beanList; setView rewrites the labels for the slots still in use.
     */
    private void refreshView(int index) {
        switch (index) {
            case 0:
                reportName_1.setText("");
                clean_1.setVisibility(View.GONE);
                break;
            case 1:
                reportName_2.setText("");
                clean_2.setVisibility(View.GONE);
                break;
            case 2:
                reportName_3.setText("");
                clean_3.setVisibility(View.GONE);
                break;
        }
        setData();
        setView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 from the chooser closes this screen; any other result leaves
        // it as it is.
        if (requestCode == REQUEST_CHOOSE && resultCode == 200) {
            finish();
        }
    }
}
