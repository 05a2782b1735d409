/*
 * Screen for the pedometer encourage setting: an on/off switch, a goal type and a target value.
 * initData reads the stored PedometerEncourage setting into a post-data object, or creates a new
 * object when none is stored, and shows it in the three cells. Toggling the switch, picking a type
 * and picking a value each update that same object and send the whole setting at once with
 * OperateType.ADD. The range offered by the value picker depends on the type currently held in the
 * post data.
 */
package com.calrovia.android.health.service.devicedetails.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEncourage;
import com.calrovia.android.health.service.R;
import com.calrovia.android.health.service.devicedetails.bean.PedometerEncouragePickerData;
import com.calrovia.android.health.service.devicedetails.bean.postsettingdata.PedometerEncouragePostSettingData;
import com.calrovia.android.health.service.devicedetails.widget.CellView;

import java.util.Arrays;
import java.util.List;

public class PedometerEncourageSettingActivity extends BaseDeviceSettingActivity<PedometerEncourage> implements View.OnClickListener{
    CellView cvEncourageSwitch;
    CellView cvEncourageType;
    CellView cvEncourageValue;
    /**
     * One mutable object shared by the switch and both pickers, edited in place before each
     * postSetting call.
     */
    private PedometerEncouragePostSettingData postSettingData;


    @Override
    protected int getContentView() {
        return R.layout.scale_activity_encourage_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getString(R.string.scale_encourage_setting));
        cvEncourageSwitch = findViewById(R.id.cv_encourage_switch);
        cvEncourageType = findViewById(R.id.cv_encourage_type);
        cvEncourageValue = findViewById(R.id.cv_encourage_value);
        cvEncourageType.setOnClickListener(this);
        cvEncourageValue.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getSetting gives null when the device has no stored setting; a null result from
        // fromSetting leads to the else branch below.
        postSettingData = PedometerEncouragePostSettingData.fromSetting(getSetting(PedometerEncourage.class));
        if (postSettingData != null) {
            PedometerEncouragePickerData data = postSettingData.getPedometerEncouragePickerData();
            cvEncourageSwitch.setChecked(postSettingData.isEnable());
            if (data != null) {
                cvEncourageType.setValue(data.getText());
            }
            // The target is shown even when no type is set.
            cvEncourageValue.setValue("" + postSettingData.getTarget());
        }
        else {
            postSettingData = new PedometerEncouragePostSettingData();
        }

        // Attached only after the stored state is shown, so restoring the switch cannot send a
        // setting; every later toggle posts at once.
        cvEncourageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean enable) {
                postSettingData.setEnable(enable);
                postSetting(postSettingData, OperateType.ADD);
            }
        });
    }

    @Override
    protected boolean showNav() {
        return true;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.cv_encourage_type) {
            onCvEncourageTypeClicked();
        } else if (id == R.id.cv_encourage_value) {
            onCvEncourageValueClicked();
        }

    }

    public void onCvEncourageTypeClicked() {
        showEncourageTypePicker();
    }

    public void onCvEncourageValueClicked() {
        int min;
        int max;
        int step;

        // Ranges by type: STEP gives 1000 to 50000 by 1000 (50 choices), CALORIE gives 100 to 1000
        // by 10 (91), and DISTANCE gives 1 to 30 (30); other types and an unset type fall back to
        // 0 to 5000 by 10 (501).
        if (postSettingData.getPedometerEncouragePickerData() != null) {
            PedometerEncourage.PedometerEncourageType type = postSettingData.getPedometerEncouragePickerData().getPedometerEncourageType();

            switch (type) {
                case STEP:
                    min = 1000;
                    max = 50000;
                    step = 1000;
                    break;
                case CALORIE:
                    min = 100;
                    max = 1000;
                    step = 10;
                    break;
                case DISTANCE:
                    min = 1;
                    max = 30;
                    step = 1;
                    break;
                default:
                    min = 0;
                    max = 5000;
                    step = 10;
                    break;
            }
        }
        else {
            min = 0;
            max = 5000;
            step = 10;
        }

        showNumberPicker(min , max, step, cvEncourageValue, new OnNumSelectListener() {
            @Override
            public void onPickSelect(int value) {
                postSettingData.setTarget(value);
                // The value cell is not updated here; onSettingSuccess shows the new target once
                // the post succeeds.
                postSetting(postSettingData, OperateType.ADD);
            }
        });
    }

    private void showEncourageTypePicker(){
        // One entry per enum constant in declaration order, so options1 indexes straight into this
        // list.
        final List<PedometerEncouragePickerData> encourageTextList = PedometerEncouragePickerData.fromPedometerEncourageTypeList(Arrays.asList(PedometerEncourage.PedometerEncourageType.values()));
        OptionsPickerView<PedometerEncouragePickerData> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

               PedometerEncouragePickerData data = encourageTextList.get(options1);
                // The type cell, unlike the value cell, shows the pick before the setting is sent.
                cvEncourageType.setValue(data.getText());
                postSettingData.setPedometerEncouragePickerData(data);
                postSetting(postSettingData, OperateType.ADD);
            }
        }).build();


        pvOptions.setPicker(encourageTextList);
        pvOptions.show();
    }

    @Override
    protected void onSettingSuccess() {
        super.onSettingSuccess();
        // Runs after each successful post, including switch and type changes, so the cell shows
        // the target held in the post data when success is reported.
        cvEncourageValue.setValue( "" + postSettingData.getTarget());
    }
}
