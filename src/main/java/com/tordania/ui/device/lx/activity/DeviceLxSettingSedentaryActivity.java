/*
 * Edits a connected pedometer's sedentary reminder for the device passed in the intent extra
 * "data": an on/off switch, a start and end time, a reminder interval and the weekdays it repeats
 * on. initData loads the device's PedometerSedentaryInfo through LeXinDeviceManager and fills the
 * views; each later edit changes that one shared object and the views, then calls
 * setDeviceSedentarySetting, which pushes the whole object to the device at once. Two bottom
 * popups are built once in initPop and reused: one hour/minute picker serves both start and end
 * time, chosen by isSetStartTime, and one list offers the interval.
 */
package com.tordania.ui.device.lx.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSedentaryInfo;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.adapter.DeviceAlarmPopAdapter;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.widget.Actionbar;
import com.tordania.widget.CustomListView;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.widget.PopupManage;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DeviceLxSettingSedentaryActivity extends BaseActivity {

    @BindView(R.id.device_sedentary_switch_btn)
    DKSwitchButton mDeviceSedentarySwitchBtn;
    @BindView(R.id.device_sedentary_1_tv)
    TextView mDeviceSedentary1Tv;
    @BindView(R.id.device_sedentary_2_tv)
    TextView mDeviceSedentary2Tv;
    @BindView(R.id.device_sedentary_3_tv)
    TextView mDeviceSedentary3Tv;
    @BindView(R.id.device_sedentary_4_tv)
    TextView mDeviceSedentary4Tv;
    @BindView(R.id.device_sedentary_5_tv)
    TextView mDeviceSedentary5Tv;
    @BindView(R.id.device_sedentary_6_tv)
    TextView mDeviceSedentary6Tv;
    @BindView(R.id.device_sedentary_7_tv)
    TextView mDeviceSedentary7Tv;
    @BindView(R.id.device_sedentary_content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.device_sedentary_start_time_tv)
    TextView mDeviceSedentaryStartTimeTv;
    @BindView(R.id.device_sedentary_end_time_tv)
    TextView mDeviceSedentaryEndTimeTv;
    @BindView(R.id.device_sedentary_freq_tv)
    TextView mDeviceSedentaryFreqTv;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    /**
     * Shared settings model loaded in initData; it stays null when no device arrives, and onClick
     * then ignores every tap.
     */
    private PedometerSedentaryInfo pedometerSedentaryInfo;
    private DeviceBean device;

    //pop
    private View popupTimeView;
    private WheelPicker hourPick;
    private WheelPicker minutePick;
    private TextView popTitleTv;
    private boolean isSetStartTime = true;//是开始时间，否则是结束时间

    /**
     * Hour and minute text of the current start and end times, split from the "hour:minute"
     * strings; used to preselect the pickers, and startHourVar also bounds the end-hour choices.
     */
    private String startHourVar;
    private String startMinuteVar;
    private String endHourVar;
    private String endMinuteVar;

    /**
     * Repeat days toggled by the weekday buttons; this same list is handed back to the model after
     * each toggle.
     */
    private List<WeekDay> weekDays;
    private View popupFreqView;
    private CustomListView mFreqLv;
    /**
     * Interval choices in hours; a choice is stored on the model in minutes.
     */
    private List<Integer> freqList;

    private DeviceAlarmPopAdapter freqAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_sedentary;
    }

    @Override
    protected void initView() {
        // Runs before initPop, so the base frame is already in this state while the popup views
        // are inflated.
        baseFrameLayout.setState(3);
        initPop();
    }

    private void initPop() {
        // Both popups are inflated once here and kept in fields, so later taps only refill and
        // show them.
        popupTimeView = LayoutInflater.from(this).inflate(R.layout.device_not_disturb_pop_layout, null);
        PopupManage.getInstance().createPopup(popupTimeView)
                .setMask(true)
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupTimeView);

        popTitleTv = popupTimeView.findViewById(R.id.device_not_disturb_pop_title_tv);
        hourPick = popupTimeView.findViewById(R.id.alarm_hours_pick);
        minutePick = popupTimeView.findViewById(R.id.alarm_minutes_pick);
        popupTimeView.findViewById(R.id.device_not_disturb_pop_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupManage.getInstance().dismiss(popupTimeView);
            }
        });
        popupTimeView.findViewById(R.id.device_not_disturb_pop_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first; the chosen values are then read from the pickers, which
                // still hold the last selection.
                PopupManage.getInstance().dismiss(popupTimeView);

                // getData() holds strings, so the item at the current position is cast; the hour
                // list may be the full day or the trimmed end-hour list, depending on which row
                // opened the popup.
                String startHour = (String) hourPick.getData().get(hourPick.getCurrentItemPosition());
                String startMinute = (String) minutePick.getData().get(minutePick.getCurrentItemPosition());

                // Rebuilds the "hour:minute" form that initData splits on ':', so a saved time can
                // be parsed again next time.
                String time = startHour + ":" + startMinute;
                if (isSetStartTime) {
                    startHourVar = startHour;
                    startMinuteVar = startMinute;
                    mDeviceSedentaryStartTimeTv.setText(time);
                    pedometerSedentaryInfo.setReminderStartTime(time);
                } else {
                    endHourVar = startHour;
                    endMinuteVar = startMinute;
                    mDeviceSedentaryEndTimeTv.setText(time);
                    pedometerSedentaryInfo.setReminderEndTime(time);
                }
                // Sends the whole model, not just the changed time, so the switch, interval and
                // days go out again too.
                setDeviceSedentarySetting();
            }
        });

        popupFreqView = LayoutInflater.from(this).inflate(R.layout.device_alarm_pop_layout, null);
        PopupManage.getInstance().createPopup(popupFreqView)
                .setMask(true)
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupFreqView);
        mFreqLv = popupFreqView.findViewById(R.id.device_alarm_pop_lv);
        popupFreqView.findViewById(R.id.device_alarm_pop_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupManage.getInstance().dismiss(popupFreqView);
            }
        });
        // Fixed interval choices in hours; 1, 2 and 4 become 60, 120 and 240 minutes when picked.
        freqList = new ArrayList<>();
        freqList.add(1);
        freqList.add(2);
        freqList.add(4);
        freqAdapter = new DeviceAlarmPopAdapter(this, freqList);
        freqAdapter.unit = "小时";
        mFreqLv.setAdapter(freqAdapter);
        // Can only be reached after onClick opened this popup, and onClick returns early when the
        // model is null.
        mFreqLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores minutes: position 1 picks 2 hours, so 120 is stored, and initData later
                // shows 120 / 60 = 2.
                pedometerSedentaryInfo.setEnableSedentaryTime(freqList.get(position) * 60);
                mDeviceSedentaryFreqTv.setText(freqList.get(position) + "小时");
                PopupManage.getInstance().dismiss(popupFreqView);
                setDeviceSedentarySetting();
            }
        });
    }

    @Override
    protected void initData() {
        // The device comes as a serializable extra; without it the frame is set to state 2 and
        // nothing is loaded, leaving the model and weekDays null.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if (device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        // Looks up the stored PedometerSedentaryInfo for this device's MAC address; if it is null
        // the views keep their layout defaults.
        pedometerSedentaryInfo = LeXinDeviceManager.getInstance().getDeviceSetting(device.getMacAddress(),PedometerSedentaryInfo.class);
        if (pedometerSedentaryInfo != null) {
            if (pedometerSedentaryInfo.isEnableSedentaryReminder()) {
                mDeviceSedentarySwitchBtn.setOpen();
                mContentLayout.setVisibility(View.VISIBLE);
            } else {
                mDeviceSedentarySwitchBtn.setClosed();
                // INVISIBLE rather than GONE, so the hidden rows still take their space.
                mContentLayout.setVisibility(View.INVISIBLE);
            }
            String reminderStartTime = pedometerSedentaryInfo.getReminderStartTime();
            String reminderEndTime = pedometerSedentaryInfo.getReminderEndTime();

            // Each stored time must contain ':'; "07:45" splits into hour "07" and minute "45",
            // and the text after the colon runs to the string's end.
            startHourVar = reminderStartTime.substring(0, reminderStartTime.indexOf(":"));
            startMinuteVar = reminderStartTime.substring(reminderStartTime.indexOf(":") + 1, reminderStartTime.length());
            endHourVar = reminderEndTime.substring(0, reminderEndTime.indexOf(":"));
            endMinuteVar = reminderEndTime.substring(reminderEndTime.indexOf(":") + 1, reminderEndTime.length());

            mDeviceSedentaryStartTimeTv.setText(reminderStartTime);
            mDeviceSedentaryEndTimeTv.setText(reminderEndTime);

            // Integer division of the stored minutes, so 90 shows as 1 hour and 30 as 0 hours.
            int i = pedometerSedentaryInfo.getEnableSedentaryTime() / 60;
            mDeviceSedentaryFreqTv.setText(i + "小时");
            // A null repeat list is replaced by an empty one so that contains, add and remove in
            // the weekday code need no null checks.
            if (pedometerSedentaryInfo.getRepeatDay() != null) {
                this.weekDays = pedometerSedentaryInfo.getRepeatDay();
            } else {
                weekDays = new ArrayList<>();
            }
            refreshCheckedWeekdays();
        }
    }

    /**
     * Fills the hour picker for the end time with only the hours that come at least the interval
     * after the start hour. It finds the start hour's index m in the 24-hour array and keeps the
     * entries from m + i to the end; for example, with the start at index 9 and 120 minutes stored
     * (i = 2), the list starts at index 11. If m + i passes the end, or the start hour is not in
     * the array, the list would be empty, so the array's last entry is used alone.
     */
    private void setEndHourPick() {
        String[] timeArray = getResources().getStringArray(R.array.alarm_hours_24h);
        int i = pedometerSedentaryInfo.getEnableSedentaryTime() / 60;
        List<String> hourList = new ArrayList<>();
        for (int m = 0; m < timeArray.length; m++) {
            if (startHourVar.equals(timeArray[m])) {
                // Math.min keeps subList's start inside the array when the start hour plus the
                // interval runs past its last entry.
                hourList.addAll(Arrays.asList(timeArray).subList(Math.min(m + i, timeArray.length), timeArray.length));
                break;
            }
        }
        if (hourList.isEmpty()) hourList.add(timeArray[timeArray.length - 1]);
        hourPick.setData(hourList);// 数据源
        // Reselects the saved end hour and minute; the minute picker keeps whatever data its
        // layout gave it, only the hour data is swapped here.
        hourPick.setSelectedItemPosition(hourPick.getData().indexOf(endHourVar));
        minutePick.setSelectedItemPosition(minutePick.getData().indexOf(endMinuteVar));
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a DeviceSettingEvent on the default EventBus whenever this screen is destroyed,
        // whether or not a setting was changed.
        EventBus.getDefault().post(new DeviceSettingEvent());
    }

    @OnClick({R.id.device_sedentary_switch_btn, R.id.device_sedentary_1_tv, R.id.device_sedentary_2_tv,
            R.id.device_sedentary_3_tv, R.id.device_sedentary_4_tv, R.id.device_sedentary_5_tv,
            R.id.device_sedentary_6_tv, R.id.device_sedentary_7_tv, R.id.device_sedentary_start_time_layout,
            R.id.device_sedentary_end_time_layout, R.id.device_sedentary_freq_layout
    })
    public void onClick(View view) {
        if (pedometerSedentaryInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.device_sedentary_switch_btn:
                // The switch state is flipped by hand from its current state, and the model and
                // content visibility follow it before the whole setting is sent.
                if (mDeviceSedentarySwitchBtn.isOpen()) {
                    mDeviceSedentarySwitchBtn.setClosed();
                    pedometerSedentaryInfo.setEnableSedentaryReminder(false);
                    mContentLayout.setVisibility(View.INVISIBLE);
                } else {
                    mDeviceSedentarySwitchBtn.setOpen();
                    pedometerSedentaryInfo.setEnableSedentaryReminder(true);
                    mContentLayout.setVisibility(View.VISIBLE);
                }
                setDeviceSedentarySetting();
                break;
            case R.id.device_sedentary_start_time_layout:
                isSetStartTime = true;
                popTitleTv.setText("开始时间");
                // The start time may be any hour, so the full 24-hour array is restored here,
                // replacing any trimmed list left by an earlier end-time pick.
                hourPick.setData(Arrays.asList(getResources().getStringArray(R.array.alarm_hours_24h)));// 数据源
                hourPick.setSelectedItemPosition(hourPick.getData().indexOf(startHourVar));
                minutePick.setSelectedItemPosition(minutePick.getData().indexOf(startMinuteVar));
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupTimeView, Gravity.BOTTOM);
                break;
            case R.id.device_sedentary_end_time_layout:
                isSetStartTime = false;
                popTitleTv.setText("结束时间");
                // Builds the end-hour list from the current start hour and interval, so the end
                // choices follow whatever start time is current.
                setEndHourPick();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupTimeView, Gravity.BOTTOM);
                break;
            case R.id.device_sedentary_freq_layout:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupFreqView, Gravity.BOTTOM);
                break;
            case R.id.device_sedentary_1_tv:
                setCheckedWeekdays(WeekDay.MONDAY);
                break;
            case R.id.device_sedentary_2_tv:
                setCheckedWeekdays(WeekDay.TUESDAY);
                break;
            case R.id.device_sedentary_3_tv:
                setCheckedWeekdays(WeekDay.WEDNESDAY);
                break;
            case R.id.device_sedentary_4_tv:
                setCheckedWeekdays(WeekDay.THURSDAY);
                break;
            case R.id.device_sedentary_5_tv:
                setCheckedWeekdays(WeekDay.FRIDAY);
                break;
            case R.id.device_sedentary_6_tv:
                setCheckedWeekdays(WeekDay.SATURDAY);
                break;
            case R.id.device_sedentary_7_tv:
                setCheckedWeekdays(WeekDay.SUNDAY);
                break;
        }
    }

    /**
     * Sends the whole model to the device for its MAC address. If checkDeviceConnState reports no
     * connection, nothing is sent and no dialog shows, but the model and views keep the edit
     * already made. Otherwise a dialog shows until the listener answers, and both outcomes close
     * it through dismissDialogWithSuccess, differing only in the message.
     */
    private void setDeviceSedentarySetting() {

        if (!LeXinDeviceManager.getInstance().checkDeviceConnState(this, device.getMacAddress())) {
            return;
        }
        showDialog();
        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(),pedometerSedentaryInfo,null, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                dismissDialogWithSuccess("设置成功");
            }

            @Override
            public void onFailure() {
                dismissDialogWithSuccess("设置失败");
            }
        });
    }

    /**
     * Toggles one day: a present day is removed, an absent one added, so tapping Monday twice
     * leaves the list as it was. The same list is set back on the model, the buttons are redrawn,
     * and the setting is sent at once.
     */
    private void setCheckedWeekdays(WeekDay weekday) {
        if (weekDays.contains(weekday)) {
            weekDays.remove(weekday);
        } else {
            weekDays.add(weekday);
        }
        pedometerSedentaryInfo.setRepeatDay(weekDays);
        refreshCheckedWeekdays();
        setDeviceSedentarySetting();
    }

    /**
     * Redraws all seven weekday buttons from weekDays: a day in the list gets the sedentary
     * background with white text, any other day a white background with dark grey text.
     */
    private void refreshCheckedWeekdays() {
        mDeviceSedentary1Tv.setBackgroundResource(weekDays.contains(WeekDay.MONDAY) ? R.drawable.device_setting_sedentary_bg : R.color.white);
        mDeviceSedentary2Tv.setBackgroundResource(weekDays.contains(WeekDay.TUESDAY) ? R.drawable.device_setting_sedentary_bg : R.color.white);
        mDeviceSedentary3Tv.setBackgroundResource(weekDays.contains(WeekDay.WEDNESDAY) ? R.drawable.device_setting_sedentary_bg : R.color.white);
        mDeviceSedentary4Tv.setBackgroundResource(weekDays.contains(WeekDay.THURSDAY) ? R.drawable.device_setting_sedentary_bg : R.color.white);
        mDeviceSedentary5Tv.setBackgroundResource(weekDays.contains(WeekDay.FRIDAY) ? R.drawable.device_setting_sedentary_bg : R.color.white);
        mDeviceSedentary6Tv.setBackgroundResource(weekDays.contains(WeekDay.SATURDAY) ? R.drawable.device_setting_sedentary_bg : R.color.white);
        mDeviceSedentary7Tv.setBackgroundResource(weekDays.contains(WeekDay.SUNDAY) ? R.drawable.device_setting_sedentary_bg : R.color.white);
        mDeviceSedentary1Tv.setTextColor(weekDays.contains(WeekDay.MONDAY) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_333333));
        mDeviceSedentary2Tv.setTextColor(weekDays.contains(WeekDay.TUESDAY) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_333333));
        mDeviceSedentary3Tv.setTextColor(weekDays.contains(WeekDay.WEDNESDAY) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_333333));
        mDeviceSedentary4Tv.setTextColor(weekDays.contains(WeekDay.THURSDAY) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_333333));
        mDeviceSedentary5Tv.setTextColor(weekDays.contains(WeekDay.FRIDAY) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_333333));
        mDeviceSedentary6Tv.setTextColor(weekDays.contains(WeekDay.SATURDAY) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_333333));
        mDeviceSedentary7Tv.setTextColor(weekDays.contains(WeekDay.SUNDAY) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_333333));
    }
}
