package com.calrovia.device.scale.application.service;

import com.calrovia.android.bluetooth.core.OnSettingCallBack;
import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;
import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;
import com.calrovia.device.scale.application.constant.PairRandomStatus;
import com.calrovia.device.scale.application.interfaces.callback.BindResultCallback;
import com.calrovia.device.scale.application.interfaces.callback.OnResultCallback;
import com.calrovia.device.scale.application.interfaces.callback.SearchCallback;
import com.calrovia.device.scale.application.interfaces.domain.LSEDeviceInfo;
import com.calrovia.device.scale.application.interfaces.domain.LSEPairRespondData;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerCallReminderInfo;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerDialPeaceInfo;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerHeartRateSwitch;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerMessageRemind;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerNoDisturbMode;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSedentaryInfo;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerTimeFormat;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;

/**
 * Stand-in for the LX (LifeSense) band SDK's device service: plain host stand-in written from the
 * app's calls, not the vendor's code. The bands are stand-ins too: a band is "in range" once
 * {@link #putInRange} is called (as if switched on nearby); binding one asks for the random code
 * the band shows ({@link #getShownCode}); a bonded band keeps the settings written to it.
 */
public class LZDeviceService {

    private static final LZDeviceService INSTANCE = new LZDeviceService();
    private static final int CODE_LENGTH = 6;
    private static final long BOND_DELAY_MS = 500;
    private final Map<String, LSEDeviceInfo> inRange = new LinkedHashMap<>();
    private final Map<String, Device> bonded = new LinkedHashMap<>();
    private final Map<String, List<BaseDeviceConfig>> settings = new LinkedHashMap<>();
    private final Map<String, String> shownCodes = new LinkedHashMap<>();
    private final Map<String, BindResultCallback> pairing = new LinkedHashMap<>();
    private final Set<String> accepted = new HashSet<>();
    private final Random random = new Random();

    public static LZDeviceService getInstance() {
        return INSTANCE;
    }

    /** A band switched on near the phone. */
    public void putInRange(LSEDeviceInfo band) {
        inRange.put(band.getMac(), band);
    }

    /** A band switched off or taken away: searches no longer report it. */
    public void takeOutOfRange(String mac) {
        inRange.remove(mac);
    }

    /** Reports each band in range that is not bonded yet. */
    public void searchDevice(SearchCallback callback) {
        for (LSEDeviceInfo band : new ArrayList<>(inRange.values())) {
            if (!bonded.containsKey(band.getMac())) {
                callback.onSearchResults(band);
            }
        }
    }

    public void stopSearch() {
    }

    /** The random code a band shows on its screen while it waits to be paired. */
    public String getShownCode(String mac) {
        return shownCodes.get(mac);
    }

    public boolean isConnected(String mac) {
        return bonded.containsKey(mac) && inRange.containsKey(mac);
    }

    public List<Device> getBondedDevices() {
        return new ArrayList<>(bonded.values());
    }

    public Device getBondedDeviceByMac(String mac) {
        return bonded.get(mac);
    }

