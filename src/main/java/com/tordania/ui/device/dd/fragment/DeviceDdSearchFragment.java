/*
 * Runs a ten-second Bluetooth LE scan that collects nearby devices for the device being added,
 * then opens DeviceFindActivity with what it found. initData reads the DeviceListBean from the
 * "data" argument and calls scan(true) once BleManage reports Bluetooth available, or when its
 * dialog listener gets a positive click. Both scan callbacks feed searchResults through
 * canBeInsertIntoDeviceList and DdDeviceManager.isFilterDevice, and the timeout runnable stops the
 * scan and hands the list and the bean on. isScanning and scanTimeout let onDestroyView cancel a
 * pending timeout and stop a running scan.
 */
package com.tordania.ui.device.dd.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.device.activity.DeviceFindActivity;
import com.tordania.ui.device.activity.DeviceSearchActivity;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.LogUtil;
import com.tordania.widget.DKWavesView;

import java.util.ArrayList;
import java.util.List;

public class DeviceDdSearchFragment extends BaseFragment {
    @BindView(R.id.waves_view)
    DKWavesView mWavesView;
    @BindView(R.id.device_other_bind_tv)
    TextView mDeviceOtherBindTv;
    private DeviceSearchActivity activity;

    /**
     * Devices found so far, unique by address compared case-insensitively; sent to
     * DeviceFindActivity under the "dd" key.
     */
    private List<BluetoothDevice> searchResults;
    /**
     * The entry being added, read from argument "data"; each found device is checked against it by
     * isFilterDevice, and it is forwarded under "data".
     */
    private DeviceAddBean.DeviceListBean addDevice;
    /**
     * True from scan(true) until the timeout or scan(false); onDestroyView stops scanning only
     * when it is set.
     */
    private boolean isScanning = false;
    /**
     * Held so onDestroyView can remove the pending timeout from baseFrameLayout.
     */
    private Runnable scanTimeout;
    /**
     * Scan window in milliseconds: 10000 ms gives 10 seconds before the result screen opens.
     */
    private static final int DELAY_TIME = 10000;
    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_device_search_dd;
    }

    @Override
    protected void initView(View fragmentViewLayout) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        searchResults = new ArrayList<>();
        activity = ((DeviceSearchActivity) getActivity());
        // Requires arguments holding a Serializable "data" entry of type DeviceListBean, or the
        // cast throws ClassCastException.
        addDevice = (DeviceAddBean.DeviceListBean) getArguments().getSerializable("data");
        // When the check returns true, scanning starts at once; otherwise it waits for
        // onPositiveClick, and onNegativeClick closes the host activity.
        if(BleManage.getInstance().checkBleIsAvailable(getContext(), false, new BleManage.OnDialogClickListener() {
            @Override
            public void onNegativeClick() {
                activity.finish();
            }

            @Override
            public void onPositiveClick() {
                scan(true);
            }
        })){
            scan(true);
        }
    }

    /**
     * Used below Lollipop with startLeScan; rssi and scanRecord are ignored, and a device is kept
     * only if its address is new and isFilterDevice returns false.
     */
    BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtil.d("device name->" + device.getName());
            if (canBeInsertIntoDeviceList(device)) {
                if (!DdDeviceManager.isFilterDevice(device, addDevice)) {
                    searchResults.add(device);
                    return;
                }
            }
        }
    };

    /**
     * Used from Lollipop on; it first drops null results, null devices and empty addresses,
     * because canBeInsertIntoDeviceList compares addresses.
     */
    ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            LogUtil.d("高版本扫描 bind ScanResult->" + (result != null ? result.toString() : "null"));
            if (result != null && result.getDevice() != null && !TextUtils.isEmpty(result.getDevice().getAddress())) {
                if (canBeInsertIntoDeviceList(result.getDevice())) {
                    if (!DdDeviceManager.isFilterDevice(result.getDevice(), addDevice)) {
                        searchResults.add(result.getDevice());
                        return;
                    }
                }
            }
        }
    };

    /**
     * With true, the timeout is posted before the scanner starts, so the ten-second window counts
     * from the call; with false, the scan and the animation stop but a posted timeout is left in
     * place.
     */
    private void scan(boolean isChecked) {
        if (isChecked) {
            // Stopping passes the same callback object that started the scan, since stopScan and
            // stopLeScan find the scan by its callback.
            baseFrameLayout.postDelayed(scanTimeout = new Runnable() {
                public void run() {
                    isScanning = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        BleManage.getInstance().getBluetoothAdapter().getBluetoothLeScanner().stopScan(leScanCallback);
                    }else {
                        BleManage.getInstance().getBluetoothAdapter().stopLeScan(scanCallback);
                    }
                    // Results are handed on only while the host activity is alive; if it finished
                    // during the 10 seconds, the list is dropped.
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        mWavesView.stop();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", addDevice);
                        // The cast holds because initData creates searchResults as an ArrayList
                        // and BluetoothDevice is Parcelable.
                        bundle.putParcelableArrayList("dd", (ArrayList<? extends Parcelable>) searchResults);
                        ActivitySkipUtil.skipForResult(activity, DeviceFindActivity.class, bundle, 11);
                    }
                }
            }, DELAY_TIME);
            isScanning = true;
            mWavesView.start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BluetoothLeScanner mBluetoothLeScanner = BleManage.getInstance().getBluetoothAdapter().getBluetoothLeScanner();
                // A null filter list reports every advertiser; low-latency mode finds devices
                // faster within the short window at a higher power cost.
                mBluetoothLeScanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), leScanCallback);
            }else {
                BleManage.getInstance().getBluetoothAdapter().startLeScan(scanCallback);
            }
        } else {
            isScanning = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BleManage.getInstance().getBluetoothAdapter().getBluetoothLeScanner().stopScan(leScanCallback);
            }else {
                BleManage.getInstance().getBluetoothAdapter().stopLeScan(scanCallback);
            }
            mWavesView.stop();
        }
    }

    /**
     * Walks the whole list and returns false at the first address match ignoring case, so
     * "AA:BB:CC:DD:EE:FF" matches a stored "aa:bb:cc:dd:ee:ff"; an empty list returns true.
     */
    private boolean canBeInsertIntoDeviceList(BluetoothDevice device) {
        boolean canBeInsertIntoDeviceList = true;
        for (int i = 0; i < this.searchResults.size(); i++) {
            if (this.searchResults.get(i).getAddress().equalsIgnoreCase(device.getAddress())) {
                canBeInsertIntoDeviceList = false;
                break;
            }
        }
        return canBeInsertIntoDeviceList;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.device_other_bind_tv})
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        // Removing the timeout first keeps the runnable from launching DeviceFindActivity after
        // this view is gone.
        baseFrameLayout.removeCallbacks(scanTimeout);
        if (isScanning){
            mWavesView.stop();
            // Stopping the scanner ends callbacks that would otherwise keep adding to
            // searchResults after the view is destroyed.
            scan(false);
        }
        super.onDestroyView();
    }
}
