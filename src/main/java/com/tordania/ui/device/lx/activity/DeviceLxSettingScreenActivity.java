/*
 * Lets the user choose which pages the band shows and in what order. initRv fills a fixed list of
 * eleven pages that the adapter displays, and initData marks the pages the device already has as
 * selected. Tapping an item toggles its selection, and a long-press drag reorders the list. After
 * either action, dragData rebuilds the selected pages in the current list order and sends them to
 * the device, only logging the outcome. Both actions are refused while the device is not
 * connected.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.adapter.DeviceSettingScreenAdapter;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.LogUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 手环屏幕显示设置 activity
 */

public class DeviceLxSettingScreenActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.device_setting_screen_rv)
    RecyclerView mRv;
    /**
     * Every page the screen offers, in display order. Drags swap entries in this list, and its
     * order decides the order sent to the device.
     */
    private List<PedometerSceenContent.PedometerPage> list;

    private DeviceSettingScreenAdapter adapter;
    private DeviceBean device;
    /**
     * Settings object read from the device cache, or created in dragData when none exists. Its
     * page list is replaced on each send.
     */
    private PedometerSceenContent pedometerSceenContent;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_screen;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {

        // The recycler is set up before the device check, so the full page list shows even when no
        // device was passed.
        initRv();

        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if (device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        pedometerSceenContent = LeXinDeviceManager.getInstance().getDeviceSetting(device.getMacAddress(), PedometerSceenContent.class);

        if (pedometerSceenContent != null) {
            if (pedometerSceenContent.getPedometerPages() != null && !pedometerSceenContent.getPedometerPages().isEmpty()) {
                // Only a non-empty stored page list replaces the adapter's selection; a null or
                // empty one leaves the selection as it was.
                adapter.setSelList(pedometerSceenContent.getPedometerPages());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initRv() {
        // Eleven pages in a fixed default order. Only the device's selection is applied on load,
        // not its stored order.
        list = new ArrayList<>();
        list.add(PedometerSceenContent.PedometerPage.TIME);
        list.add(PedometerSceenContent.PedometerPage.STEP);
        list.add(PedometerSceenContent.PedometerPage.HEARTRATE);
        list.add(PedometerSceenContent.PedometerPage.RUNNING);
        list.add(PedometerSceenContent.PedometerPage.WALKING);
        list.add(PedometerSceenContent.PedometerPage.WEATHER);
        list.add(PedometerSceenContent.PedometerPage.CYCLING);
        list.add(PedometerSceenContent.PedometerPage.BATTERY);
        list.add(PedometerSceenContent.PedometerPage.CALORIE);
        list.add(PedometerSceenContent.PedometerPage.AliPay);
        list.add(PedometerSceenContent.PedometerPage.DISTANCE);

        adapter = new DeviceSettingScreenAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);
        mRv.setNestedScrollingEnabled(false);

        // Attaching the helper turns on the long-press drags handled by
        // RVItemTouchCallbackListener.
        ItemTouchHelper.Callback callback = new RVItemTouchCallbackListener();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRv);

        adapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (device == null || !LeXinDeviceManager.getInstance().checkDeviceConnState(DeviceLxSettingScreenActivity.this, device.getMacAddress())) {
                    return;
                }
                // Toggles the selection by enum identity, then dragData re-sorts and sends the
                // whole selection.
                if (adapter.selList.contains(list.get(pos))) {
                    adapter.selList.remove(list.get(pos));
                } else {
                    adapter.selList.add(list.get(pos));
                }
                dragData();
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

    public class RVItemTouchCallbackListener extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // With the vertical LinearLayoutManager set in initRv, drags go up and down. Swipe
            // directions are also set here, but isItemViewSwipeEnabled returns false, so swiping
            // stays off. A grid layout would allow drags in all four directions.
            int flag = 0;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            //判断布局管理器
            if (manager instanceof GridLayoutManager) {//网格布局
                int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                flag = makeMovementFlags(dragFlag, 0);
            } else if (manager instanceof LinearLayoutManager) {//线性布局
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                int orientation = linearLayoutManager.getOrientation();
                int dragFlag = 0;
                int slideFlag = 0;
                if (orientation == LinearLayoutManager.HORIZONTAL) {//水平方向
                    slideFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else if (orientation == LinearLayoutManager.VERTICAL) {//竖直方向
                    slideFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                flag = makeMovementFlags(dragFlag, slideFlag);
            }
            return flag;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false while the device is disconnected refuses the move, so the list is
            // reordered only when a send can follow.
            if (device == null || !LeXinDeviceManager.getInstance().checkDeviceConnState(DeviceLxSettingScreenActivity.this, device.getMacAddress())) {
                return false;
            }
            // Each onMove call swaps only the two positions it is given, so one long drag may
            // arrive as several swaps.
            Collections.swap(list, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            //通知更换
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            LogUtil.d("onMove srcPos->" + viewHolder.getAdapterPosition() + ",targetPos->" + target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        //拖动结束后调用，按新顺序同步到设备
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the drag or touch ends, so the device is updated once per gesture rather
            // than on each swap.
            super.clearView(recyclerView, viewHolder);
            LogUtil.d("clearView pos->" + viewHolder.getAdapterPosition());
            dragData();
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    }

    /**
     * Builds the selection in list order: it walks list and keeps each page found in the adapter's
     * selection, at most once. Example: list [TIME, STEP, HEARTRATE] with selection [HEARTRATE,
     * TIME] gives [TIME, HEARTRATE].
     */
    public void dragData() {
        if (device == null) {
            return;
        }
        List<PedometerSceenContent.PedometerPage> selList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < adapter.selList.size(); j++) {
                if (list.get(i) == adapter.selList.get(j)) {
                    selList.add(adapter.selList.get(j));
                    break;
                }
            }
        }

        // The adapter's selection is replaced by the sorted copy, so later toggles work on the new
        // order.
        adapter.setSelList(selList);
        if (pedometerSceenContent == null) {
            pedometerSceenContent = new PedometerSceenContent();
        }
        pedometerSceenContent.setPedometerPages(selList);
        // Nothing is reverted on failure: the screen keeps the new order and selection even if the
        // device rejects them.
        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), pedometerSceenContent, null, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                LogUtil.d("设置成功");
            }

            @Override
            public void onFailure() {
                LogUtil.d("设置失败");
            }
        });
    }

}
