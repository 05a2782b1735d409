package com.calrovia.android.health.service.devicedetails.bean.postsettingdata;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEventReminder;
import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PedometerEventReminderPickerData extends PostSettingData<PedometerEventReminder> implements Parcelable {

    private String content;
    private boolean enable = true;
    private int hour;
    private int min;
    private int vibrationDuration;
    private VibrationMode vibrationMode;
    private int vibrationntensity1;
    private int vibrationntensity2;
    private List<WeekDay> weekDayList;

    public PedometerEventReminderPickerData() {
    }

    @Override
    public boolean check(Context context) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入提醒内容", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public PedometerEventReminder toSetting() {
        PedometerEventReminder reminder = new PedometerEventReminder();
        reminder.setEnable(enable);
        reminder.setHour(hour);
        reminder.setMin(min);
        reminder.setReminderContent(content);
        reminder.setRepeatDay(weekDayList);
        reminder.setVibrationMode(vibrationMode);
        return reminder;
    }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMin() { return min; }
    public void setMin(int min) { this.min = min; }
    public int getVibrationDuration() { return vibrationDuration; }
    public void setVibrationDuration(int vibrationDuration) { this.vibrationDuration = vibrationDuration; }
    public VibrationMode getVibrationMode() { return vibrationMode; }
    public void setVibrationMode(VibrationMode vibrationMode) { this.vibrationMode = vibrationMode; }
    public int getVibrationntensity1() { return vibrationntensity1; }
    public void setVibrationntensity1(int value) { this.vibrationntensity1 = value; }
    public int getVibrationntensity2() { return vibrationntensity2; }
    public void setVibrationntensity2(int value) { this.vibrationntensity2 = value; }
    public List<WeekDay> getWeekDayList() { return weekDayList; }
    public void setWeekDayList(List<WeekDay> weekDayList) { this.weekDayList = weekDayList; }

    protected PedometerEventReminderPickerData(Parcel in) {
        content = in.readString();
        enable = in.readInt() == 1;
        hour = in.readInt();
        min = in.readInt();
        vibrationDuration = in.readInt();
        int mode = in.readInt();
        vibrationMode = mode < 0 ? null : VibrationMode.values()[mode];
        vibrationntensity1 = in.readInt();
        vibrationntensity2 = in.readInt();
        int days = in.readInt();
        if (days >= 0) {
            weekDayList = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                weekDayList.add(WeekDay.values()[in.readInt()]);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(enable ? 1 : 0);
        dest.writeInt(hour);
        dest.writeInt(min);
        dest.writeInt(vibrationDuration);
        dest.writeInt(vibrationMode == null ? -1 : vibrationMode.ordinal());
        dest.writeInt(vibrationntensity1);
        dest.writeInt(vibrationntensity2);
        dest.writeInt(weekDayList == null ? -1 : weekDayList.size());
        if (weekDayList != null) {
            for (WeekDay day : weekDayList) {
                dest.writeInt(day.ordinal());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PedometerEventReminderPickerData> CREATOR = new Creator<PedometerEventReminderPickerData>() {
        @Override
        public PedometerEventReminderPickerData createFromParcel(Parcel in) {
            return new PedometerEventReminderPickerData(in);
        }

        @Override
        public PedometerEventReminderPickerData[] newArray(int size) {
            return new PedometerEventReminderPickerData[size];
        }
    };
}
