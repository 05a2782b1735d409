/*
 * Keeps one BLE GATT link to a single stored device for the logged-in user and relays its data as
 * EventBus events. onCreate loads the target (local database first, then the server bind list),
 * and resetConnect scans for its MAC. A scan match calls BleBind.connect, which saves the device
 * and opens GATT. gattCallback then discovers services and writes the notification descriptor, and
 * only that write's success sets STATE_CONNECTED. TimeCook bounds each attempt to CONNECT_TIME and
 * drives retries. Notified and read bytes go through BleSDK parsing back into dataCallback, while
 * outgoing bytes go to DATA_Characteristic through a queue advanced on each write completion.
 */
package com.tordania.ui.device.dd.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.jstyle.blesdk2025.Util.BleSDK;
import com.jstyle.blesdk2025.callback.DataListener2025;
import com.tordania.framework.network.BaseObserver;
import com.tordania.greendao.DeviceBeanDao;
import com.tordania.greendao.MyDaoUtils;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.ui.device.event.BleByteEvent;
import com.tordania.ui.device.event.BleConnectEvent;
import com.tordania.ui.device.event.BleDataEvent;
import com.tordania.bean.UserDataBean;
import com.tordania.ui.login.event.LogoutEvent;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUtil;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.LogUtil;
import com.tordania.util.NotificationChannelManager;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements DataListener2025 so that BleSDK.DataParsingWithData, called with this service as
 * listener, delivers parsed results to the two dataCallback methods.
 */
public class BleService extends Service implements DataListener2025 {

