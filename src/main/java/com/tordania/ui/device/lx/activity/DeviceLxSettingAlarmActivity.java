/*
 * Shows the reminders stored for one device in a swipe-to-delete list and lets the user toggle,
 * edit, add or delete them. initData builds the list and adapter first, then reads the device from
 * the launching intent and calls loadData. loadData refills the shared list from
 * LeXinDeviceManager and appends a blank reminder that serves as the add row. Swipe delete and the
 * enable switch send the reminder through setDeviceSettings behind a progress dialog and change
 * the list only in the success callback. A DeviceAlarmRefreshEvent reloads the whole list.
 */
package com.tordania.ui.device.lx.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEventReminder;
import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.adapter.DeviceSettingAlarmAdapter;
import com.tordania.ui.device.lx.event.DeviceAlarmRefreshEvent;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.RemoveListItem;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 提醒设置
 */
public class DeviceLxSettingAlarmActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;

    @BindView(R.id.lv)
    SwipeMenuListView mLv;

    //设备数据
    private DeviceBean device;

    //数据列表
    private List<PedometerEventReminder> list;

    //适配器
    private DeviceSettingAlarmAdapter adapter;


    @Override
    protected boolean setActionBarView() {
        return true;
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
    protected void initView() {
        // Puts the base layout in state 3 before any data is read; initData switches it to state 2
        // when no device is passed.
        baseFrameLayout.setState(3);
    }


    @Override
    protected void initData() {

        // The list and adapter are created before the device check, so both exist even when the
        // screen stops early. loadData and every list callback rely on them.
        initLv();
        //获取设备数据，判断是否为空
        device = (DeviceBean) this.getIntent().getSerializableExtra("data");
        if (device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        loadData();
    }


    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The list is cleared and refilled in place because the adapter was built around this same
        // list object.
        list.clear();
        //获取所有的数据
        List<PedometerEventReminder> allTemp = LeXinDeviceManager.getInstance()
                .getDeviceSettings(device.getMacAddress(), PedometerEventReminder.class);
        // A null result from the manager is treated as no stored reminders.
        if (allTemp != null) {
            list.addAll(allTemp);
        }
        //添加空数据，用于添加
        list.add(new PedometerEventReminder());
        // The blank reminder always sits last. With two stored reminders the list holds three
        // items, and index 2 is the add row.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void leftOnClickListener(View view) {
        finish();
    }


    @Override
    public void rightOnClickListener(View view) {
        //当数据为0的时候不响应
        if (list.size() <= 1) return;
        // The guard above ignores the tap when only the add row exists. With two reminders the
        // size is 3 and the tap flips the adapter between view and edit mode, with the right
        // button label following the flag.
        if (adapter.isEditState) {
            adapter.isEditState = false;
            mActionbar.setRightTxt("编辑");
        } else {
            adapter.isEditState = true;
            mActionbar.setRightTxt("完成");
        }
        // Redraws all rows so they reflect the new isEditState.
        adapter.notifyDataSetChanged();
    }


    @Subscriber
    public void onDeviceAlarmRefreshEvent(DeviceAlarmRefreshEvent event) {
        // Rebuilds the list from the manager each time this event is delivered. That includes the
        // event this screen posts after a successful switch change.
        loadData();
    }


    /**
     * Wires the swipe menu, its delete action and the adapter's three row callbacks, then attaches
     * the adapter. mLv must already be bound when this runs.
     */
    private void initLv() {
        list = new ArrayList<>();
        adapter = new DeviceSettingAlarmAdapter(this, list);

        // Every row's swipe menu gets the same single red delete item, with its width taken from
        // the dp_90 dimension.
        mLv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(DeviceLxSettingAlarmActivity.this);
                openItem.setBackground(R.color.red_ff4747);
                openItem.setWidth((int) DeviceLxSettingAlarmActivity.this.getResources().getDimension(R.dimen.dp_90));
                openItem.setTitle("删除");
                openItem.setTitleSize(16);
                openItem.setTitleColor(getResources().getColor(R.color.white));
                menu.addMenuItem(openItem);
            }
        });

        mLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                showDialog();
                // The reminder is marked for deletion in place; the list itself is not changed
                // until the device confirms.
                final PedometerEventReminder reminder = list.get(position);
                reminder.setVibrationMode(VibrationMode.CONTINUOUS_VIBRATION);
                reminder.setOperateType(OperateType.DELETE);
                LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), reminder, OperateType.DELETE, new LeXinDeviceManager.OnDeviceSettingListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        EventBus.getDefault().post(new DeviceSettingEvent());
                        // Only on success is the row removed and a DeviceSettingEvent posted. On
                        // failure the list keeps the row and the dialog shows an error.
                        RemoveListItem.removeListItem(mLv, adapter, list, position);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialogWithFailure("删除失败");
                    }
                });
                return false;
            }
        });

        adapter.setListener(new DeviceSettingAlarmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                //编辑状态下，进入到编辑界面
                if (adapter.isEditState) {
                    // Rows open the editor only in edit mode, passing both the device and the
                    // selected reminder under the keys device and data.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("device", device);
                    bundle.putSerializable("data", (Serializable) list.get(i));
                    ActivitySkipUtil.skip(DeviceLxSettingAlarmActivity.this, DeviceLxAlarmEditActivity.class, bundle);
                }
            }

            @Override
            public void onAddClick(int i) {
                //进入到添加界面
                Bundle bundle = new Bundle();
                // Unlike onItemClick, no data extra is passed, so the editor receives only the
                // device.
                bundle.putSerializable("device", device);
                ActivitySkipUtil.skip(DeviceLxSettingAlarmActivity.this, DeviceLxAlarmEditActivity.class, bundle);
            }


            @Override
            public void onAlarmSwitchClick(final int position) {
                showDialog();
                final PedometerEventReminder reminder = list.get(position);
                // The enable flag is flipped before the request, so the row object already holds
                // the new value while the device is being updated.
                if (reminder.isEnable()) {
                    reminder.setEnable(false);
                } else {
                    reminder.setEnable(true);
                }
                reminder.setOperateType(OperateType.UPDATE);
                reminder.setVibrationMode(VibrationMode.CONTINUOUS_VIBRATION);
                LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), reminder, OperateType.UPDATE, new LeXinDeviceManager.OnDeviceSettingListener() {
                    @Override
                    public void onSuccess() {
                        // Posts the event that onDeviceAlarmRefreshEvent handles by reloading the
                        // whole list from the manager.
                        EventBus.getDefault().post(new DeviceAlarmRefreshEvent());
                        list.set(position, reminder);
                        adapter.notifyDataSetChanged();
                        dismissDialog();
                    }

                    @Override
                    public void onFailure() {
                        // Flipping the flag again restores the value it had before the click, and
                        // the row is redrawn to match.
                        reminder.setEnable(!reminder.isEnable());
                        adapter.notifyDataSetChanged();
                        dismissDialogWithFailure("设置失败");
                    }
                });
            }
        });
        mLv.setAdapter(adapter);
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_alarm;
    }

}
