/*
 * Lets the user pick one of five dial styles from a grid for the device passed under the intent
 * extra "data". initLv fills the grid with five placeholder items and handles taps. initData marks
 * the stored style as the adapter's selIndex. A tap on an item that is not yet selected moves the
 * selection, maps the item position to DialPeace1 through DialPeace5 and writes that setting to
 * the device. The result callbacks only close the progress dialog.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerDialPeaceInfo;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.adapter.DeviceSettingDialAdapter;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class DeviceLxSettingDialActivity extends BaseActivity {

    @BindView(R.id.device_setting_dial_gv)
    GridView mDeviceSettingDialGv;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;


    private DeviceBean device;

    /**
     * Five empty strings; they only give the adapter one item per dial style.
     */
    private List<String> list;
    private PedometerDialPeaceInfo pedometerDialPeaceInfo;
    private DeviceSettingDialAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_dial;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // The grid and adapter are built before the device check, so the grid is set up even when
        // no device was passed.
        initLv();
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if (device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        pedometerDialPeaceInfo = LeXinDeviceManager.getInstance().getDeviceSetting(device.getMacAddress(), PedometerDialPeaceInfo.class);
        // With no stored setting, selIndex stays at the adapter's own starting value.
        if (pedometerDialPeaceInfo != null){
            // Styles map to positions in order, e.g. a stored DialPeace3 sets selIndex to 2; any
            // other value leaves selIndex unchanged.
            switch (pedometerDialPeaceInfo.getDialPeace()) {
                case DialPeace1:
                    adapter.selIndex = 0;
                    break;
                case DialPeace2:
                    adapter.selIndex = 1;
                    break;
                case DialPeace3:
                    adapter.selIndex = 2;
                    break;
                case DialPeace4:
                    adapter.selIndex = 3;
                    break;
                case DialPeace5:
                    adapter.selIndex = 4;
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initLv() {
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        adapter = new DeviceSettingDialAdapter(this, list);
        mDeviceSettingDialGv.setAdapter(adapter);
        mDeviceSettingDialGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // A disconnected device ends the tap before any object is created or the selection
                // changes.
                if (!LeXinDeviceManager.getInstance().checkDeviceConnState(DeviceLxSettingDialActivity.this, device.getMacAddress())) {
                    return;
                }
                if (pedometerDialPeaceInfo == null) {
                    pedometerDialPeaceInfo = new PedometerDialPeaceInfo();
                }

                // Tapping the item that is already selected sends nothing. With DialPeace3 stored,
                // tapping item 2 does nothing, while tapping item 4 selects it and sends
                // DialPeace5.
                if (adapter.selIndex != i) {
                    adapter.selIndex = i;
                    // The highlight moves before the write starts, and neither callback changes
                    // it.
                    adapter.notifyDataSetChanged();
                    showDialog();
                    switch (i) {
                        case 0:
                            pedometerDialPeaceInfo.setDialPeace(PedometerDialPeaceInfo.DialPeaceStyle.DialPeace1);
                            break;
                        case 1:
                            pedometerDialPeaceInfo.setDialPeace(PedometerDialPeaceInfo.DialPeaceStyle.DialPeace2);
                            break;
                        case 2:
                            pedometerDialPeaceInfo.setDialPeace(PedometerDialPeaceInfo.DialPeaceStyle.DialPeace3);
                            break;
                        case 3:
                            pedometerDialPeaceInfo.setDialPeace(PedometerDialPeaceInfo.DialPeaceStyle.DialPeace4);
                            break;
                        case 4:
                            pedometerDialPeaceInfo.setDialPeace(PedometerDialPeaceInfo.DialPeaceStyle.DialPeace5);
                            break;
                    }
                    // Unlike the other setting screens, a successful write here posts no
                    // DeviceSettingEvent.
                    LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), pedometerDialPeaceInfo, null, new LeXinDeviceManager.OnDeviceSettingListener() {
                        @Override
                        public void onSuccess() {
                            dismissDialogWithSuccess("设置成功");
                        }

                        @Override
                        public void onFailure() {
                            dismissDialogWithSuccess("设置失败");
                        }
                    });
                }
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
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

}
