package com.calrovia.android.health.service.devicedetails.bean;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEncourage;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PedometerEncouragePickerData {

    private static final String[] NAMES = {"步数", "卡路里", "距离", "运动时长"};
    private final PedometerEncourage.PedometerEncourageType type;

    public PedometerEncouragePickerData(PedometerEncourage.PedometerEncourageType type) {
        this.type = type;
    }

    public static List<PedometerEncouragePickerData> fromPedometerEncourageTypeList(List<PedometerEncourage.PedometerEncourageType> types) {
        List<PedometerEncouragePickerData> list = new ArrayList<>();
        for (PedometerEncourage.PedometerEncourageType type : types) {
            list.add(new PedometerEncouragePickerData(type));
        }
        return list;
    }

    public PedometerEncourage.PedometerEncourageType getPedometerEncourageType() {
        return type;
    }

    public String getText() {
        return NAMES[type.ordinal()];
    }

    @Override
    public String toString() {
        return getText();
    }
}
