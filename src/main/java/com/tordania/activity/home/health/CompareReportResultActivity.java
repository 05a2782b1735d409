/*
 * Shows a side-by-side comparison of two or three health reports for one family member. Each
 * report id from the intent is loaded by its own AsyncDataTask, and only after every load returns
 * are the reports merged. The merge gives one expandable group per category and one child row per
 * exam item, with a value, unit and conclusion column for each report. A drawer lists the
 * categories for jumping to a group, and the shared list of expanded positions keeps the adapter
 * in step with the expand and collapse listeners. Removing a column rebuilds the merge, and adding
 * a report opens a chooser screen.
 */
package com.tordania.activity.home.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.health.CompareReportResultAdapter;
import com.tordania.adapter.home.health.ReportDrawerAdapter;
import com.tordania.bean.CompareBean;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.home.health.ReportDetailsBean;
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
 * Implements the action bar callbacks, where back finishes the screen, and a click listener for
 * the three remove buttons and the add button.
 */
public class CompareReportResultActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private SlidingMenu slidingMenu;
    private ExpandableListView expandableListView;
    private ListView listView;
    private CompareReportResultAdapter adapter;
    private ReportDrawerAdapter drawerAdapter;

    /**
     * Top-level rows, one per distinct category id; the adapter and the drawer both read it, so
     * its order defines group positions everywhere.
     */
    private List<CompareBean> groupList;
    /**
     * Child rows, indexed like groupList; filled at the end of compare and shared by reference
     * with the adapter built in init.
     */
    private List<List<CompareBean.CompareChildBean>> childList;
    /**
     * Positions of groups currently expanded, kept by the expand and collapse listeners and passed
     * to the adapter; onOpenGroupListener reads it to choose between expanding and collapsing.
     */
    private List<Integer> list;
    private List<String> drawerList;
    /**
     * Loaded report details, appended as each async callback fires; its size, 2 or 3, selects the
     * compare call and the header layout.
     */
    private List<ReportDetailsBean> beanList;

    private TextView reportName_1;
    private TextView reportName_2;
    private TextView reportName_3;
    private ImageView clean_1;
    private ImageView clean_2;
    private ImageView clean_3;

    private ImageView addReport;

    /**
     * Drawer selection; onItemClick keeps at most one position in it.
     */
    private List<Integer> checkList;

    /**
     * Counts finished load callbacks and is incremented once per callback; the comparison is built
     * when it equals idList.size().
     */
    private int d = 0;

    /**
     * Request code for the report chooser; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CHOOSE = 1;

    private List<String> idList;
    private List<String> nameList;
    private int reportType;
    private FamilyListBean.FamiliesBean familiesBean;

    /**
     * Table name passed as the first argument to every AsyncDataTask.
     */
    private String daoType;

    private boolean isClose = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_compare_result;
    }

    @Override
    protected void initView() {
        actionbar = findViewById(R.id.actionbar);
        slidingMenu = findViewById(R.id.sliding_menu);
        expandableListView = findViewById(R.id.expand_listView);
        expandableListView.setGroupIndicator(null);
        listView = findViewById(R.id.listView);
        reportName_1 = findViewById(R.id.report_name_1);
        reportName_2 = findViewById(R.id.report_name_2);
        reportName_3 = findViewById(R.id.report_name_3);

        clean_1 = findViewById(R.id.report_clean_1);
        clean_2 = findViewById(R.id.report_clean_2);
        clean_3 = findViewById(R.id.report_clean_3);

        addReport = findViewById(R.id.add_report);
    }

    @Override
    protected void initData() {
        // Report ids arrive under the "beanList" extra and display names under "nameList" at the
        // same indices; the number of ids decides how many loads start.
        idList = getIntent().getStringArrayListExtra("beanList");
        nameList = getIntent().getStringArrayListExtra("nameList");
        reportType = getIntent().getIntExtra("reportType", 0);
        familiesBean = (FamilyListBean.FamiliesBean) getIntent().getSerializableExtra("bean");
        // reportType -1 selects "dao_report_info"; any other value, including the default 0 when
        // the extra is absent, selects "dao_report_info_1".
        if (reportType == -1) {
            daoType = "dao_report_info";
        } else {
            daoType = "dao_report_info_1";
        }

        // init creates the lists and adapters that the load callbacks later fill through setData,
        // so it has to run first.
        init();
        loadData();
    }

    /**
     * Starts all loads at once, one per id; with ids [a, b, c], setData and setView run in the
     * callback where d reaches 3.
     */
    private void loadData() {
        beanList = new ArrayList<>();
        for (int i = 0; i < idList.size(); i++) {
            // Each task receives the table name, the id at index i and the family member id as its
            // string arguments, so the "bean" extra must be present.
            new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportDetailsBean>() {
                @Override
                public void onCallBack(List<ReportDetailsBean> objects) {
                    beanList.addAll(objects);

                    d++;
                    LogUtil.d("d:" + d + "size:" + idList.size() + "bean size:" + beanList.size());
                    if (d == idList.size()) {
                        //数据请求完成
                        setData();
                        setView();
                    }
                }
            }, this).execute(new String[]{daoType, idList.get(i), familiesBean.getId()});
        }
    }


    //初始化数据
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

    //设置侧滑Listview数据
    private void setDrawerMenuData() {
        // Copies the category names from groupList in order, so drawer position i names expandable
        // group i, which onItemClick relies on.
        drawerList.clear();
        for (int i = 0; i < groupList.size(); i++) {
            drawerList.add(groupList.get(i).getCateName());
        }
        drawerAdapter.notifyDataSetChanged();
    }

    //选择对比的报告的界面切换（两个或三个）
    private void setView() {
        // A beanList size other than 2 or 3 leaves the header labels and the adapter type
        // unchanged.
        if (beanList.size() == 2) {
            reportName_1.setText(nameList.get(0));
            reportName_2.setText(nameList.get(1));
            reportName_3.setText("");
            clean_3.setVisibility(View.GONE);
            // Type 1 is used for two reports and type 2 for three.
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
     * Rebuilds groupList and childList from beanList; refreshView also calls it after a removal,
     * so clearing first keeps rows of the removed report out.
     */
    private void setData() {
        if (!groupList.isEmpty()) {
            groupList.clear();
        }
        if (!childList.isEmpty()) {
            childList.clear();
        }

        if (beanList != null) {
            // checkdatas is each report's list of category entries; passing them in report order
            // makes params[0], [1] and [2] feed value columns 1, 2 and 3.
            if (beanList.size() == 2) {
                ReportDetailsBean bean1 = beanList.get(0);
                ReportDetailsBean bean2 = beanList.get(1);

                List<ReportDetailsBean.CheckdatasBean> list1 = bean1.getCheckdatas();
                List<ReportDetailsBean.CheckdatasBean> list2 = bean2.getCheckdatas();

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
            baseFrameLayout.setState(2);
        }
    }

    /**
     * Merges the reports in stages: collect every category, keep one group per cateId, gather each
     * group's exam items, drop duplicate items by id, write each report's values into its column,
     * then append a conclusion row per group.
     */
    private void compare(List<ReportDetailsBean.CheckdatasBean>... params) {
        // All reports' category entries in report order, so categories of the first report come
        // first in the group order.
        List<ReportDetailsBean.CheckdatasBean> comparedList = new ArrayList<>();
        for (List<ReportDetailsBean.CheckdatasBean> list : params) {
            comparedList.addAll(list);
        }
        //将每一项加入到对比列表中
        for (int i = 0; i < comparedList.size(); i++) {
            CompareBean bean = new CompareBean();
            bean.setCateId(comparedList.get(i).getCateId());
            bean.setCateName(comparedList.get(i).getCateName());
            groupList.add(bean);
        }
        //过滤一级列表（cateId）
        Map<String, CompareBean> maps = new HashMap<>();
        // Keeps the first CompareBean seen for each cateId and removes the later ones; cateIds [A,
        // B, A, C] from two reports leave groups [A, B, C].
        List<CompareBean> temp = new ArrayList<>();
        for (CompareBean p : groupList) {
            if (maps.get(p.getCateId()) == null) {
                maps.put(p.getCateId(), p);
            } else {
                temp.add(p);
            }
        }
        groupList.removeAll(temp);

        //组装childList
        for (int i = 0; i < groupList.size(); i++) {
            // Every category entry sharing the group's cateId adds all exam items of all its
            // report items; a group whose entries all have null reportItems keeps a null list.
            for (int k = 0; k < comparedList.size(); k++) {
                if (groupList.get(i).getCateId().equals(comparedList.get(k).getCateId())) {
                    // Reuses the group's list once it exists so items from several reports pile
                    // into one list; this local hides the childList field.
                    List<CompareBean.CompareChildBean> childList = groupList.get(i).getList() != null ? groupList.get(i).getList() : new ArrayList<CompareBean.CompareChildBean>();
                    List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> itemList = comparedList.get(k).getReportItems();
                    if (itemList != null) {
                        for (int x = 0; x < itemList.size(); x++) {
                            List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> childItemList = comparedList.get(k).getReportItems().get(x).getExamItems();
                            if (childItemList != null) {
                                for (int j = 0; j < childItemList.size(); j++) {
                                    ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean childBean = comparedList.get(k).getReportItems().get(x).getExamItems().get(j);
                                    CompareBean.CompareChildBean compareChildBean = new CompareBean.CompareChildBean();
                                    compareChildBean.setId(childBean.getId());
                                    compareChildBean.setItemName(childBean.getItemName());
                                    childList.add(compareChildBean);
                                }
                            }
                        }
                        groupList.get(i).setList(childList);
                    }
                }
            }
        }
        //过滤二级列表
        for (int i = 0; i < groupList.size(); i++) {
            // Keeps the first child per exam item id within each group, so an item found in two
            // reports becomes one row that later holds two values; ids [x, y, x, z] become [x, y,
            // z].
            Map<String, CompareBean.CompareChildBean> maps1 = new HashMap<>();
            List<CompareBean.CompareChildBean> temp2 = new ArrayList<>();
            if (groupList.get(i).getList() != null) {
                for (CompareBean.CompareChildBean p : groupList.get(i).getList()) {
                    if (maps1.get(p.getId()) == null) {
                        maps1.put(p.getId(), p);
                    } else {
                        temp2.add(p);
                    }
                }
                groupList.get(i).getList().removeAll(temp2);
            }
        }


        //填充第一列数据
        if (params.length > 0) {
            // For each category of the first report, finds its group, then for each exam item the
            // child with the same id, and sets the column-1 value and unit; the conclusion comes
            // from the category entry, so every child of that category gets the same one.
            for (int i = 0; i < params[0].size(); i++) {
                for (int l = 0; l < groupList.size(); l++) {
                    if (groupList.get(l).getCateId().equals(params[0].get(i).getCateId())) {
                        List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> itemList = params[0].get(i).getReportItems();
                        if (itemList != null) {
                            for (int k = 0; k < itemList.size(); k++) {
                                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> childItemList = params[0].get(i).getReportItems().get(k).getExamItems();
                                if (childItemList != null) {
                                    for (int j = 0; j < childItemList.size(); j++) {
                                        // getList is non-null here because a category entry with
                                        // non-null reportItems gave this group a list during
                                        // assembly.
                                        for (int d = 0; d < groupList.get(l).getList().size(); d++) {
                                            ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean bean = params[0].get(i).getReportItems().get(k).getExamItems().get(j);
                                            if (groupList.get(l).getList().get(d).getId().equals(bean.getId())) {
                                                groupList.get(l).getList().get(d).setItemValue_1(bean.getItemValue());
                                                groupList.get(l).getList().get(d).setItemUnit_1(bean.getUnit());
                                                groupList.get(l).getList().get(d).setConclusion_1(params[0].get(i).getConclusion());
                                                // After deduplication at most one child has this id,
                                                // so the scan stops at the first match.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Group cateIds are unique, so no later group can match this category
                            // entry; the break leaves the group loop.
                            break;
                        }
                    }
                }
            }
        }

        //填充第二列数据
        if (params.length > 1) {
            // Same matching as column 1, writing the second report into the _2 fields.
            for (int i = 0; i < params[1].size(); i++) {
                for (int l = 0; l < groupList.size(); l++) {
                    if (groupList.get(l).getCateId().equals(params[1].get(i).getCateId())) {
                        List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> itemList = params[1].get(i).getReportItems();
                        if (itemList != null) {
                            for (int k = 0; k < itemList.size(); k++) {
                                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> childItemList = params[1].get(i).getReportItems().get(k).getExamItems();
                                if (childItemList != null) {
                                    for (int j = 0; j < childItemList.size(); j++) {
                                        for (int d = 0; d < groupList.get(l).getList().size(); d++) {
                                            ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean bean = params[1].get(i).getReportItems().get(k).getExamItems().get(j);
                                            if (groupList.get(l).getList().get(d).getId().equals(bean.getId())) {
                                                groupList.get(l).getList().get(d).setItemValue_2(bean.getItemValue());
                                                groupList.get(l).getList().get(d).setItemUnit_2(bean.getUnit());
                                                groupList.get(l).getList().get(d).setConclusion_2(params[1].get(i).getConclusion());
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

        //填充第三列数据
        if (params.length > 2) {
            // Same matching for the third report, writing the _3 fields; reached only from the
            // three-report branch of setData.
            for (int i = 0; i < params[2].size(); i++) {
                for (int l = 0; l < groupList.size(); l++) {
                    if (params[2].get(i).getCateId().equals(groupList.get(l).getCateId())) {
                        List<ReportDetailsBean.CheckdatasBean.ReportItemsBean> itemList = params[2].get(i).getReportItems();
                        if (itemList != null) {
                            for (int k = 0; k < itemList.size(); k++) {
                                List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> childItemList = params[2].get(i).getReportItems().get(k).getExamItems();
                                if (childItemList != null) {
                                    for (int j = 0; j < childItemList.size(); j++) {
                                        for (int d = 0; d < groupList.get(l).getList().size(); d++) {
                                            ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean bean = params[2].get(i).getReportItems().get(k).getExamItems().get(j);
                                            if (groupList.get(l).getList().get(d).getId().equals(bean.getId())) {
                                                groupList.get(l).getList().get(d).setItemValue_3(bean.getItemValue());
                                                groupList.get(l).getList().get(d).setItemUnit_3(bean.getUnit());
                                                groupList.get(l).getList().get(d).setConclusion_3(params[2].get(i).getConclusion());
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
        // Fills the childList field in group order, with null for groups that got no items, and
        // expands every group; expandGroup also notifies a registered expand listener, which
        // records the position in list.
        for (int i = 0; i < groupList.size(); i++) {
            childList.add(groupList.get(i).getList());
            expandableListView.expandGroup(i);
        }

        //添加每组的最后一个结论item
        for (int i = 0; i < childList.size(); i++) {
            // Appends a row named "报告结论" to every group. A null entry is swapped for a new one-row
            // list, while that group's CompareBean still holds null. Otherwise the row goes into
            // the same list object the CompareBean holds.
            CompareBean.CompareChildBean childBean = new CompareBean.CompareChildBean();
            childBean.setItemName("报告结论");
            if (childList.get(i) == null) {
                List<CompareBean.CompareChildBean> childBeans = new ArrayList<>();
                childBeans.add(childBean);
                childList.remove(i);
                childList.add(i, childBeans);
            } else {
                childList.get(i).add(childBean);
            }
        }

        // State 3 is set after a merge; setData sets state 2 only when beanList is null.
        baseFrameLayout.setState(3);

        setDrawerMenuData();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);

        clean_1.setOnClickListener(this);
        clean_2.setOnClickListener(this);
        clean_3.setOnClickListener(this);

        addReport.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new position replaces the old checked one; clicking the checked position again
                // leaves the list unchanged.
                if (!checkList.contains(position)) {
                    if (!checkList.isEmpty()) {
                        checkList.clear();
                    }
                    checkList.add(position);
                    drawerAdapter.setCheckList(checkList);
                }
                // The drawer position is used directly as a group position, which holds because
                // setDrawerMenuData builds the drawer from groupList in order.
                expandableListView.setSelectedGroup(position);
                if (!expandableListView.isGroupExpanded(position)) {
                    expandableListView.expandGroup(position);
                }
                slidingMenu.toggle();
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                LogUtil.d("onGroupExpand:" + groupPosition + ",list size:" + list.size());
                // list is kept as a set of positions; the contains check stops a position being
                // added twice.
                if (!list.contains(groupPosition)) {
                    list.add(groupPosition);
                    adapter.setList(list);
                }
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                LogUtil.d("onGroupCollapse:" + groupPosition + ",list size:" + list.size());
                if (list.contains(groupPosition)) {
                    // The Integer cast selects remove(Object) rather than remove(int index), so
                    // the value is removed and not the element at that index; with list [0, 3],
                    // collapsing group 3 leaves [0].
                    list.remove((Integer) groupPosition);
                    adapter.setList(list);
                }
            }
        });

        adapter.setOnOpenLeftListener(new CompareReportResultAdapter.OnOpenLeftListener() {
            @Override
            public void onOpenGroupListener(int position) {
                // Uses list as the expanded state; the expand and collapse listeners then update
                // list themselves.
                if (!list.contains(position)) {
                    expandableListView.expandGroup(position);
                } else {
                    expandableListView.collapseGroup(position);
                }
            }

            @Override
            public void onOpenLeftListener() {
                slidingMenu.toggle();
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
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_report://添加报告
                // Adding is allowed only while at most two ids are selected, keeping the
                // comparison to three reports; the chooser receives the current ids, the
                // reportType and the member bean.
                if (idList.size() <= 2) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("idList", (ArrayList<String>) idList);
                    bundle.putInt("reportType", getIntent().getIntExtra("reportType", 0));
                    bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));

                    ActivitySkipUtil.skipForResult(this, CompareReportChooseActivity.class, bundle, REQUEST_CHOOSE);
                }
                break;
            case R.id.report_clean_1:
                // At least two reports must stay, so a column is removed only when three are
                // shown; the toast says at least two reports are needed.
                if (beanList.size() == 2) {
                    ToastUtil.showShort("最少两组报告哦");
                } else {
                    // The details, the id and the name at index 0 are dropped together, so the
                    // labels that setView writes and the ids sent to the chooser describe the same
                    // two reports.
                    beanList.remove(0);
                    idList.remove(0);
                    nameList.remove(0);
                    refreshView(0);
                }
                break;
            case R.id.report_clean_2:
                if (beanList.size() == 2) {
                    ToastUtil.showShort("最少两组报告哦");
                } else {
                    beanList.remove(1);
                    idList.remove(1);
                    nameList.remove(1);
                    refreshView(1);
                }
                break;
            case R.id.report_clean_3:
                if (beanList.size() == 2) {
                    ToastUtil.showShort("最少两组报告哦");
                } else {
                    // Drops the third loaded report and its id; with two reports left, setView
                    // reads only names 0 and 1.
                    beanList.remove(2);
                    idList.remove(2);
                    refreshView(2);
                }
                break;
        }
    }

    //清除对比结果列
    private void refreshView(int type) {
        // Clears the removed column's label and hides its remove button, then rebuilds the merge
        // from the shorter beanList and rewrites the labels; with two reports setView sets names 0
        // and 1 and hides clean_3.
        switch (type) {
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
        if (requestCode == REQUEST_CHOOSE) {
            // Result code 200 from the chooser closes this screen; any other result, including a
            // cancel, leaves it open.
            if (resultCode == 200) {
                finish();
            }
        }
    }
}