    /**
     * The band shows a random code and the app is asked for it; once the same code is typed in
     * ({@link #inputCode}) the band bonds and the latest callback for it hears of the success.
     */
    public void bindDeviceBySearchResult(LSEDeviceInfo info, BindResultCallback callback) {
        String mac = info.getMac();
        if (!inRange.containsKey(mac)) {
            callback.onFailed(-1, "未找到设备");
            return;
        }
        if (bonded.containsKey(mac)) {
            Device device = bonded.get(mac);
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(device));
            return;
        }
        pairing.put(mac, callback);
        if (accepted.contains(mac)) {
            return;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(random.nextInt(10));
        }
        shownCodes.put(mac, code.toString());
        callback.onDevicePairingRequest(new LSEPairRespondData(CODE_LENGTH));
    }

    public PairRandomStatus inputCode(String code, String mac) {
        String shown = shownCodes.get(mac);
        if (shown == null || !shown.equals(code)) {
            return PairRandomStatus.FAILURE;
        }
        shownCodes.remove(mac);
        accepted.add(mac);
        // the band finishes bonding a moment after it accepts the code (a round trip over the air)
        new Handler(Looper.getMainLooper()).postDelayed(() -> completeBond(mac), BOND_DELAY_MS);
        return PairRandomStatus.SUCCESS;
    }

    private void completeBond(String mac) {
        if (!accepted.remove(mac)) {
            return;
        }
        LSEDeviceInfo info = inRange.get(mac);
        Device device = new Device();
        device.setId(info.getDeviceId());
        device.setMac(mac);
        device.setName(info.getName());
        device.setProductTypeCode(info.getProductTypeCode());
        if (info.getLsDeviceInfo() != null) {
            device.setSn(info.getLsDeviceInfo().getSn());
            device.setHardwareVersion(info.getLsDeviceInfo().getHardwareVersion());
            device.setOtaVersion(info.getLsDeviceInfo().getSoftwareVersion());
        }
        bonded.put(mac, device);
        settings.put(mac, factorySettings());
        BindResultCallback callback = pairing.remove(mac);
        if (callback != null) {
            callback.onSuccess(device);
        }
    }

    public void interruptBindDevice(LSEDeviceInfo info) {
        shownCodes.remove(info.getMac());
        pairing.remove(info.getMac());
        accepted.remove(info.getMac());
    }

    /** What a band holds when it is first paired. */
    private static List<BaseDeviceConfig> factorySettings() {
        List<BaseDeviceConfig> list = new ArrayList<>();
        PedometerTimeFormat timeFormat = new PedometerTimeFormat();
        timeFormat.setHourSystem(PedometerTimeFormat.HourSystem.HOUR_24);
        list.add(timeFormat);
        PedometerHeartRateSwitch heartRate = new PedometerHeartRateSwitch();
        heartRate.setHeartRateDetectionMode(PedometerHeartRateSwitch.HeartRateDetectionMode.OPEN);
        list.add(heartRate);
        PedometerNoDisturbMode noDisturb = new PedometerNoDisturbMode();
        noDisturb.setStartHour(22);
        noDisturb.setEndHour(7);
        list.add(noDisturb);
        PedometerSedentaryInfo sedentary = new PedometerSedentaryInfo();
        sedentary.setEnableSedentaryTime(60);
        sedentary.setReminderStartTime("09:00");
        sedentary.setReminderEndTime("18:00");
        sedentary.setRepeatDay(new ArrayList<>(Arrays.asList(WeekDay.MONDAY, WeekDay.TUESDAY, WeekDay.WEDNESDAY,
                WeekDay.THURSDAY, WeekDay.FRIDAY)));
        list.add(sedentary);
        list.add(new PedometerCallReminderInfo());
        for (PedometerMessageRemind.MessageType type : PedometerMessageRemind.MessageType.values()) {
            PedometerMessageRemind remind = new PedometerMessageRemind();
            remind.setMessageType(type);
            list.add(remind);
        }
        PedometerSceenContent screen = new PedometerSceenContent();
        screen.setPedometerPages(new ArrayList<>(Arrays.asList(PedometerSceenContent.PedometerPage.TIME,
                PedometerSceenContent.PedometerPage.STEP, PedometerSceenContent.PedometerPage.HEARTRATE)));
        list.add(screen);
        PedometerDialPeaceInfo dial = new PedometerDialPeaceInfo();
        dial.setDialPeace(PedometerDialPeaceInfo.DialPeaceStyle.DialPeace1);
        list.add(dial);
        return list;
    }


    public void unBindDevice(String deviceId, OnResultCallback callback) {
        for (Device device : new ArrayList<>(bonded.values())) {
            if (device.getId() != null && device.getId().equals(deviceId)) {
                bonded.remove(device.getMac());
                settings.remove(device.getMac());
                callback.onSuccess();
                return;
            }
        }
        callback.onFailed(-1, "device not bonded");
    }

    /** The settings of one kind the band holds (alarms and reminders can be several). */
    public List<BaseDeviceConfig> getDeviceSettings(String mac, Class<? extends BaseDeviceConfig> clazz) {
        List<BaseDeviceConfig> list = new ArrayList<>();
        List<BaseDeviceConfig> all = settings.get(mac);
        if (all != null) {
            for (BaseDeviceConfig config : all) {
                if (clazz.isInstance(config)) {
                    list.add(config);
                }
            }
        }
        return list;
    }

    /**
     * Writes a setting to a connected band. A plain setting replaces the one of its kind; ADD,
     * UPDATE and DELETE work on one entry of a kind that has several (an alarm).
     */
    public void setDeviceSettings(String mac, BaseDeviceConfig config, OperateType type, OnSettingCallBack callBack) {
        if (!isConnected(mac)) {
            callBack.onFailure(-1);
            return;
        }
        List<BaseDeviceConfig> all = settings.get(mac);
        if (all == null) {
            all = new ArrayList<>();
            settings.put(mac, all);
        }
        if (type == null) {
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getClass() == config.getClass()) {
                    all.remove(i);
                }
            }
            all.add(config);
        } else if (type == OperateType.ADD) {
            all.add(config);
        } else {
            all.remove(config);
            if (type == OperateType.UPDATE) {
                all.add(config);
            }
        }
        config.setOperateType(type);
        callBack.onSuccess(mac);
    }
}
