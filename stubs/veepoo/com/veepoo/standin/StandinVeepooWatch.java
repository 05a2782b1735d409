// Stand-in device: a Veepoo watch as the Veepoo SDK stand-in (com.veepoo.protocol.VPOperateManager)
// talks to it (plain stand-in, not the vendor's firmware). It keeps its settings; a host (a test)
// puts it in range, where the SDK can connect to it by its MAC address.
package com.veepoo.standin;

import com.veepoo.protocol.model.datas.AllSetData;
import com.veepoo.protocol.model.datas.CustomSettingData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.HeartWaringData;
import com.veepoo.protocol.model.datas.LongSeatData;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.settings.AllSetSetting;
import com.veepoo.protocol.model.settings.CustomSetting;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandinVeepooWatch {

    private static final Map<String, StandinVeepooWatch> IN_RANGE = new ConcurrentHashMap<>();
    private final String name;
    private final String mac;
    private int battery = 90;
    private CustomSettingData custom = new CustomSettingData(true, true, EFunctionStatus.SUPPORT_OPEN,
            EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_CLOSE,
            EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_OPEN);
    private LongSeatData longSeat = new LongSeatData(9, 0, 18, 0, 60, false);
    private int nightSpo2 = 0;
    private HeartWaringData heartAlarm = new HeartWaringData(false, 120);
    private final FunctionSocailMsgData messages = new FunctionSocailMsgData(EFunctionStatus.SUPPORT_CLOSE,
            EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_CLOSE);
    private boolean ringing;
    private int resets;

    public StandinVeepooWatch(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    /** The watch in range with this address, or null. */
    public static StandinVeepooWatch inRange(String mac) {
        return mac == null ? null : IN_RANGE.get(mac.toUpperCase());
    }

    /** The watch is switched on near the phone. */
    public StandinVeepooWatch comeInRange() {
        IN_RANGE.put(mac.toUpperCase(), this);
        return this;
    }

    public void leaveRange() {
        IN_RANGE.remove(mac.toUpperCase());
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getBattery() {
        return battery;
    }

    public CustomSettingData getCustomSetting() {
        return custom;
    }

    public LongSeatData getLongSeat() {
        return longSeat;
    }

    public AllSetData getNightSpo2() {
        return new AllSetData(nightSpo2);
    }

    public HeartWaringData getHeartAlarm() {
        return heartAlarm;
    }

    /** A copy of the message switches, as the watch sends them. */
    public FunctionSocailMsgData getMessages() {
        return new FunctionSocailMsgData(messages.getFirst(), messages.getSecond(), messages.getThird(), messages.getFourth());
    }

    public boolean isRinging() {
        return ringing;
    }

    public int getResets() {
        return resets;
    }

    /** Takes the settings written; UNSUPPORT leaves a measurement as it is. */
    public void apply(CustomSetting s) {
        custom = new CustomSettingData(s.primaryOption, s.secondaryOption,
                s.heartRateAutoTest ? EFunctionStatus.SUPPORT_OPEN : EFunctionStatus.SUPPORT_CLOSE,
                s.bloodPressureAutoTest ? EFunctionStatus.SUPPORT_OPEN : EFunctionStatus.SUPPORT_CLOSE,
                keep(s.getBloodSugarAutoTest(), custom.bloodSugarAutoTest()),
                keep(s.getBloodComponentAutoTest(), custom.bloodComponentAutoTest()),
                keep(s.getBodyTemperatureAutoTest(), custom.bodyTemperatureAutoTest()),
                keep(s.getSleepAutoTest(), custom.sleepAutoTest()));
    }

    private static EFunctionStatus keep(EFunctionStatus written, EFunctionStatus held) {
        return written == EFunctionStatus.UNSUPPORT ? held : written;
    }

    public void apply(LongSeatSetting s) {
        longSeat = new LongSeatData(s.startHour, s.startMinute, s.endHour, s.endMinute, s.threshold, s.open);
    }

    public void apply(AllSetSetting s) {
        nightSpo2 = s.open;
    }

    public void apply(HeartWaringSetting s) {
        heartAlarm = new HeartWaringData(s.open, s.high);
    }

    public void apply(FunctionSocailMsgData s) {
        messages.setFirst(s.getFirst());
        messages.setSecond(s.getSecond());
        messages.setThird(s.getThird());
        messages.setFourth(s.getFourth());
    }

    public void setRinging(boolean ringing) {
        this.ringing = ringing;
    }

    /** Back to the factory settings. */
    public void reset() {
        resets++;
        StandinVeepooWatch fresh = new StandinVeepooWatch(name, mac);
        custom = fresh.custom;
        longSeat = fresh.longSeat;
        nightSpo2 = fresh.nightSpo2;
        heartAlarm = fresh.heartAlarm;
        apply(fresh.messages);
    }
}
