/*
 * Binds to BleService, keeps its binder, and forwards connect, send and state calls to it. Until
 * onServiceConnected arrives, or after the service disconnects, bleBind is null and those calls
 * return without doing anything. Whether a link exists comes from the binder; which watch it
 * belongs to is read from the first DeviceBean stored for the current user. The Bluetooth adapter
 * comes from the service when it has one, and otherwise from the system BluetoothManager.
 */
package com.tordania.util;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;

import com.tordania.greendao.DeviceBeanDao;
import com.tordania.greendao.MyDaoUtils;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.service.BleService;

/**
 * <p>描述：DD手表蓝牙管理，绑定BleService，转发连接、发送和查询</p>
 */
public class BleManage {

    private static BleManage instance;
    private Context context;
    private BleService.BleBind bleBind;

    /**
     * Only the application context is kept, so the long-lived singleton never holds an Activity.
     */
    private BleManage(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 在Application中调用，绑定BleService
     */
    public static void init(Context context) {
        // A second init reuses the existing instance but binds again; getInstance returns null
        // until init has run.
        if (instance == null) {
            instance = new BleManage(context);
        }
        instance.bind();
    }

    public static BleManage getInstance() {
        return instance;
    }

    private void bind() {
        Intent intent = new Intent(context, BleService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later,
        // asynchronously, in onServiceConnected.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects BleService to return its BleBind from onBind.
            bleBind = (BleService.BleBind) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleBind = null;
        }
    };

    public BleService.BleBind getBleBind() {
        return bleBind;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        // The service's adapter is preferred; the result is null only when neither the service nor
        // the system can supply an adapter.
        if (bleBind != null && bleBind.getBluetoothAdapter() != null) {
            return bleBind.getBluetoothAdapter();
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isConnected() {
        return bleBind != null && bleBind.isConnected();
    }

    /**
     * 指定mac的设备是否已连接
     */
    public boolean isConnected(String mac) {
        if (!isConnected() || mac == null) {
            return false;
        }
        // BleService keeps the device it connects to as the user's last device
        List<DeviceBean> devices = MyDaoUtils.getInstance().query(DeviceBean.class,
                DeviceBeanDao.Properties.UserId, String.valueOf(AppConfig.getInstance().getUserData().getId()));
        // Only the first stored device for the user is compared, ignoring case, so "AA:BB:..."
        // matches "aa:bb:...".
        return devices != null && !devices.isEmpty() && mac.equalsIgnoreCase(devices.get(0).getMacAddress());
    }

    /**
     * 连接新版本绑定的蓝牙设备（不需要旧版登录）：BleService记下它并直接连接，原来连着的其他设备断开
     */
    public void connect(String mac) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        // Returns early when the service is not bound, the mac is null, there is no adapter,
        // Bluetooth is off, or this mac is already connected; a repeated connect to the same watch
        // therefore does nothing.
        if (bleBind == null || mac == null || adapter == null || !adapter.isEnabled() || isConnected(mac)) {
            return;
        }
        DeviceBean deviceBean = new DeviceBean();
        // 与isConnected(mac)查询时用的用户相同（旧版未登录时为"null"）
        deviceBean.setUserId(String.valueOf(AppConfig.getInstance().getUserData().getId()));
        // The bean handed to the binder carries only the user id and the mac.
        deviceBean.setMacAddress(mac);
        if (bleBind.isConnected()) {
            // 换连另一台设备：先断开当前设备（不回调，也就不自动重连它）
            bleBind.disconnectNoCallback();
        }
        bleBind.connect(deviceBean);
    }

    /**
     * 立即写入一包数据
     */
    public void sendValue(byte[] value) {
        if (bleBind != null) {
            // Each of the three send methods drops the data when the service is not bound; nothing
            // is buffered here.
            bleBind.writeValue(value);
        }
    }

    /**
     * 发送队列中的下一包
     */
    public void sendValue() {
        if (bleBind != null) {
            bleBind.nextQueue();
        }
    }

    /**
     * 加入发送队列
     */
    public void offerValue(byte[] value) {
        if (bleBind != null) {
            bleBind.offerValue(value);
        }
    }

    /**
     * 蓝牙是否可用；不可用时isShowDialog为true则提示打开蓝牙
     */
    public boolean checkBleIsAvailable(Context context, boolean isShowDialog, OnDialogClickListener listener) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null) {
            ToastUtil.showShort("设备不支持蓝牙");
            return false;
        }
        if (adapter.isEnabled()) {
            return true;
        }
        // The dialog also appears when only a listener is given; the method still returns false,
        // so the caller must check again after the user turns Bluetooth on.
        if (isShowDialog || listener != null) {
            new AlertDialog.Builder(context)
                    .setMessage("蓝牙未开启，是否打开蓝牙？")
                    .setNegativeButton("取消", (dialog, which) -> {
                        if (listener != null) listener.onNegativeClick();
                    })
                    .setPositiveButton("打开", (dialog, which) -> {
                        // ACTION_REQUEST_ENABLE asks the system to show its own enable-Bluetooth
                        // prompt; it is started with startActivity, so no result comes back here.
                        context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                        if (listener != null) listener.onPositiveClick();
                    })
                    .show();
        }
        return false;
    }

    public interface OnDialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
