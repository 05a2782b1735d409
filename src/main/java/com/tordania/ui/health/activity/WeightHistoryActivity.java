/*
 * Shows the weight history as a swipeable list grouped by date. loadData fetches a list of
 * WeightHistoryBean groups, and setData flattens them into the shared list field, which the
 * adapter from initSwip reads. Each group becomes one header row with view type 1, holding the
 * group's average and date, followed by that group's detail rows. Swiping a row offers delete,
 * which runs deleteWeight. The right action bar button runs clearWeight after a confirmation
 * dialog. Both post a WeightDeleteEvent when the server succeeds, and baseFrameLayout switches
 * between content, empty and failure states.
 */
package com.tordania.ui.health.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.adapter.WeightHistoryAdapter;
import com.tordania.health.bean.WeightHistoryBean;
import com.tordania.ui.health.event.WeightDeleteEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.RemoveListItem;
import com.tordania.widget.Actionbar;
import com.tordania.widget.dialog.CommonDialog;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 体重历史数据
 */

public class WeightHistoryActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.lv)
    SwipeMenuListView mLv;

    /**
     * Flattened rows for the adapter: header rows (view type 1) mixed with detail rows, so a
     * position from the list view indexes straight into it.
     */
    private List<WeightHistoryBean.DetailListBean> list;
    private WeightHistoryAdapter adapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // initSwip must run first, because it creates the list and adapter that setData fills and
        // notifies.
        initSwip();
        loadData();
    }

    private void loadData() {
        RequestHealthApi.getWeightHistory(this, new BaseObserver<List<WeightHistoryBean>>() {
            @Override
            public void onSuccess(List<WeightHistoryBean> o) {
                // A null or empty response shows state 2, the same state clearWeight uses after a
                // successful clear.
                if (o == null || o.isEmpty()) {
                    baseFrameLayout.setState(2);
                    return;
                }
                setData(o);
            }

            @Override
            public void onFailure(int resultCode, String values) {
                // State 1 is the failure state; onAnewLoadListener calls loadData again for a
                // retry.
                baseFrameLayout.setState(1);
            }
        });
    }

    private void setData(List<WeightHistoryBean> o) {
        baseFrameLayout.setState(3);

        // Emptying the list first keeps a reload from appending a second copy of every row.
        if (!list.isEmpty()) {
            list.clear();
        }
        for (int i = 0; i < o.size(); i++) {
            // Groups with a null or empty detail list are skipped, so no header appears without
            // rows under it. Groups with 2 and 0 details give 3 rows: one header and 2 details.
            if (o.get(i).getDetailList() == null || o.get(i).getDetailList().isEmpty()) continue;
            WeightHistoryBean.DetailListBean bean = new WeightHistoryBean.DetailListBean();
            bean.setViewType(1);
            bean.setAvg(o.get(i).getAvgWeight());
            bean.setDate(o.get(i).getDate());
            list.add(bean);
            list.addAll(o.get(i).getDetailList());
        }
        adapter.notifyDataSetChanged();
    }

    private void initSwip() {
        list = new ArrayList<>();
        adapter = new WeightHistoryAdapter(list, this);
        mLv.setAdapter(adapter);

        mLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The position is passed unchanged, since list rows and list view rows match one
                // to one; returning true marks the menu click as handled.
                deleteWeight(position);
                return true;
            }
        });

        mLv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(WeightHistoryActivity.this);
                openItem.setTitleColor(getResources().getColor(R.color.white));
                openItem.setTitle("删除");
                openItem.setTitleSize(14);
                // The delete item is dp_90 wide, white 14-size text on a red background, and it is
                // the only item in each row's menu.
                openItem.setWidth((int) getResources().getDimension(R.dimen.dp_90));
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_ff4747)));
                menu.addMenuItem(openItem);
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows have no detail screen, so clicks on them are ignored.
                if (list.get(position).getViewType() == 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The row is cast to Serializable to travel in the Bundle, so a DetailListBean
                // that did not implement it would throw a ClassCastException here.
                bundle.putSerializable("data", (Serializable) list.get(position));
                ActivitySkipUtil.skip(WeightHistoryActivity.this, WeightDetailActivity.class, bundle);
            }
        });
    }

    private void deleteWeight(final int position) {
        showDialog();
        // The row is looked up by position before the request, and the same position is used again
        // to remove it once the server answers.
        RequestHealthApi.deleteWeight(this, list.get(position).getWeightId(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String o) {
                dismissDialog();
                // The row leaves the list only after the server confirms the delete; on failure
                // the list stays as it was.
                RemoveListItem.removeListItem(mLv, adapter, list, position);
                EventBus.getDefault().post(new WeightDeleteEvent());
            }

            @Override
            public void onFailure(int resultCode, String values) {
                dismissDialogWithFailure("删除失败");
            }
        });
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {
        // Clearing everything goes through a confirmation dialog; Cancel just closes it, and OK
        // closes it and then calls clearWeight.
        new CommonDialog.Build(this).setDefaultContent("您确定清空历史记录吗？").setOnClickListener(new CommonDialog.Build.OnClickListener() {
            @Override
            public void onOkClickListener(DialogInterface dialog) {
                dialog.dismiss();
                clearWeight();
            }

            @Override
            public void onCancelClickListener(DialogInterface dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    private void clearWeight() {
        showDialog();
        RequestHealthApi.clearWeight(this, new BaseObserver<String>() {
            @Override
            public void onSuccess(String o) {
                dismissDialog();
                // A successful clear switches to the empty state directly, without calling
                // loadData.
                baseFrameLayout.setState(2);
                EventBus.getDefault().post(new WeightDeleteEvent());
            }

            @Override
            public void onFailure(int resultCode, String values) {
                dismissDialogWithFailure("删除失败");
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    /**
     * The status bar is white, and both the status bar view and the action bar view are turned on
     * for this screen.
     */
    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_weight_history;
    }
}
