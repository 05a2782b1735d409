/*
 * Shows the user's blood-pressure history as a swipeable list and lets them delete single readings
 * or clear the whole history through RequestHealthApi. initData builds the backing list, adapter
 * and swipe menu first and only then loads data, so the list and adapter exist before setData or
 * the delete handler touch them. setData flattens the server's per-day groups into one list of
 * header rows (type 1) and reading rows (type 2) for the adapter to render. A row is removed
 * locally only after the server confirms the delete, and clearing asks for confirmation first.
 */
package com.tordania.ui.health.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.ui.health.adapter.BloodPresureAdapter;
import com.tordania.health.bean.BpHistoryBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.RemoveListItem;
import com.tordania.widget.Actionbar;
import com.tordania.widget.dialog.CommonDialog;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureHistoryActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.swip_lv)
    SwipeMenuListView mSwipLv;
    /**
     * Flat backing list shared with the adapter by reference; it is filled in place and only
     * assigned once in initSwip, so the adapter keeps seeing the same object.
     */
    private List<BpHistoryBean.Bp> list;
    private BloodPresureAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_blood_pressure_history;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initSwip();
        loadData();
    }

    /**
     * 获得数据
     * method loadData
     * param []
     * return void
     */
    private void loadData() {
        RequestHealthApi.getBpHistoryData(this, new LoadingProgressObserver<BpHistoryBean>(this) {
            @Override
            public void onSuccess(BpHistoryBean bean) {
                setData(bean);
            }

            // A failed load leaves the screen as it is; nothing is shown or retried here.
            @Override
            public void onFailure(int code, String error) {
            }
        });
    }

    /**
     * 处理数据
     * method setData
     * param [bean]
     * return void
     */
    private void setData(BpHistoryBean bean) {
        // A null bean or an empty day list switches the base layout to state 2 and returns before
        // the old rows are cleared.
        if (null == bean || bean.getList() == null || bean.getList().isEmpty()) {
            baseFrameLayout.setState(2);
            return;
        }

        if (!list.isEmpty()) list.clear();

        // Each day becomes one type-1 header with its date and average values, then one type-2 row
        // per reading with its id, values and time; two days holding 3 and 2 readings give 1+3+1+2
        // = 7 rows. A day that is null or has no readings gets no header either.
        for (int i = 0; i < bean.getList().size(); i++) {
            BpHistoryBean.ListBean listBean = bean.getList().get(i);
            if (null == listBean || listBean.getDetailList() == null || listBean.getDetailList().isEmpty()) continue;
            BpHistoryBean.Bp partBp = new BpHistoryBean.Bp();
            partBp.setDate(listBean.getRecordDate());
            partBp.setType(1);
            partBp.setAvgHighBp(listBean.getAvgSbp());
            partBp.setAvgLowBp(listBean.getAvgDbp());
            list.add(partBp);
            BpHistoryBean.ListBean.DetailListBean detailListBean;
            BpHistoryBean.Bp bp;
            for (int j = 0; j < listBean.getDetailList().size(); j++) {
                detailListBean = listBean.getDetailList().get(j);
                bp = new BpHistoryBean.Bp();
                bp.setId(detailListBean.getId());
                bp.setHighBp(detailListBean.getSbp());
                bp.setType(2);
                bp.setLowBp(detailListBean.getDbp());
                bp.setTime(detailListBean.getRecordTime());
                list.add(bp);
            }
        }

        // One notify after the whole rebuild refreshes the list view from the filled list.
        adapter.notifyDataSetChanged();


    }

    /**
     * 初始化侧滑控件
     * method initSwip
     * param []
     * return void
     */
    private void initSwip() {
        list = new ArrayList<>();
        adapter = new BloodPresureAdapter(list, this);
        mSwipLv.setAdapter(adapter);

        // Every row gets the same single red delete item, 90dp wide; header rows show it too, but
        // the click handler ignores them.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem item = new SwipeMenuItem(
                        BloodPressureHistoryActivity.this);
                item.setTitleColor(getResources().getColor(R.color.white));
                item.setTitle("删除");
                item.setTitleSize(14);
                item.setWidth((int) getResources().getDimension(R.dimen.dp_90));
                item.setBackground(new ColorDrawable(getResources().getColor(R.color.red_ff4747)));
                menu.addMenuItem(item);
            }
        };
        // set creator
        mSwipLv.setMenuCreator(creator);

        // 监听
        mSwipLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes the list the adapter shows, so it matches the swiped row.
                // Only reading rows (type 2) can be deleted; date header rows are ignored.
                if (list.get(position).getType() != 2) return false;
                // delete needs both values: the server id for the request and the position for the
                // later local removal.
                delete(position, list.get(position).getId());
                return false;

            }

        });

    }

    // 删除功能
    private void delete(final int position, long id) {

        // The progress dialog is dismissed by either callback, plainly on success or with a
        // failure message on error.
        showDialog("删除中..");
        RequestHealthApi.deleteBp(this, id, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                // The row leaves the list and the view only after the server confirms, using the
                // position captured when the swipe item was clicked.
                RemoveListItem.removeListItem(mSwipLv, adapter, list, position);
            }

            @Override
            public void onFailure(int code, String error) {
                dismissDialogWithFailure("删除失败");
            }
        });

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry from the base layout runs the same load path as the first start.
        loadData();
    }

    @Override
    public void rightOnClickListener(View view) {
        // Clearing goes through a confirm dialog; both buttons dismiss it, and only OK goes on to
        // clear.
        new CommonDialog.Build(this)
                .setDefaultContent("您确定清空历史记录吗？")
                .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                    @Override
                    public void onOkClickListener(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        clear();

                    }

                    @Override
                    public void onCancelClickListener(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    private void clear() {
        showDialog("清空中..");
        RequestHealthApi.clearBp(this, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                // On success the layout switches to state 2, the same state setData uses for an
                // empty history.
                baseFrameLayout.setState(2);
            }

            @Override
            public void onFailure(int code, String error) {
                dismissDialogWithFailure("清空失败");
            }
        });
    }


}
