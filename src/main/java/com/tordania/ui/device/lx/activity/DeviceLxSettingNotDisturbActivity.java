/*
 * Edits the device's do-not-disturb period, its on/off switch and the raise option, all stored in
 * one PedometerNoDisturbMode loaded in initData. Start and end times are mirrored in four int
 * fields. A bottom popup with hour and minute wheels is built once in initView, and it edits
 * whichever end isSetStartTime selects. Every change writes into the setting object and calls
 * setDeviceNotDisturb, which checks the connection and sends the whole object. DeviceSettingEvent
 * is posted only once, when the screen is destroyed, not after each send.
 */
package com.tordania.ui.device.lx.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerNoDisturbMode;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.widget.PopupManage;
import com.tordania.widget.wheel.WheelPicker;

import org.simple.eventbus.EventBus;

public class DeviceLxSettingNotDisturbActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.device_not_disturb_switch_btn)
    DKSwitchButton mDeviceNotDisturbSwitchBtn;
    @BindView(R.id.device_not_disturb_start_time_tv)
    TextView mDeviceNotDisturbStartTimeTv;
    @BindView(R.id.device_not_disturb_end_time_tv)
    TextView mDeviceNotDisturbEndTimeTv;
    @BindView(R.id.device_not_disturb_light_switch_btn)
    DKSwitchButton mDeviceNotDisturbLightSwitchBtn;
    @BindView(R.id.device_not_disturb_content_layout)
    LinearLayout mContentLayout;

    private DeviceBean device;
    private PedometerNoDisturbMode pedometerNoDisturbMode;

    /**
     * The popup is inflated once and reused for both ends. Its title and wheel positions are reset
     * each time it opens.
     */
    private View popupView;
    private WheelPicker hourPick;
    private WheelPicker minutePick;
    private TextView popTitleTv;

    // 开始
    private int startHour;
    private int startMinute;
    // 结束
    private int endHour;
    private int endMinute;
    // true: 设置的是开始时间;  false：设置结束时间
    private boolean isSetStartTime = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_not_disturb;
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
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        initPop();
    }

    private void initPop() {
        // Inflated with a null parent. PopupManage shows and dismisses it later by this same view
        // reference.
        popupView = LayoutInflater.from(this).inflate(R.layout.device_not_disturb_pop_layout, null);
        PopupManage.getInstance().createPopup(popupView)
                .setMask(true)
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupView);
        popTitleTv = (TextView) popupView.findViewById(R.id.device_not_disturb_pop_title_tv);

        hourPick = (WheelPicker) popupView.findViewById(R.id.alarm_hours_pick);
        minutePick = (WheelPicker) popupView.findViewById(R.id.alarm_minutes_pick);

        popupView.findViewById(R.id.device_not_disturb_pop_cancel_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupManage.getInstance().dismiss(popupView);
                    }
                });

        popupView.findViewById(R.id.device_not_disturb_pop_ok_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupManage.getInstance().dismiss(popupView);

                        // Wheel labels are turned back into numbers. For positions below ten only
                        // the second character is kept, so a label like "07" parses as 7. Labels
                        // at position ten and above are parsed whole.
                        String hour = (String) hourPick.getData().get(hourPick.getCurrentItemPosition());
                        hour = hourPick.getCurrentItemPosition() < 10 ? hour.substring(1, 2) : hour;

                        String minute = (String) minutePick.getData().get(minutePick.getCurrentItemPosition());
                        minute = minutePick.getCurrentItemPosition() < 10 ? minute.substring(1, 2) : minute;

                        // The popup is closed before this check, so it always goes away, even when
                        // nothing can be saved.
                        if (pedometerNoDisturbMode == null) {
                            return;
                        }

                        int pickedHour = Integer.parseInt(hour);
                        int pickedMinute = Integer.parseInt(minute);

                        // Rejects a pick that would equal the other end of the period. With start
                        // 22:00 and end 07:00, choosing 22:00 as the end shows the toast and
                        // changes nothing.
                        if (isSetStartTime ? (pickedHour == endHour && pickedMinute == endMinute)
                                : (pickedHour == startHour && pickedMinute == startMinute)) {
                            ToastUtil.showShort("开始时间不能和结束时间相同哦");
                            return;
                        }

                        if (isSetStartTime) {
                            // The label shows the wheel strings as they are, while the fields keep
                            // the parsed ints.
                            mDeviceNotDisturbStartTimeTv.setText(hourPick.getData().get(hourPick.getCurrentItemPosition()) + ":" + minutePick.getData().get(minutePick.getCurrentItemPosition()));
                            startHour = pickedHour;
                            startMinute = pickedMinute;
                        } else {
                            mDeviceNotDisturbEndTimeTv.setText(hourPick.getData().get(hourPick.getCurrentItemPosition()) + ":" + minutePick.getData().get(minutePick.getCurrentItemPosition()));
                            endHour = pickedHour;
                            endMinute = pickedMinute;
                        }

                        // All four values are written every time, so the end that was not edited
                        // is resent with its current value.
                        pedometerNoDisturbMode.setStartHour(startHour);
                        pedometerNoDisturbMode.setStartMinute(startMinute);
                        pedometerNoDisturbMode.setEndHour(endHour);
                        pedometerNoDisturbMode.setEndMinute(endMinute);

                        setDeviceNotDisturb();
                    }
                });
    }

    @Override
    protected void initData() {
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if ((device == null)) {
            baseFrameLayout.setState(2);
            return;
        }

        // When this is null, the switches and time labels keep their layout state and every click
        // returns early in onClick.
        pedometerNoDisturbMode = LeXinDeviceManager.getInstance().getDeviceSetting(device.getMacAddress(),
                PedometerNoDisturbMode.class);

        if (pedometerNoDisturbMode != null) {
            // When the mode is off, the time rows are hidden with INVISIBLE, so they keep their
            // space.
            if (pedometerNoDisturbMode.isEnable()) {
                mContentLayout.setVisibility(View.VISIBLE);
                mDeviceNotDisturbSwitchBtn.setOpen();
            } else {
                mContentLayout.setVisibility(View.INVISIBLE);
                mDeviceNotDisturbSwitchBtn.setClosed();
            }

            if (pedometerNoDisturbMode.isEnableRaise()) {
                mDeviceNotDisturbLightSwitchBtn.setOpen();
            } else {
                mDeviceNotDisturbLightSwitchBtn.setClosed();
            }

            startHour = pedometerNoDisturbMode.getStartHour();
            startMinute = pedometerNoDisturbMode.getStartMinute();
            endHour = pedometerNoDisturbMode.getEndHour();
            endMinute = pedometerNoDisturbMode.getEndMinute();

            // Single digits are zero-padded: start hour 8 and minute 5 give "08:05".
            String startTime = "";
            startTime += startHour < 10 ? "0" + startHour : startHour;
            startTime += ":";
            startTime += startMinute < 10 ? "0" + startMinute : startMinute;
            mDeviceNotDisturbStartTimeTv.setText(startTime);

            String endTime = "";
            endTime += endHour < 10 ? "0" + endHour : endHour;
            endTime += ":";
            endTime += endMinute < 10 ? "0" + endMinute : endMinute;
            mDeviceNotDisturbEndTimeTv.setText(endTime);
        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted once on exit, whatever number of sends happened and whether or not they
        // succeeded.
        EventBus.getDefault().post(new DeviceSettingEvent());
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @OnClick({R.id.device_not_disturb_switch_btn, R.id.device_not_disturb_start_time_layout,
            R.id.device_not_disturb_end_time_layout, R.id.device_not_disturb_light_switch_btn})
    public void onClick(View view) {
        // Without a loaded setting, no click does anything, not even opening the time popup.
        if (pedometerNoDisturbMode == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.device_not_disturb_end_time_layout: {
                isSetStartTime = false;
                popTitleTv.setText("结束时间");
                // Presets the wheels to the current end time, which relies on each position
                // equalling its value.
                hourPick.setSelectedItemPosition(endHour);
                minutePick.setSelectedItemPosition(endMinute);
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupView, Gravity.BOTTOM);
            }
            break;

            case R.id.device_not_disturb_start_time_layout: {
                isSetStartTime = true;
                popTitleTv.setText("开始时间");
                hourPick.setSelectedItemPosition(startHour);
                minutePick.setSelectedItemPosition(startMinute);
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupView, Gravity.BOTTOM);
            }
            break;

            case R.id.device_not_disturb_light_switch_btn: {
                // Each switch flips its own displayed state and the matching setting field
                // together, then sends the whole object.
                if (mDeviceNotDisturbLightSwitchBtn.isOpen()) {
                    pedometerNoDisturbMode.setEnableRaise(false);
                    mDeviceNotDisturbLightSwitchBtn.setClosed();
                } else {
                    pedometerNoDisturbMode.setEnableRaise(true);
                    mDeviceNotDisturbLightSwitchBtn.setOpen();
                }
                setDeviceNotDisturb();
            }
            break;

            case R.id.device_not_disturb_switch_btn: {
                if (mDeviceNotDisturbSwitchBtn.isOpen()) {
                    mDeviceNotDisturbSwitchBtn.setClosed();
                    pedometerNoDisturbMode.setEnable(false);
                    mContentLayout.setVisibility(View.INVISIBLE);
                } else {
                    mDeviceNotDisturbSwitchBtn.setOpen();
                    pedometerNoDisturbMode.setEnable(true);
                    mContentLayout.setVisibility(View.VISIBLE);
                }
                setDeviceNotDisturb();
            }
            break;

            default:
        }
    }

    private void setDeviceNotDisturb() {
        // When the device is not connected nothing is sent. The setting object and the on-screen
        // controls keep the change the caller already made, so the next successful send carries it
        // too.
        if (!LeXinDeviceManager.getInstance().checkDeviceConnState(this, device.getMacAddress())) {
            return;
        }
        showDialog();
        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), pedometerNoDisturbMode, null, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                // Success closes the dialog without a message, while failure shows one.
                dismissDialog();
            }

            @Override
            public void onFailure() {
                dismissDialogWithFailure("设置失败");
            }
        });
    }
}
