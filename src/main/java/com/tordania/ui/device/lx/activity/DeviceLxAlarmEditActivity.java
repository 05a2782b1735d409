/*
 * Edits one reminder for a connected band and sends it to the device. initData fills the pickers,
 * text and repeat days from a reminder passed in the intent. The repeat row opens
 * DeviceLxAlarmRepeatActivity, and onActivityResult replaces repeatDays with that screen's result.
 * save builds the reminder from the widgets and pushes it through LeXinDeviceManager. On success
 * it posts DeviceAlarmRefreshEvent on the EventBus and finishes. repeatDays is the state shared by
 * the picker result, the label and the saved reminder.
 */
package com.tordania.ui.device.lx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEventReminder;
import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.bean.DeviceAlarmRepeatResultBean;
import com.tordania.ui.device.lx.event.DeviceAlarmRefreshEvent;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 乐心手环添加/编辑闹钟：带"data"时编辑该闹钟，否则添加
 */
public class DeviceLxAlarmEditActivity extends BaseActivity {

    /**
     * onActivityResult only acts on results that carry this request code.
     */
    private static final int REQUEST_REPEAT_CODE = 100;
    /**
     * Indexed by WeekDay.ordinal() in showRepeat, so the entries must follow the WeekDay enum's
     * declaration order with one entry per constant.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private Actionbar mActionbar;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private EditText mContentEt;
    private TextView mRepeatTv;
    private DeviceBean device;
    private PedometerEventReminder reminder;
    /**
     * Starts empty so a new alarm shows as not repeating; initData and onActivityResult assign
     * copies of the incoming lists rather than the lists themselves.
     */
    private List<WeekDay> repeatDays = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_alarm_edit;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        mActionbar = findViewById(R.id.actionbar);
        mHourPicker = findViewById(R.id.device_alarm_edit_hour_picker);
        mMinutePicker = findViewById(R.id.device_alarm_edit_minute_picker);
        mContentEt = findViewById(R.id.device_alarm_edit_content_et);
        mRepeatTv = findViewById(R.id.device_alarm_edit_repeat_tv);
        // Hours range 0 to 23 and minutes 0 to 59; save copies these values straight into the
        // reminder.
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
    }

    @Override
    protected void initData() {
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        // Present only when an existing alarm is edited; when it is absent, save creates a new
        // reminder and uses OperateType.ADD.
        reminder = (PedometerEventReminder) getIntent().getSerializableExtra("data");
        if (reminder != null) {
            mHourPicker.setValue(reminder.getHour());
            mMinutePicker.setValue(reminder.getMin());
            mContentEt.setText(reminder.getReminderContent());
            // A null repeat list leaves repeatDays as an empty list instead of null, which
            // showRepeat's isEmpty call depends on.
            if (reminder.getRepeatDay() != null) {
                repeatDays = new ArrayList<>(reminder.getRepeatDay());
            }
        }
        showRepeat();
    }

    private void showRepeat() {
        // An empty selection shows the no-repeat label instead of a blank line.
        if (repeatDays.isEmpty()) {
            mRepeatTv.setText("不重复");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Joins names in list order with single spaces, e.g. days with ordinals 0 and 4 give
        // WEEK_NAMES[0] + " " + WEEK_NAMES[4].
        for (WeekDay day : repeatDays) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(WEEK_NAMES[day.ordinal()]);
        }
        mRepeatTv.setText(builder.toString());
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
        mRepeatTv.setOnClickListener(v -> {
            // Passes the current selection to the repeat screen in a Serializable bean under the
            // data key, the same key onActivityResult reads back.
            DeviceAlarmRepeatResultBean bean = new DeviceAlarmRepeatResultBean();
            bean.setWeekDays(repeatDays);
            Intent intent = new Intent(this, DeviceLxAlarmRepeatActivity.class);
            intent.putExtra("data", bean);
            startActivityForResult(intent, REQUEST_REPEAT_CODE);
        });
        findViewById(R.id.device_alarm_edit_save_tv).setOnClickListener(v -> save());
    }

    private void save() {
        // Returns silently when no device was passed; any feedback about the connection is left to
        // checkDeviceConnState.
        if (device == null || !LeXinDeviceManager.getInstance().checkDeviceConnState(this, device.getMacAddress())) {
            return;
        }
        // When editing, the reminder received from the intent is changed in place; when adding, a
        // new reminder is built.
        OperateType type = reminder == null ? OperateType.ADD : OperateType.UPDATE;
        PedometerEventReminder edit = reminder == null ? new PedometerEventReminder() : reminder;
        // Saving always re-enables the alarm, even one that was switched off before it was edited.
        edit.setEnable(true);
        edit.setHour(mHourPicker.getValue());
        edit.setMin(mMinutePicker.getValue());
        String content = mContentEt.getText().toString().trim();
        // Blank or whitespace-only text falls back to the default alarm label.
        edit.setReminderContent(TextUtils.isEmpty(content) ? "闹钟" : content);
        edit.setRepeatDay(repeatDays);
        edit.setVibrationMode(VibrationMode.CONTINUOUS_VIBRATION);
        // The operate type is set on the reminder and is also passed separately to
        // setDeviceSettings.
        edit.setOperateType(type);
        // Each of the two callbacks below closes this dialog.
        showDialog();
        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), edit, type, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                // Posted before finish so that subscribers to DeviceAlarmRefreshEvent learn of the
                // change.
                EventBus.getDefault().post(new DeviceAlarmRefreshEvent());
                finish();
            }

            @Override
            public void onFailure() {
                // The screen stays open with its edits, so saving can be tried again.
                dismissDialogWithFailure("设置失败，请稍后再试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only a result code of 200 that carries data; any other result leaves repeatDays
        // unchanged.
        if (requestCode == REQUEST_REPEAT_CODE && resultCode == 200 && data != null) {
            DeviceAlarmRepeatResultBean bean = (DeviceAlarmRepeatResultBean) data.getSerializableExtra("data");
            // A null list in the result resets the selection to not repeating.
            repeatDays = bean.getWeekDays() == null ? new ArrayList<>() : new ArrayList<>(bean.getWeekDays());
            showRepeat();
        }
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