    public static final int REQUEST_ENABLE_BT = 521;
    /**
     * These are the service's own connection codes, carried in connectState and BleConnectEvent.
     * They differ from BluetoothProfile states (whose disconnected value is 0), so never compare
     * the two directly.
     */
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_DISCONNECTED = 3;
    public static final int STATE_CONNECT_FAILURE = 4;
    private static final UUID SERVICE_DATA = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor; openNotification writes
     * ENABLE_NOTIFICATION_VALUE to it on NOTIY_Characteristic.
     */
    private static final UUID NOTIY = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * writeValue writes outgoing bytes to this characteristic, and notifications arrive on
     * NOTIY_Characteristic below.
     */
    private static final UUID DATA_Characteristic = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIY_Characteristic = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    /**
     * Length of one scan window in ms; scan(true) posts a stop after this delay whether or not the
     * device was found.
     */
    private static final int SCAN_TIME = 10000;
    /**
     * Watchdog window in ms for one connect attempt. If connectState is still STATE_CONNECTING
     * when TimeCook finishes, the attempt counts as failed.
     */
    private static final int CONNECT_TIME = 4000;
    private BleBind bleBind = new BleBind();
    private TimeCook timeCook;
    /**
     * Maximum attempts per connect cycle. With 2: the first timeout makes connectCount 1 (1 < 2,
     * retry), and the second makes it 2 (not < 2), so the failure is reported and both counters
     * reset.
     */
    private int reconnectionCount = 2;// 连接重试次数
    private int connectCount = 0; //当前已经重试的次数
    private int connectState = STATE_DISCONNECTED;
    /**
     * Makes getLastConnDevice's server callback trigger a connect at most once. Only onLoginEvent
     * clears it.
     */
    private boolean isLastConn = false; //是否已经连接过
    /**
     * Only BleBind.disconnect clears this, and no code in this class sets it back, so after a user
     * disconnect no automatic reconnect happens until the service is recreated.
     */
    private boolean isAutoConn = true; //是否自动重连
    private BluetoothAdapter bluetoothAdapter;
    private DeviceBean deviceBean;
    /**
     * Current GATT client, or null when no link exists; each new connect closes and replaces it.
     */
    private BluetoothGatt mGatt;
    private boolean isScaning;
    /**
     * Guards onStartCommand so repeated start requests do not restart playback or re-acquire the
     * wake lock.
     */
    private boolean isPlay = false;
    PowerManager.WakeLock wakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same BleBind instance, so all clients drive the one connection
        // held by this service.
        return bleBind;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // Registered before init, so an adapter-on broadcast arriving early can call resetConnect.
        // resetConnect returns early while bluetoothAdapter is still null.
        registerBluetoothReceiverState();
        // Must run before getLastConnDevice, because resetConnect and connect need
        // bluetoothAdapter and timeCook.
        init();
        getLastConnDevice();
    }

    private void init() {

       // 4000 ms with 1000 ms ticks: onTick logs roughly once a second, then onFinish decides on
       // retry or failure.
       timeCook = new TimeCook(CONNECT_TIME, 1000);

        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on hardware without Bluetooth; resetConnect checks for that
        // before any scan.
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * Picks the connect target in two steps. Locally it takes the first saved device of this user
     * whose brand code is 2. Then the server bind list either supplies the first bound device
     * (when nothing was found locally) or must contain the local device's MAC. When the server
     * list is empty, has no match or the request fails, nothing connects.
     */
    public void getLastConnDevice() {
        if(!AppUtil.isLogin()){
            return;
        }

        LogUtil.d("------------------start-----------------userId->" + AppConfig.getInstance().getUserData().getId() + "，Thread->" + Thread.currentThread().toString());
        List<DeviceBean> deviceBeans = MyDaoUtils.getInstance().query(DeviceBean.class,
                DeviceBeanDao.Properties.UserId, String.valueOf(AppConfig.getInstance().getUserData().getId()));
        // Cleared first so a device from a previous user is not reused when this user has no
        // matching local entry.
        deviceBean = null;
        if (deviceBeans != null && !deviceBeans.isEmpty()) {
            for (DeviceBean bean : deviceBeans) {
                if (bean.getDeviceBrand() == 2) {
                    deviceBean = bean;
                    LogUtil.d("查询本地设备 device name->" + deviceBean.getName() + ",address->" + deviceBean.getMacAddress());
                    break;
                }
            }
        }

        RequestDeviceApi.getBindDevice(this, AppConfig.getInstance().getUserData().getId(), new BaseObserver<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {

                // Set before any branch, so even an empty server list uses up the one attempt for
                // this login.
                if (isLastConn) return;
                isLastConn = true;
                if (deviceBeans == null || deviceBeans.isEmpty()) {

                } else {
                    if (deviceBean == null) {
                        deviceBean = deviceBeans.get(0);
                        LogUtil.d("本地查询设备为空，取绑定的第一个设备去连接 device name->" + deviceBean.getName() + ",address->" + deviceBean.getMacAddress());
                        resetConnect();
                    } else {
                        for (DeviceBean bean : deviceBeans) {
                            // The MAC match ignores case; deviceBean keeps the local entry, not
                            // the server copy.
                            if (bean.getMacAddress().equalsIgnoreCase(deviceBean.getMacAddress())) {
                                LogUtil.d("查询到本地设备，取Mac相同设备去连接 device name->" + deviceBean.getName() + ",address->" + deviceBean.getMacAddress());
                                resetConnect();
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Returns without action if Bluetooth is missing, off or lacks BLE support, or if no target is
     * chosen. If the service already counts as connected and mGatt.connect() succeeds, it reports
     * STATE_CONNECTED at once. In every other case it starts a scan.
     */
    public void resetConnect() {

        if (bluetoothAdapter == null) {
            LogUtil.d("设备不支持蓝牙");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            LogUtil.d("设备未开启蓝牙");
            return;
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtil.d("设备不支持BLE蓝牙");
            return;
        }


        if (deviceBean == null) return;
        boolean isConn = false;
        if (bleBind.isConnected()) {
            if (mGatt != null) {
                isConn = mGatt.connect();
            }
        }
        if (!isConn) {
            LogUtil.d("准备开启扫描设备");
            scan(true);
        } else {
            LogUtil.d("不扫描设备，直接连接成功！");
            // Posted directly here, because this path does not go through the descriptor-write
            // step that normally reports a connection.
            connectState = BleService.STATE_CONNECTED;
            EventBus.getDefault().post(new BleConnectEvent(deviceBean.getMacAddress(), connectState, deviceBean.getDeviceBrand(), deviceBean.getDeviceType()));
        }

    }


    /**
     * Of the four actions registered, only ACTION_STATE_CHANGED is acted on in receiver.
     */
    private void registerBluetoothReceiverState() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, filter);
    }

    /**
     * With true, it starts a low-latency scan with no filter, so every advertiser reaches the
     * callbacks and is matched by MAC. It also posts a stop after SCAN_TIME on the calling
     * thread's Looper. With false, it stops at once.
     */
    private void scan(final boolean enable) {
        if (enable) {
            LogUtil.d("start scan");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("扫描倒计时结束，停止扫描");
                    isScaning = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Lollipop 5.0 use the new BluetoothLE API
                        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
                        // getBluetoothLeScanner returns null while the adapter is off, e.g. when
                        // Bluetooth was switched off during the scan window.
                        if (scanner != null) scanner.stopScan(leScanCallback);
                    } else {
                        // Older than Lollipop use the deprecated BluetoothAdapter
                        bluetoothAdapter.stopLeScan(scanCallback);
                    }
                }
            }, SCAN_TIME);
            isScaning = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop 5.0 use the new BluetoothLE API
                //scan the LE Device only
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                // A null filter list means unfiltered results; the MAC check happens in
                // leScanCallback.
                bluetoothAdapter.getBluetoothLeScanner().startScan(null, scanSettings, leScanCallback);
            } else {
                // Older than Lollipop use the deprecated BluetoothAdapter
                bluetoothAdapter.startLeScan(scanCallback);
            }
        } else {
            LogUtil.d("扫描主动结束，停止扫描");
            isScaning = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop 5.0 use the new BluetoothLE API
                bluetoothAdapter.getBluetoothLeScanner().stopScan(leScanCallback);
            } else {
                // Older than Lollipop use the deprecated BluetoothAdapter
                bluetoothAdapter.stopLeScan(scanCallback);
            }
        }
    }


    BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtil.d("低版本扫描 device name->" + device.getName() + ",address->" + device.getAddress());
            // MAC compared case-insensitively. The scan is stopped before BleBind.connect, which
            // starts the 200 ms delayed connect.
            if (deviceBean != null && device.getAddress().equalsIgnoreCase(deviceBean.getMacAddress())) {
                LogUtil.d("低版本扫描到绑定设备，去连接 device name->" + device.getName() + ",address->" + device.getAddress());
                scan(false);
                bleBind.connect(deviceBean);
            }
        }
    };


    ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            LogUtil.d("高版本扫描 ScanResult->" + (result != null ? result.toString() : "null"));
            if (result == null) return;
            if (result.getDevice() == null) return;
            // Skips results without a device or address before comparing them with the target MAC.
            if (TextUtils.isEmpty(result.getDevice().getAddress())) return;

            if (deviceBean != null
                    && result.getDevice().getAddress().equalsIgnoreCase(deviceBean.getMacAddress())) {

                LogUtil.d("高版本扫描到绑定设备，去连接 device name->" + result.getDevice().getName() + ",address->" + result.getDevice().getAddress());
                scan(false);
                bleBind.connect(deviceBean);
            }
        }
    };


    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {


        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            LogUtil.d("onConnectionStateChange status->" + status + ",newState->" + newState + ",address->" + gatt.getDevice().getAddress());
            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // connectState stays STATE_CONNECTING here; it becomes STATE_CONNECTED only in
                // onDescriptorWrite after notifications are enabled.
                connectCount = 0;
                timeCook.cancel();
                gatt.discoverServices();
            } else {
                if (mGatt != null) {
                    // The cache is refreshed before close, so the next connect rediscovers
                    // services instead of using cached ones.
                    refreshDeviceCache(mGatt);
                    mGatt.close();
                    mGatt = null;
                }
                if (gatt != null) {
                    refreshDeviceCache(gatt);
                    gatt.close();
                }

                // A clean disconnect gives STATE_DISCONNECTED plus a user reminder; any other
                // non-connected state counts as a connect failure.
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connectState = STATE_DISCONNECTED;
                    DdDeviceManager.getInstance().bleDisRemind(BleService.this);
                } else {
                    connectState = BleService.STATE_CONNECT_FAILURE;
                }

                //是否去连接
                if (isAutoConn) {
                    LogUtil.d("蓝牙异常断开,重新发起连接");
                    // GATT callbacks run on a binder thread without a Looper, and scan(true)
                    // creates a Handler, so resetConnect must run on the main Looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            resetConnect();
                        }
                    });
                }

                DdDeviceManager.getInstance().defaultDismissDialog();
                // deviceBean was set by the two-argument connect before this GATT was opened, so
                // brand and type belong to the current target.
                EventBus.getDefault().post(new BleConnectEvent(address, connectState, deviceBean.getDeviceBrand(), deviceBean.getDeviceType()));
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            LogUtil.d("onServicesDiscovered status->" + status);
            // Status 0 is GATT_SUCCESS. On failure nothing more happens, and the link stays in
            // STATE_CONNECTING.
            if (status == 0) {
                bleBind.openNotification(gatt);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            LogUtil.d("onDescriptorWrite status->" + status + ",connectState->" + connectState);
            // The descriptor write is the last setup step, so isConnected() turns true only once
            // notifications are on.
            if (status == 0) {
                LogUtil.d("开启监听成功");
                connectState = BleService.STATE_CONNECTED;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Asks for a shorter connection interval to speed up data exchange on API 21+.
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);//请求高性能模式
                }
                EventBus.getDefault().post(new BleConnectEvent(gatt.getDevice().getAddress(), connectState, deviceBean.getDeviceBrand(), deviceBean.getDeviceType()));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Each successful write sends the next queued packet. While DdDeviceManager reports
            // syncing the queue is not advanced, so queued data waits for a later nextQueue.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (!DdDeviceManager.getInstance().isSyncing())
                    bleBind.nextQueue();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.d("callback", "onCharacteristicRead status->" + status + "，Thread->" + Thread.currentThread().toString());
            if (status == 0) {
                // Read results and notifications use the same parser, and both end in
                // dataCallback.
                BleSDK.DataParsingWithData(characteristic.getValue(), BleService.this);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            BleSDK.DataParsingWithData(characteristic.getValue(), BleService.this);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            LogUtil.d("onDescriptorRead");
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            LogUtil.d("MTU发生更改");
        }
    };

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra defaults to 0, which matches none of the cases below.
                    int bleState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    int bleStatePrevious = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 0);
                    switch (bleState) {
                        case BluetoothAdapter.STATE_OFF:
                            LogUtil.d("STATE_OFF");
                            // After a 2 s delay it posts the two-argument BleConnectEvent with an
                            // empty address and whatever connectState holds then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BleConnectEvent("", connectState));
                                }
                            }, 2000L);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LogUtil.d("STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LogUtil.d("STATE_ON");
                            // When the adapter comes back on, the stored target is reconnected
                            // through the normal scan path.
                            resetConnect();
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            LogUtil.d("STATE_TURNING_ON");
                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    break;
            }

        }
    };

    @Override
    public void dataCallback(Map<String, Object> resultMap) {
        // The raw result map goes out first as an event, then to the find-phone and call handlers,
        // and last to DdDeviceManager.parseData.
        EventBus.getDefault().post(new BleDataEvent(deviceBean.getMacAddress(), resultMap));
        DdDeviceManager.getInstance().findPhone(this, resultMap);
        DdDeviceManager.getInstance().telPhone(this, resultMap);

        DdDeviceManager.getInstance().parseData(resultMap);
    }

    @Override
    public void dataCallback(byte[] data) {

        // Unparsed packet bytes from BleSDK, tagged with the current target's MAC.
        EventBus.getDefault().post(new BleByteEvent(deviceBean.getMacAddress(), data));
    }

    /**
     * Clears the internal cache and forces a refresh of the services from the
     * remote device.
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt) {

        // Calls the hidden BluetoothGatt.refresh() by reflection. It returns that call's boolean,
        // or false for a null gatt or any reflection error, which is only logged.
        if (gatt != null) {
            try {
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    return (Boolean) refresh.invoke(gatt);
                }
            } catch (Exception e) {

                LogUtil.d( "An exception occured while refreshing device");
            }
        }
        return false;
    }


    /**
     * 移除系统保存的配对信息
     */
    private boolean removeDevice(String address) {

        try {
            // If the device is bonded, the hidden removeBond is invoked through reflection. The
            // method returns false on every path, so callers cannot tell whether the bond was
            // removed.
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                Method m = device.getClass().getDeclaredMethod("removeBond");
                m.invoke(device);
                LogUtil.d( "成功移除系统bug");
            }
        } catch (Exception e) {
            LogUtil.e("反射异常");
        }
        return false;
    }

    /**
     * Binder handed to bound clients. Every method reads or changes the enclosing service's shared
     * fields.
     */
    public class BleBind extends Binder {

        /**
         * Closes the GATT right after disconnect, so gattCallback receives no disconnect callback
         * and no auto-reconnect or event follows.
         */
        public void disconnectNoCallback() {
            if (mGatt != null) {
                DdDeviceManager.getInstance().defaultDismissDialog();
                connectState = STATE_DISCONNECTED;
                mGatt.disconnect();
                mGatt.close();
                mGatt = null;
            }
        }

        /**
         * Turns off auto-reconnect first. The disconnect callback then closes the GATT and posts
         * the event without scheduling resetConnect.
         */
        public void disconnect() {
            isAutoConn = false;
            if (mGatt != null) {
                mGatt.disconnect();
            }
        }

        public void connect(DeviceBean deviceBean) {
            saveLastDevice(deviceBean);
            // The service field deviceBean still holds the previous target here, because the
            // two-argument connect updates it only after the delay. The old link is dropped only
            // if its MAC differs from the new one.
            disconnectAlikeServiceUUIDConnectDevice(deviceBean.getMacAddress());
            // After a 200 ms delay it connects using the current reconnectionCount, so retries
            // from TimeCook keep the same attempt limit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleBind.this.connect(deviceBean, reconnectionCount);
                }
            }, 200);
        }

        /**
         * Keeps at most one row per user: inserts when none exists, otherwise copies the first
         * row's id into the given bean and updates that row.
         */
        private void saveLastDevice(DeviceBean deviceBean) {

            List<DeviceBean> deviceBeans = MyDaoUtils.getInstance().query(DeviceBean.class,
                    DeviceBeanDao.Properties.UserId, String.valueOf(AppConfig.getInstance().getUserData().getId()));
            if (deviceBeans == null || deviceBeans.isEmpty()) {
                MyDaoUtils.getInstance().insert(deviceBean);
            } else {
                deviceBean.setId(deviceBeans.get(0).getId());
                MyDaoUtils.getInstance().update(deviceBean);
            }
        }


        /**
         * 连接设备
         *
         * @param deviceBean
         */
        public void connect(DeviceBean deviceBean, int reconnectionCount) {

            BleService.this.reconnectionCount = reconnectionCount;
            BleService.this.deviceBean = deviceBean;
            timeCook.start();
            connectState = STATE_CONNECTING;
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceBean.getMacAddress());
            if (mGatt != null) {
                mGatt.disconnect();
                mGatt.close();
                mGatt = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+, TRANSPORT_LE forces an LE link instead of letting the system pick a
                // transport for dual-mode devices.
                mGatt = device.connectGatt(BleService.this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mGatt = device.connectGatt(BleService.this, false, gattCallback);
            }

        }

        /**
         * Enables notifications locally, then writes the CCCD, and the result arrives in
         * onDescriptorWrite. If the service or characteristic is missing it returns silently and
         * the state stays STATE_CONNECTING.
         */
        private void openNotification(android.bluetooth.BluetoothGatt bluetoothGatt) {
            BluetoothGattService service = bluetoothGatt.getService(SERVICE_DATA);
            if (service == null) return;
            BluetoothGattCharacteristic chara = service.getCharacteristic(NOTIY_Characteristic);
            if (chara == null) return;
            bluetoothGatt.setCharacteristicNotification(chara, true);
            BluetoothGattDescriptor descriptor = chara.getDescriptor(NOTIY);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }


        private Queue<byte[]> queue;

        /**
         * Only enqueues. Sending starts at the next successful write completion or an explicit
         * nextQueue call.
         */
        public void offerValue(byte[] value) {

            if (queue == null) {
                queue = new LinkedList<>();
            }
            queue.offer(value);

        }

        public void nextQueue() {

            byte[] value = null;
            if (queue != null) {

                // poll returns null on an empty queue, which ends the chain quietly.
                value = queue.poll();
            }
            if (value == null) return;

            writeValue(value);
        }


        /**
         * Returns silently without a GATT, service or characteristic. The boolean from
         * writeCharacteristic is ignored, so successive packets are paced through
         * onCharacteristicWrite and the queue.
         */
        public void writeValue(byte[] value) {

            if (mGatt == null) return;
            BluetoothGattService service = mGatt.getService(SERVICE_DATA);
            if (service == null) return;
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(DATA_Characteristic);
            if (characteristic == null) return;
            characteristic.setValue(value);
            mGatt.writeCharacteristic(characteristic);
        }

        public BluetoothAdapter getBluetoothAdapter() {

            return bluetoothAdapter;

        }

        public boolean isScanning() {

            return isScaning;
        }

        /**
         * True only after the notification descriptor write succeeded, or after resetConnect's
         * direct reconnect path.
         */
        public boolean isConnected() {
            return connectState == STATE_CONNECTED;
        }

        public boolean isConnecting() {
            return connectState == STATE_CONNECTING;
        }

    }

    /**
     * Watchdog for one connect attempt, started by the two-argument connect and cancelled when the
     * link comes up.
     */
    public class TimeCook extends CountDownTimer {

        public TimeCook(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            LogUtil.d("连接倒计时 连接次数(connectCount)->" + connectCount + ",连接时间->" + millisUntilFinished / 1000 + ",连接状态(connectState)->" + connectState);

        }

        @Override
        public void onFinish() {
            LogUtil.d("连接倒计时结束 连接次数(connectCount)->" + connectCount + ",连接状态(connectState)->" + connectState);
            // Takes a local copy of mGatt so the later calls act on the GATT of the attempt that
            // timed out.
            BluetoothGatt gatt = mGatt;
            if (gatt == null) return;
            // Acts only if the attempt is still pending; a link that came up in time has already
            // cancelled this timer.
            if ( connectState == STATE_CONNECTING) {
                connectState = STATE_CONNECT_FAILURE;

                gatt.disconnect();
                gatt.close();
                // Before any retry it drops the system bond and the service cache for this MAC.
                removeDevice(deviceBean.getMacAddress());
                refreshDeviceCache(gatt);
                connectCount++;
                if (connectCount < reconnectionCount) {
                    bleBind.connect(deviceBean);
                } else {
                    // Limit reached: counters reset to their defaults and the failure is reported
                    // once.
                    connectCount = 0;
                    reconnectionCount = 2;
                    EventBus.getDefault().post(new BleConnectEvent(deviceBean.getMacAddress(), connectState, deviceBean.getDeviceBrand(), deviceBean.getDeviceType()));
                }
            }
        }
    }
    /**
     * 当前已连接的设备与目标Mac不同时断开
     *
     * @param currentMac
     */
    public void disconnectAlikeServiceUUIDConnectDevice(String currentMac) {

        if (deviceBean == null) return;
        if (mGatt == null) return;
        if (!bleBind.isConnected()) return;
        if (currentMac.equalsIgnoreCase(deviceBean.getMacAddress())) {
            return;
        }
        mGatt.disconnect();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {

            // Extra 100 starts foreground mode with notification id 1, playback and the wake lock,
            // while 101 undoes all three.
            switch (intent.getIntExtra("foreground_notification_key", 0)) {
                case 100://开启
                    startForeground(1, NotificationChannelManager.createNotification(this, "乐活助手正在后台运行中...", true));
                    if (!isPlay) {
                        isPlay = true;
                        AppUtil.getInstance().play(this);
                        wakeLock();
                    }
                    break;
                case 101://关闭
                    stopForeground(true);
                    AppUtil.getInstance().stop();
                    releaseWakeLock();
                    isPlay = false;
                    break;
            }
        }

        // START_STICKY lets the system restart the service after it is killed, and such a restart
        // passes a null intent, which the check above handles.
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the GATT closes, so onFinish cannot start a retry during
        // teardown.
        unregisterReceiver(receiver);
        timeCook.cancel();
        bleBind.disconnectNoCallback();
        stopForeground(true);
        releaseWakeLock();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber
    public void onLoginEvent(UserDataBean bean) {
        LogUtil.d("ble onLoginEvent");
        // Both flags are cleared so the new user's bind list is fetched and may trigger a connect.
        isLastConn = false;
        if (RequestDeviceApi.isLoadBindDeviceSuccess)
            RequestDeviceApi.isLoadBindDeviceSuccess = false;

        getLastConnDevice();
    }

    /**
     * On logout it stops any scan and disconnects with auto-reconnect disabled, so the old user's
     * device is not reconnected.
     */
    @Subscriber
    public void onLogoutEvent(LogoutEvent logoutEvent) {

        if (isScaning){
            scan(false);
        }

        if (bleBind.isConnected()){
            bleBind.disconnect();
        }
    }

    /**
     * Takes a partial (CPU-only) wake lock without timeout. It is not reference-counted, so one
     * release frees it however often it was acquired, and a lock that is still held is reused.
     */
    private void wakeLock() {
        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (wakeLock == null || !wakeLock.isHeld()) {
                //参数组合为:手机cpu工作
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BleWakeLockTag");
                wakeLock.setReferenceCounted(false);
            }
            wakeLock.acquire();
            LogUtil.d("wakeLock acquire");
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.d("wakeLock acquire Exception");
        }
    }

    /**
     * Any exception from release is caught and only logged, so stopping foreground mode and
     * onDestroy always go on.
     */
    private void releaseWakeLock() {
        try {
            if (wakeLock != null) {
                wakeLock.release();
                LogUtil.d("wakeLock release");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.d("wakeLock release Exception");
        }
    }
}
