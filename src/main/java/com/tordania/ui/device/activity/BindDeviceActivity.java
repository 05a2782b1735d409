/*
 * Shows the devices bound to the current user and lets the user open or reconnect them. initData
 * builds the list and adapter, then requests the bound devices by user id. Both success and
 * failure land in refreshDevice, which refills the shared list and switches the frame between its
 * empty and content states. A reconnect tap records the row's device, then runs a permission
 * check, an optional GPS check and a BLE scan. The scan stops after ten seconds, or when the
 * device's MAC is seen, at which point it connects. Device events reload the list, and battery
 * events update one row.
 */
package com.tordania.ui.device.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.adapter.BindDeviceAdapter;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.activity.DeviceDDInfoActivity;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.ui.device.event.BleConnectEvent;
import com.tordania.ui.device.event.BleDataEvent;
import com.tordania.ui.device.event.BleDeleteEvent;
import com.tordania.ui.device.event.DeviceAddCompleteEvent;
import com.tordania.ui.device.lx.activity.DeviceLxInfoActivity;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.GpsUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.PushManage;
import com.tordania.widget.Actionbar;
import com.zxing.code.PermissionsManger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 绑定成功的设备
 */

public class BindDeviceActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.bind_rv)
    RecyclerView mBindRv;

    /**
     * Handed to the adapter by reference, so every change is made in place and followed by
     * notifyDataSetChanged. It stays null until initRv runs.
     */
    private List<DeviceBean> list;
    private BindDeviceAdapter adapter;
    /**
     * Scan timeout in milliseconds: 10 * 1000 = 10,000, which is ten seconds.
     */
    private static final int DELAY_TIME = 10 * 1000;


    /**
     * Holder for the empty view. It binds the add button, which opens the add-device screen when
     * tapped.
     */
    class ViewHolder {
        @BindView(R.id.empty_add_device_btn)
        Button mEmptyAddDeviceBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.empty_add_device_btn)
        public void onClick() {
            ActivitySkipUtil.skip(BindDeviceActivity.this, DeviceAddActivity.class);
        }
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
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_device;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.device_bind_empty_view, null);
        // The holder is not kept: constructing it is enough to bind the button and its click
        // listener to the inflated view.
        new ViewHolder(view);
        return view;
    }

    @Override
    protected void initData() {
        // initRv must run first because the response handler writes into list and adapter, which
        // initRv creates.
        initRv();
        loadData();
    }

    private void loadData() {
        // The same observer field is passed on every call, which lets onDestroy remove it from
        // RequestDeviceApi.
        RequestDeviceApi.getBindDevice(this, AppConfig.getInstance().getUserData().getId(), observer);
    }

    /**
     * A failed request is shown the same way as an empty result.
     */
    BaseObserver<List<DeviceBean>> observer = new BaseObserver<List<DeviceBean>>() {
        @Override
        public void onSuccess(List<DeviceBean> deviceBeans) {
            refreshDevice(deviceBeans);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            refreshDevice(null);
        }
    };

    private void refreshDevice(List<DeviceBean> deviceBeans) {
        // Clearing first keeps repeated reloads from duplicating rows.
        if (!list.isEmpty()) {
            list.clear();
        }
        if (deviceBeans == null || deviceBeans.isEmpty()) {
            // State 2 is used for an empty or failed result, and state 3 when there is at least
            // one device.
            baseFrameLayout.setState(2);
        } else {
            baseFrameLayout.setState(3);
            list.addAll(deviceBeans);
            // One second after a non-empty load, the battery level is requested, but only if a
            // device is connected and no sync is running.
            baseFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((BleManage.getInstance().getBleBind().isConnected()) && (!DdDeviceManager.getInstance().isSyncing())) {
                        DdDeviceManager.getInstance().getBatteryPower();
                    }
                }
            }, 1000);
        }
        // Runs in both branches, so the adapter also reflects an emptied list.
        adapter.notifyDataSetChanged();
    }


    private void initRv() {
        list = new ArrayList<>();
        adapter = new BindDeviceAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBindRv.setAdapter(adapter);
        mBindRv.setLayoutManager(manager);

        adapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DeviceBean deviceBean = list.get(position);
                // Brand 2 opens the DD info screen, and every other brand value opens the Lx info
                // screen. The row's bean is passed along either way.
                if (deviceBean.getDeviceBrand() == 2) {
                    ActivitySkipUtil.skip(BindDeviceActivity.this, DeviceDDInfoActivity.class, deviceBean);
                } else {
                    ActivitySkipUtil.skip(BindDeviceActivity.this, DeviceLxInfoActivity.class, deviceBean);
                }
            }
        });

        adapter.setReconnectClickListener(new BindDeviceAdapter.OnReconnectClickListener() {
            @Override
            public void onReconnect(int position) {
                // Taps are ignored while a scan or connection attempt is already in progress, so
                // only one attempt runs at a time.
                if (BleManage.getInstance().getBleBind().isScanning()
                        || BleManage.getInstance().getBleBind().isConnecting()) {
                    return;
                }
                // Stored in a field because both scan callbacks compare the addresses they find
                // against this bean's MAC.
                deviceBean = list.get(position);
                if (BleManage.getInstance().getBleBind().isConnected()) {
                    // Any existing connection is dropped without its callback before scanning for
                    // the chosen device.
                    BleManage.getInstance().getBleBind().disconnectNoCallback();
                }
                // Nothing further happens unless checkBleIsAvailable returns true.
                if (BleManage.getInstance().checkBleIsAvailable(BindDeviceActivity.this, true, null)) {
                    reconnect();
                }
            }
        });

    }

    /**
     * True from scan(true) until the timeout runnable or scan(false) clears it.
     */
    private boolean isScanning;
    private DeviceBean deviceBean;
    /**
     * Kept so that scan(false) can cancel the pending ten-second stop.
     */
    private Runnable stopScanRunnable;

    /**
     * Requests coarse location and Bluetooth permissions. Only the granted path goes on to the GPS
     * check, and a denial does nothing.
     */
    private void reconnect() {
        PermissionsManger.with(this)
                .checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
                            @Override
                            public void onGranted() {
                                checkGpsIsOpen();
                            }

                            @Override
                            public void onDenied() {

                            }
                        }, "位置/蓝牙",
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN);
    }

    private void checkGpsIsOpen() {
        // Only for VIVO and OPPO, judged by PushManage.brand, does the GpsUtil check run before
        // scanning. Cancelling its dialog reloads the list instead of scanning.
        if (("VIVO".equalsIgnoreCase(PushManage.brand)) || ("OPPO".equalsIgnoreCase(PushManage.brand))) {
            boolean openOrInquiryGps = GpsUtil.isOpenOrInquiryGps(BindDeviceActivity.this, new GpsUtil.OnDialogClickListener() {
                @Override
                public void onOkClick() {
                }

                @Override
                public void onCancelClick() {
                    loadData();
                }
            });
            if (openOrInquiryGps) {
                // A scan still running is stopped first, so its timeout is cancelled and a fresh
                // ten-second window starts.
                if (isScanning) {
                    scan(false);
                }
                scan(true);
            }
        } else {
            if (isScanning) {
                scan(false);
            }
            scan(true);
        }

    }


    /**
     * With flag true, this starts a scan and schedules its stop; with false, it cancels the
     * scheduled stop and stops at once. API 21 and later use BluetoothLeScanner with
     * leScanCallback, older versions use startLeScan with scanCallback, and the start and stop for
     * a version always use the same callback.
     */
    private void scan(final boolean flag) {
        if (flag) {
            stopScanRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("bind device onLeScan stop");
                    isScanning = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        BleManage.getInstance().getBluetoothAdapter().getBluetoothLeScanner().stopScan(leScanCallback);
                    } else {
                        BleManage.getInstance().getBluetoothAdapter().stopLeScan(scanCallback);
                    }
                }
            };
            // The stop is posted on baseFrameLayout, so removeCallbacks on the same view can
            // cancel it.
            baseFrameLayout.postDelayed(stopScanRunnable, DELAY_TIME);
            isScanning = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Low-latency mode with a null filter list, so nearby devices are reported
                // unfiltered and matched by address in the callback.
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                BleManage.getInstance().getBluetoothAdapter().getBluetoothLeScanner().startScan(null, scanSettings, leScanCallback);
            } else {
                BleManage.getInstance().getBluetoothAdapter().startLeScan(scanCallback);
            }
        } else {
            baseFrameLayout.removeCallbacks(stopScanRunnable);
            LogUtil.d("bind device onLeScan stop");
            isScanning = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BleManage.getInstance().getBluetoothAdapter().getBluetoothLeScanner().stopScan(leScanCallback);
            } else {
                BleManage.getInstance().getBluetoothAdapter().stopLeScan(scanCallback);
            }
        }
    }

    BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtil.d("bind device onLeScan name-->" + device.getName() + "address->" + device.getAddress());
            // MAC addresses compare case-insensitively, so aa:bb:cc:dd:ee:ff matches
            // AA:BB:CC:DD:EE:FF. The scan is stopped before connecting so that no later result
            // starts a second connect.
            if (device.getAddress().equalsIgnoreCase(deviceBean.getMacAddress())) {
                scan(false);
                BleManage.getInstance().getBleBind().connect(deviceBean);
            }
        }
    };
    ScanCallback leScanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            LogUtil.d("高版本扫描 bind ScanResult->" + (result != null ? result.toString() : "null"));
            // Results with no device or an empty address are skipped before the address
            // comparison.
            if (result == null || result.getDevice() == null || TextUtils.isEmpty(result.getDevice().getAddress())) {
                return;
            }
            if (result.getDevice().getAddress().equalsIgnoreCase(deviceBean.getMacAddress())) {
                LogUtil.d("高版本扫描到绑定设备，bind 去连接 device name->" + result.getDevice().getName() + ",address->" + result.getDevice().getAddress());
                scan(false);
                BleManage.getInstance().getBleBind().connect(deviceBean);
            }
        }
    };

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void onDestroy() {
        // A running scan is stopped and its timeout cancelled, and the observer is removed, before
        // the parent teardown runs.
        if (isScanning) {
            scan(false);
        }
        RequestDeviceApi.removeBindObservers(observer);
        super.onDestroy();
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    /**
     * Connection, sync-completion, deletion and add-completion events each trigger a full reload
     * through getBindDevice.
     */
    @Subscriber
    public void onDeviceConEvent(BleConnectEvent event) {
        loadData();
    }

    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent event) {
        loadData();
    }

    @Subscriber
    public void onDeviceDeleteEvent(BleDeleteEvent event) {
        loadData();
    }

    @Subscriber//收到添加完成通知，刷新
    public void onDeviceAddCompleteEvent(DeviceAddCompleteEvent event) {
        loadData();
    }


    //电量变化
    @Subscriber
    public void onDeviceDataEvent(BleDataEvent event) {
        // Only events whose dataType is "9" and that carry a dicData map are used. batteryLevel is
        // parsed to an int, so a value of "85" sets 85 on the first row whose MAC matches the
        // event address. A missing or non-numeric level throws NumberFormatException.
        Map<String, Object> map = event.getMap();
        if (map == null) {
            return;
        }
        if (!"9".equals((String) map.get("dataType"))) {
            return;
        }
        Map<String, String> batteryMap = (Map<String, String>) (map.get("dicData"));
        if (batteryMap == null) {
            return;
        }
        int battery = Integer.parseInt(batteryMap.get("batteryLevel"));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMacAddress().equalsIgnoreCase(event.getAddress())) {
                list.get(i).setBattery(battery);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @OnClick(R.id.device_add_tv)
    public void onClick(View view) {
        ActivitySkipUtil.skip(this, DeviceAddActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets PermissionsManger fire the onGranted or onDenied callback
        // registered in reconnect.
        PermissionsManger.with(this)
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning with request code 5201 or 900 restarts the whole permission, GPS and scan
        // sequence, whatever the result code.
        if (requestCode == 5201) {
            reconnect();
        } else if (requestCode == 900) {
            reconnect();
        }
    }
}
