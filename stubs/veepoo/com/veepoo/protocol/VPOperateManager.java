// Plain stand-in for the Veepoo watch SDK's manager (com.veepoo.protocol.VPOperateManager), written
// from the callers in this tree under the names they call; not the vendor's SDK. It connects to the
// stand-in watch in range with the MAC it is asked for (com.veepoo.standin.StandinVeepooWatch); each
// read or setting goes to the connected watch and comes back on the main thread: the watch's data,
// then the write result (0 done; Code.REQUEST_FAILED, and no data, with no watch connected).
package com.veepoo.protocol;

import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.Code;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.data.IAllSetDataListener;
import com.veepoo.protocol.listener.data.IBatteryDataListener;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IFindDevicelistener;
import com.veepoo.protocol.listener.data.IHeartWaringDataListener;
import com.veepoo.protocol.listener.data.ILongSeatDataListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.settings.AllSetSetting;
import com.veepoo.protocol.model.settings.CustomSetting;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;
import com.veepoo.standin.StandinVeepooWatch;

public class VPOperateManager {

    private static final VPOperateManager INSTANCE = new VPOperateManager();
    private StandinVeepooWatch watch;

    public static VPOperateManager getInstance() {
        return INSTANCE;
    }

    /** Connects to the watch with this address if it is in range. */
    public void connectDevice(String mac, IBleWriteResponse response) {
        StandinVeepooWatch found = StandinVeepooWatch.inRange(mac);
        if (found != null) {
            watch = found;
        }
        post(() -> response.onResponse(found != null ? Code.REQUEST_SUCCESS : Code.REQUEST_FAILED));
    }

    public boolean isDeviceConnected(String mac) {
        return watch != null && watch.getMac().equalsIgnoreCase(mac) && StandinVeepooWatch.inRange(mac) == watch;
    }

    public void readBattery(IBleWriteResponse response, IBatteryDataListener listener) {
        run(response, w -> listener.onBatteryChange(w.getBattery()));
    }

    public void readCustomSetting(IBleWriteResponse response, ICustomSettingDataListener listener) {
        run(response, w -> listener.onCustomSettingDataChange(w.getCustomSetting()));
    }

    public void changeCustomSetting(IBleWriteResponse response, ICustomSettingDataListener listener, CustomSetting setting) {
        run(response, w -> {
            w.apply(setting);
            listener.onCustomSettingDataChange(w.getCustomSetting());
        });
    }

    public void readLongSeat(IBleWriteResponse response, ILongSeatDataListener listener) {
        run(response, w -> listener.onLongSeatDataChange(w.getLongSeat()));
    }

    public void setLongSeat(IBleWriteResponse response, LongSeatSetting setting, ILongSeatDataListener listener) {
        run(response, w -> {
            w.apply(setting);
            listener.onLongSeatDataChange(w.getLongSeat());
        });
    }

    public void readAutoDetect(IBleWriteResponse response, IAllSetDataListener listener) {
        run(response, w -> listener.onAllSetDataChange(w.getNightSpo2()));
    }

    public void setAutoDetect(IBleWriteResponse response, IAllSetDataListener listener, AllSetSetting setting) {
        run(response, w -> {
            w.apply(setting);
            listener.onAllSetDataChange(w.getNightSpo2());
        });
    }

    public void readHeartRateAlarm(IBleWriteResponse response, IHeartWaringDataListener listener) {
        run(response, w -> listener.onHeartWaringDataChange(w.getHeartAlarm()));
    }

    public void setHeartRateAlarm(IBleWriteResponse response, IHeartWaringDataListener listener, HeartWaringSetting setting) {
        run(response, w -> {
            w.apply(setting);
            listener.onHeartWaringDataChange(w.getHeartAlarm());
        });
    }

    /** Reads the message-notification switches. */
    public void load(IBleWriteResponse response, ISocialMsgDataListener listener) {
        run(response, w -> listener.onSettingLoaded(w.getMessages()));
    }

    /** Writes the message-notification switches. */
    public void save(IBleWriteResponse response, ISocialMsgDataListener listener, FunctionSocailMsgData setting) {
        run(response, w -> {
            w.apply(setting);
            listener.onSettingUpdated(w.getMessages());
        });
    }

    /** The watch rings until the phone stops it (the listener hears nothing from the stand-in watch). */
    public void startListening(IBleWriteResponse response, IFindDevicelistener listener) {
        run(response, w -> w.setRinging(true));
    }

    /** Stops the watch ringing. */
    public void findWatch(IBleWriteResponse response) {
        run(response, w -> w.setRinging(false));
    }

    public void resetDevice(IBleWriteResponse response) {
        run(response, StandinVeepooWatch::reset);
    }

    private interface Step {
        void on(StandinVeepooWatch watch);
    }

    private void run(IBleWriteResponse response, Step step) {
        StandinVeepooWatch w = watch;
        if (w == null || StandinVeepooWatch.inRange(w.getMac()) != w) {
            post(() -> response.onResponse(Code.REQUEST_FAILED));
            return;
        }
        post(() -> {
            step.on(w);
            response.onResponse(Code.REQUEST_SUCCESS);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
