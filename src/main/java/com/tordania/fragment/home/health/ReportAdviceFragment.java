/*
 * Shows the hospital advice and indicator interpretation tab of a report. Each guide group from
 * the ReportDetailsBean passed under the "bean" argument lists child items parsed from its JSON
 * content string, and a slide-out drawer lists the group names for jumping. initView finds the
 * views, initData creates the adapters and then fills them, and setListener wires the callbacks.
 * The list field holds the positions of expanded groups; the expand and collapse listeners keep it
 * current and pass it to the adapter with setList so each group can draw its state. The drawer's
 * open state is forwarded to the hosting ReportInfoActivity's viewPager.
 */
package com.tordania.fragment.home.health;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.activity.home.health.ReportInfoActivity;
import com.tordania.adapter.home.health.ReportAdviceAdapter;
import com.tordania.adapter.home.health.ReportDrawerAdapter;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.LogUtil;
import com.tordania.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *
 * 报告详情——医院建议／指标解读
 */

public class ReportAdviceFragment extends BaseFragment {

    private SlidingMenu slidingMenu;

    private ExpandableListView listView;

    private ListView draListView;

    private ReportAdviceAdapter adapter;
    private ReportDrawerAdapter drawerAdapter;

    private List<ReportDetailsBean.GuideDatasBean> groupList;
    private List<List<ReportDetailsBean.GuideDatasBean.ContentBean>> childList;
    //当前展开的位置
    private List<Integer> list;
    //dra当前点击的位置
    private List<Integer> checkList;
    private List<String> drawerList;//侧滑数据

    private boolean isClose = true;

    private ReportDetailsBean detailsBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_advice;
    }


    /**
     * slidingMenu is assigned in initView, so this must not be called before that.
     */
    public boolean getIsOpen() {
        return slidingMenu.isOpen();
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        listView = (ExpandableListView) view.findViewById(R.id.expand_listView);
        listView.setGroupIndicator(null);//去掉默认箭头
        slidingMenu = (SlidingMenu) view.findViewById(R.id.advice_sliding_menu);
        // Swiping is disabled, so the drawer opens or closes only through toggle(), called from
        // the adapter callback or from a drawer item tap.
        slidingMenu.setEnableScrolling(false);

        draListView = (ListView) view.findViewById(R.id.listView);
    }

    /**
     * The adapters are created before the arguments are read so that setData can fill their
     * backing lists. A null bean sets base state 2 and leaves everything empty. getArguments()
     * must not be null here.
     */
    @Override
    protected void initData() {
        initDraData();
        initListData();

        detailsBean= (ReportDetailsBean) getArguments().getSerializable("bean");
        if (detailsBean!=null){
            baseFrameLayout.setState(3);
            setData();
        }else{
            baseFrameLayout.setState(2);
        }
    }

    /**
     * For each group, the content string is parsed and mapped to ContentBean children. On a
     * JSONException that group keeps an empty child list, so groupList, childList and drawerList
     * stay the same length and index-aligned; for example, three guide groups give three child
     * lists and three drawer names. All groups are then expanded and their positions recorded.
     */
    private void setData(){
        groupList.addAll(detailsBean.getGuideDatas());

        for (int i=0;i<groupList.size();i++) {
            List<ReportDetailsBean.GuideDatasBean.ContentBean> list=new ArrayList<>();

            LogUtil.d("content txt:"+groupList.get(i).getContent());

            try {
                JSONArray array=new JSONArray(groupList.get(i).getContent());

                LogUtil.d("content json:"+array.toString());
                // Parsing with org.json first confirms that the text is a JSON array; text that is
                // not an array throws JSONException and is caught below before fastjson ever sees
                // it.
                list= JSON.parseArray(array.toString(),ReportDetailsBean.GuideDatasBean.ContentBean.class);
            } catch (JSONException e) {
                LogUtil.d("json exception:"+e.getMessage());
                e.printStackTrace();
            }
            drawerList.add(detailsBean.getGuideDatas().get(i).getName());
            childList.add(list);
        }

        //全展开
        for (int i = 0; i < groupList.size(); i++) {
            listView.expandGroup(i);
            this.list.add(i);
        }
        adapter.setList(this.list);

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
        // The group header's callback expands or collapses depending on whether the list field
        // already holds that position, and the other callback toggles the drawer.
        adapter.setOnOpenLeftListener(new ReportAdviceAdapter.OnOpenLeftListener() {
            @Override
            public void onOpenGroupListener(int groupPosition) {
                if (!list.contains(groupPosition))
                    listView.expandGroup(groupPosition);
                else
                    listView.collapseGroup(groupPosition);
            }

            @Override
            public void onOpenLeftListener() {
                slidingMenu.toggle();
            }
        });

        //分组打开的时候监听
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
        // Returning true consumes group clicks, so the list never expands or collapses on its own;
        // changes go only through the adapter callback, drawer taps and setData.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        //分组合上的时候
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                LogUtil.d("onGroupCollapse:" + groupPosition);
                if (list.contains(groupPosition)) {
                    // The (Integer) cast selects remove(Object), which removes the position value
                    // and not the element at that index; for example, collapsing group 2 in
                    // [0,1,3,2] leaves [0,1,3].
                    list.remove((Integer) groupPosition);
                    adapter.setList(list);
                }
            }
        });

        //点击Item时触发
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                LogUtil.d("onChildClick:" + childPosition);
                //false时，展开与收缩都执行，true只执行点击Item
                return false;
            }
        });

        //Dra
        draListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // checkList is reduced to the single tapped position so the drawer highlights one
            // item. The expandable list then jumps to that group, expands it if it is collapsed,
            // and the drawer is toggled shut. This relies on drawer positions matching group
            // positions, which setData ensures by adding both in the same loop.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!checkList.contains(position)) {
                    if (!checkList.isEmpty())//不为空时清除
                        checkList.clear();
                    checkList.add(position);
                    drawerAdapter.setCheckList(checkList);
                }

                listView.setSelectedGroup(position);
                if (!listView.isGroupExpanded(position)) {
                    listView.expandGroup(position);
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

    public ExpandableListView getListView() {
        return listView;
    }

    /**
     * Returns the live expansion list rather than a copy, so changes a caller makes affect what
     * this fragment and its adapter use.
     */
    public List<Integer> getList() {
        return list;
    }
}
