package com.calrovia.android.health.service.devicedetails.bean.postsettingdata;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEncourage;
import com.calrovia.android.health.service.devicedetails.bean.PedometerEncouragePickerData;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PedometerEncouragePostSettingData extends PostSettingData<PedometerEncourage> {

    private boolean enable;
    private int target;
    private PedometerEncouragePickerData pedometerEncouragePickerData;

    public static PedometerEncouragePostSettingData fromSetting(PedometerEncourage setting) {
        if (setting == null) {
            return null;
        }
        PedometerEncouragePostSettingData data = new PedometerEncouragePostSettingData();
        data.enable = setting.isEnable();
        data.target = setting.getTarget();
        if (setting.getEncourageType() != null) {
            data.pedometerEncouragePickerData = new PedometerEncouragePickerData(setting.getEncourageType());
        }
        return data;
    }

    @Override
    public PedometerEncourage toSetting() {
        PedometerEncourage setting = new PedometerEncourage();
        setting.setEnable(enable);
        setting.setTarget(target);
        if (pedometerEncouragePickerData != null) {
            setting.setEncourageType(pedometerEncouragePickerData.getPedometerEncourageType());
        }
        return setting;
    }

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getTarget() { return target; }
    public void setTarget(int target) { this.target = target; }
    public PedometerEncouragePickerData getPedometerEncouragePickerData() { return pedometerEncouragePickerData; }
    public void setPedometerEncouragePickerData(PedometerEncouragePickerData data) { this.pedometerEncouragePickerData = data; }
}
