/*
 * Lets the user edit one pedometer event reminder and hand it to the base setting activity for
 * sending. initData fills the cells from a reminder passed in the launching intent, or starts from
 * a new empty one. After that, the switch, the text watcher, each picker and the weekday dialog
 * write their choice into that single shared picker-data object and show it on the matching cell.
 * The bottom button posts the object as an update when a reminder came in with the intent, and as
 * an add otherwise. A successful post closes the screen.
 */
package com.calrovia.android.health.service.devicedetails.ui.activity.eventreminder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEventReminder;
import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;
import com.calrovia.android.health.service.R;
import com.calrovia.android.health.service.devicedetails.bean.PedometerVibrationModePickerData;
import com.calrovia.android.health.service.devicedetails.bean.PedometerWeekSelectData;
import com.calrovia.android.health.service.devicedetails.bean.postsettingdata.PedometerEventReminderPickerData;
import com.calrovia.android.health.service.devicedetails.ui.activity.BaseDeviceSettingActivity;
import com.calrovia.android.health.service.devicedetails.widget.CellView;
import com.calrovia.android.health.service.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PedometerEventReminderSettingActivity extends BaseDeviceSettingActivity<PedometerEventReminder> {

    /**
     * Intent extra key under which a caller passes an existing reminder; whether it is present
     * decides between editing and adding.
     */
    public static final String DATA_EXTRA = "data";

    CellView reminderSwitch;
    CellView reminderTime;
    CellView reminderRepeatTime;
    CellView reminderVibrationMode;

    CellView reminderVibrationTensity1;
    CellView reminderVibrationTensity2;
    CellView reminderVibrationDuration;
    EditText etReminderContent;
    TextView btAddEventReminder;
    /**
     * Set only when the intent carried a reminder; onViewClicked uses it to choose
     * OperateType.UPDATE instead of ADD.
     */
    boolean isEdit;
    /**
     * The one mutable model that every listener below writes into; initData leaves it non-null on
     * both of its paths.
     */
    PedometerEventReminderPickerData pedometerEventReminderPickerData;

    @Override
    protected boolean showNav() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.scale_activity_pedometer_event_reminder;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle("事件提醒设置");
        reminderSwitch = findViewById(R.id.reminder_switch);
        reminderTime = findViewById(R.id.reminder_time);
        reminderRepeatTime = findViewById(R.id.reminder_repeat_time);
        reminderVibrationMode = findViewById(R.id.reminder_vibration_mode);
        reminderVibrationTensity1 = findViewById(R.id.reminder_vibration_tensity1);
        reminderVibrationTensity2 = findViewById(R.id.reminder_vibration_tensity2);
        reminderVibrationDuration = findViewById(R.id.reminder_vibration_duration);
        etReminderContent = findViewById(R.id.et_reminder_content);
        btAddEventReminder =  findViewById(R.id.bt_add_event_reminder);
        this.reminderTime.setOnClickListener(this::onReminderHourClicked);
        this.reminderRepeatTime.setOnClickListener(this::onReminderRepeatTimeClicked);
        this.reminderVibrationMode.setOnClickListener(this::onReminderVibrationModeClicked);
        this.reminderVibrationTensity1.setOnClickListener(this::onReminderVibrationTensity1Clicked);
        this.reminderVibrationTensity2.setOnClickListener(this::onReminderVibrationTensity2Clicked);
        this.reminderVibrationDuration.setOnClickListener(this::onReminderVibrationDurationClicked);
        this.btAddEventReminder.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getParcelableExtra returns null when the extra is absent, which sends control to the
        // new-reminder branch.
        pedometerEventReminderPickerData = getEditData();
        if (pedometerEventReminderPickerData != null) {
            reminderSwitch.setChecked(pedometerEventReminderPickerData.isEnable());
            reminderTime.setValue(FormatUtil.formatTime(pedometerEventReminderPickerData.getHour(), pedometerEventReminderPickerData.getMin()));
            reminderVibrationMode.setValue(PedometerVibrationModePickerData.getModeNameByMode(pedometerEventReminderPickerData.getVibrationMode()));
            // The repeat cell keeps its layout text when the reminder has no weekday list; every
            // other field is written unconditionally.
            if (pedometerEventReminderPickerData.getWeekDayList() != null) {
                reminderRepeatTime.setValue(PedometerWeekSelectData.toString(pedometerEventReminderPickerData.getWeekDayList()));
            }
            // Numbers are shown through string concatenation, so an intensity of 3 becomes the
            // text "3".
            reminderVibrationTensity1.setValue(pedometerEventReminderPickerData.getVibrationntensity1() + "");
            reminderVibrationTensity2.setValue(pedometerEventReminderPickerData.getVibrationntensity2() + "");
            etReminderContent.setText(pedometerEventReminderPickerData.getContent());
            reminderVibrationDuration.setValue(pedometerEventReminderPickerData.getVibrationDuration() + "");
            isEdit = true;
        } else {
            pedometerEventReminderPickerData = new PedometerEventReminderPickerData();
        }
        // Attached after the fields are filled from the loaded reminder; the null check cannot
        // fail here, since both branches above set the model.
        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (pedometerEventReminderPickerData != null) {
                    pedometerEventReminderPickerData.setEnable(b);
                }
            }
        });
        etReminderContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (pedometerEventReminderPickerData != null) {
                    pedometerEventReminderPickerData.setContent(editable.toString());
                }
            }
        });
    }

    public void onReminderHourClicked(View view) {
        showReminderHourPicker();
    }

    public void onReminderRepeatTimeClicked(View view) {
        showWeekSelectDialog();
    }

    public void onReminderVibrationModeClicked(View view) {
        showVibrationModePicker();
    }


    public void onReminderVibrationTensity1Clicked(View view) {
        showVibrationTensity1Picker();
    }

    public void onReminderVibrationTensity2Clicked(View view) {
        showVibrationTensity2Picker();
    }


    public void onReminderVibrationDurationClicked(View view) {
        showVibrationDurationPicker();
    }


    private void showReminderHourPicker() {
        showTimePicker(reminderTime, new BaseDeviceSettingActivity.OnTimePickListener() {
            @Override
            public void onTimePick(int hour, int min) {
                // Hour and minute are stored first, and the cell is formatted from the stored
                // values, so display and model agree.
                pedometerEventReminderPickerData.setHour(hour);
                pedometerEventReminderPickerData.setMin(min);
                reminderTime.setValue(FormatUtil.formatTime(pedometerEventReminderPickerData.getHour(), pedometerEventReminderPickerData.getMin()));
            }
        });
    }

    private void showVibrationModePicker() {
        // Rebuilt on each open in enum declaration order, so the index the picker returns points
        // into this same list.
        List<PedometerVibrationModePickerData> vibrationModeList = this.getVibrationModeList();
        OptionsPickerView vibrationModePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only one column is supplied to the picker, so options1 is the chosen row;
                // option2 and options3 are ignored.
                PedometerVibrationModePickerData vibrationModePickerData = vibrationModeList.get(options1);
                reminderVibrationMode.setValue(vibrationModePickerData.toString());
                pedometerEventReminderPickerData.setVibrationMode(vibrationModePickerData.getVibrationMode());
            }
        }).build();

        vibrationModePickerView.setPicker(vibrationModeList);
        vibrationModePickerView.show();
    }


    private void showVibrationTensity1Picker() {

        // Passes bounds 0 and 9 to the shared number picker, and the chosen number goes to both
        // the model and the cell.
        showNumberPicker(0, 9, this.reminderVibrationTensity1, new OnNumSelectListener() {
            @Override
            public void onPickSelect(int num) {
                pedometerEventReminderPickerData.setVibrationntensity1(num);
                reminderVibrationTensity1.setValue(num + "");
            }
        });
    }

    private void showVibrationTensity2Picker() {

        // Same bounds and flow as the first intensity, but writes the second intensity field.
        showNumberPicker(0, 9, this.reminderVibrationTensity2, new OnNumSelectListener() {
            @Override
            public void onPickSelect(int num) {
                pedometerEventReminderPickerData.setVibrationntensity2(num);
                reminderVibrationTensity2.setValue(num + "");
            }
        });
    }


    private void showVibrationDurationPicker() {
        // Duration bounds are 1 and 60, so unlike the intensities zero is not offered.
        showNumberPicker(1, 60,this.reminderVibrationDuration, new OnNumSelectListener() {
            @Override
            public void onPickSelect(int num) {
                pedometerEventReminderPickerData.setVibrationDuration(num);
                reminderVibrationDuration.setValue(num + "");
            }
        });
    }

    private List<PedometerVibrationModePickerData> getVibrationModeList() {
        List<PedometerVibrationModePickerData> vibrationModeList = new ArrayList<>();
        // One entry per VibrationMode constant; each entry's toString gives the cell text after a
        // pick.
        for (VibrationMode vibrationMode : VibrationMode.values()) {
            PedometerVibrationModePickerData vibrationModePickerData = new PedometerVibrationModePickerData();
            vibrationModePickerData.setVibrationMode(vibrationMode);
            vibrationModeList.add(vibrationModePickerData);
        }
        return vibrationModeList;
    }

    private void showWeekSelectDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Labels run from Monday to Sunday; index i in checkedItems matches items[i], so
        // PedometerWeekSelectData's array conversions must use the same order.
        final String[] items = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

        builder.setTitle("请选择提醒的日期");
        // The Android multi-choice dialog toggles entries of this array in place as the user taps,
        // which is why the click listener below can stay empty.
        final boolean[] checkedItems = PedometerWeekSelectData.toCheckedArray(pedometerEventReminderPickerData.getWeekDayList());
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {

            }
        });


        // The model changes only on this button; dismissing the dialog any other way leaves the
        // week list as it was, though the array itself may already be toggled.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Builds the cell text from the checked labels, each followed by a space; with
                // items[0] and items[2] checked it yields items[0] + " " + items[2] + " ", and
                // with none checked an empty string.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < checkedItems.length; i++) {
                    if (checkedItems[i]) {
                        sb.append(items[i] + " ");
                    }
                }
                dialog.dismiss();
                // Converts the whole checked array, not the text built above, into the stored
                // weekday list.
                pedometerEventReminderPickerData.setWeekDayList(PedometerWeekSelectData.fromWeekDayList(checkedItems));
                reminderRepeatTime.setValue(sb + "");
            }
        });
        builder.show();
    }

    public void onViewClicked(View view) {
        // No check is made before posting; on a new reminder, fields the user never touched keep
        // whatever the new PedometerEventReminderPickerData starts with.
        postSetting(pedometerEventReminderPickerData, isEdit ? OperateType.UPDATE : OperateType.ADD);
    }

    public PedometerEventReminderPickerData getEditData() {
        // Returns null when the caller passed no reminder under DATA_EXTRA.
        return getIntent().getParcelableExtra(DATA_EXTRA);
    }

    @Override
    protected void onSettingSuccess() {
        // The base handling runs first, then this screen is closed; only the success path closes
        // it here.
        super.onSettingSuccess();
        finish();
    }

}
