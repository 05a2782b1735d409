/*
 * Stand-in for the AILink BLE SDK's AILinkBleManager (broadcast scan of AILink scales), written from
 * the callers in this tree; the obfuscated names (init callback c with a() ready and b() failed) are the
 * SDK's as the callers use them. There is no radio: a scan delivers what a stand-in device
 * (standin.StandinScale) advertises while the scan runs, on the main thread.
 */
package com.normevik.bluetoothlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnBleBroadcastDataListener;

import java.util.UUID;

public class AILinkBleManager {

    /** Tells whether the SDK's service came up. */
    public interface c {
        /** The service is connected. */
        void a();

        /** The service could not be reached. */
        void b();
    }

    private static AILinkBleManager instance;

    private boolean initOk;

    private boolean scanning;

    private OnBleBroadcastDataListener broadcastListener;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized AILinkBleManager getInstance() {
        if (instance == null) {
            instance = new AILinkBleManager();
        }
        return instance;
    }

    public boolean isInitOk() {
        return initOk;
    }

    /** Starts the SDK; answers on the main thread, as the SDK's service connection does. */
    public void init(Context context, c callback) {
        main.post(() -> {
            initOk = true;
            callback.a();
        });
    }

    public void setOnBleBroadcastDataListener(OnBleBroadcastDataListener listener) {
        broadcastListener = listener;
    }

    public void startScan(long timeOut, UUID... uuids) {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** One advertisement heard (stand-in devices call this); dropped while no scan runs. */
    public void onAdvertisement(BleValueBean bean) {
        main.post(() -> {
            if (scanning && broadcastListener != null) {
                broadcastListener.onBleBroadcastData(bean, bean.getManufacturerData());
            }
        });
    }
}
