/*
 * Shows one bound wearable's details and a summary of its stored settings, and routes taps to the
 * settings screens, a firmware notice, the 24-hour toggle and unbinding. initData reads the
 * DeviceBean passed under the "data" extra and fills the header views. Only for device type 2 does
 * it also reveal the settings block and fill it through refreshDeviceSettings. That refresh reads
 * each setting from LeXinDeviceManager by the device's MAC address, and it reruns when the event
 * bus delivers a setting change, an alarm refresh or a connection event. Each settings action
 * first passes checkDeviceConnState, and the same bean is forwarded to the next screen in a Bundle
 * under "data".
 */
package com.tordania.ui.device.lx.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.core.bean.constant.DeviceConnectState;
import com.calrovia.android.bluetooth.core.business.sync.DeviceSyncCentre;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerCallReminderInfo;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEventReminder;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerHeartRateSwitch;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerMessageRemind;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerNoDisturbMode;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSedentaryInfo;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerTimeFormat;
import com.calrovia.device.scale.application.interfaces.callback.OnResultCallback;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.event.BleConnectEvent;
import com.tordania.ui.device.event.BleDeleteEvent;
import com.tordania.ui.device.lx.event.DeviceAlarmRefreshEvent;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.widget.dialog.CommonDialog;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Screen for a single device; deviceBean is its only state and is set once in initData, and every
 * click handler and subscriber reads it.
 */
public class DeviceLxInfoActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.device_info_image)
    ImageView mDeviceInfoImage;
    @BindView(R.id.device_info_name_tv)
    TextView mDeviceInfoNameTv;
    @BindView(R.id.device_info_sn_tv)
    TextView mDeviceInfoSnTv;
    @BindView(R.id.device_info_user_number_tv)
    TextView mDeviceInfoUserNumberTv;
    @BindView(R.id.device_info_version_tv)
    TextView mDeviceInfoVersionTv;
    @BindView(R.id.device_info_update_tv)
    TextView mDeviceInfoUpdateTv;
    /**
     * Container of the per-setting rows; initData shows it only for devices of type 2 and hides it
     * otherwise.
     */
    @BindView(R.id.device_info_content_layout)
    LinearLayout mLayout1;
    @BindView(R.id.device_info_heart_check_tv)
    TextView mDeviceInfoHeartCheckTv;
    @BindView(R.id.device_info_alarm_tv)
    TextView mDeviceInfoAlarmTv;
    @BindView(R.id.device_info_not_disturb_tv)
    TextView mDeviceInfoNotDisturbTv;
    @BindView(R.id.device_info_sedentary_tv)
    TextView mDeviceInfoSedentaryTv;
    @BindView(R.id.device_info_call_phone_tv)
    TextView mDeviceInfoCallPhoneTv;
    @BindView(R.id.device_info_notification_tv)
    TextView mDeviceInfoNotificationTv;
    @BindView(R.id.device_info_sms_tv)
    TextView mDeviceInfoSmsTv;
    @BindView(R.id.device_info_custom_screen_layout)
    LinearLayout mDeviceInfoCustomScreenLayout;
    /**
     * Its on/off state is set from the stored time format in refreshDeviceSettings and flipped by
     * onClick before each write to the device.
     */
    @BindView(R.id.device_info_24h_btn)
    DKSwitchButton mDeviceInfo24hSwitchBtn;

    /**
     * Device handed in by the caller; null when the intent lacks a serializable "data" extra, in
     * which case initData stops early.
     */
    private DeviceBean deviceBean;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_info;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        // Puts the base frame into state 3 before data loads; initData switches it to state 2 when
        // no device arrives.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // The caller must put the DeviceBean under key "data"; onClick reuses the same key when
        // forwarding it to the settings screens.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        if (deviceBean == null) {
            baseFrameLayout.setState(2);
            return;
        }
        // Only type 2 has its settings read and the settings block shown; other types keep just
        // the header rows.
        if (deviceBean.getDeviceType() == 2) {
            refreshDeviceSettings();
            mLayout1.setVisibility(View.VISIBLE);
        } else {
            mLayout1.setVisibility(View.GONE);
        }
        DDApplication.downloadImage(deviceBean.getIcon(), mDeviceInfoImage);
        mDeviceInfoNameTv.setText(deviceBean.getName());
        mDeviceInfoSnTv.setText(deviceBean.getSn());
        // The user row shows the signed-in user's nickname from AppConfig, not anything read from
        // the device.
        mDeviceInfoUserNumberTv.setText(AppConfig.getInstance().getUserData().getNickname());
        // The update row shows the OTA version, which also appears as the firmware half of the
        // version line below.
        mDeviceInfoUpdateTv.setText(deviceBean.getOtaVersion());
        mDeviceInfoVersionTv.setText("硬件版本:" + deviceBean.getHardwareVersion() + "  固件版本:" + deviceBean.getOtaVersion());
    }

    // region 刷新设备设置

    /**
     * 刷新设备设置，展示最新设置数据
     */
    private void refreshDeviceSettings() {
        // 心率检测
        PedometerHeartRateSwitch heartRateSwitch = LeXinDeviceManager.getInstance().getDeviceSetting(deviceBean.getMacAddress(), PedometerHeartRateSwitch.class);
        // Each lookup keys on the MAC address; a null result skips the row, so it keeps whatever
        // text it had before, which matters because this method reruns on events.
        if (heartRateSwitch != null)
            mDeviceInfoHeartCheckTv.setText(heartRateSwitch.getHeartRateDetectionMode() == PedometerHeartRateSwitch.HeartRateDetectionMode.OPEN ? "已开启" : "未开启");

        // 闹钟提醒
        List<PedometerEventReminder> mRemindInfoList = LeXinDeviceManager.getInstance().getDeviceSettings(deviceBean.getMacAddress(), PedometerEventReminder.class);
        // A null or empty alarm list leaves the row untouched; otherwise enabled reminders are
        // counted, so three reminders with two enabled show the enabled label with 2.
        if (mRemindInfoList != null && !mRemindInfoList.isEmpty()) {
            int count = 0;
            for (int i = 0; i < mRemindInfoList.size(); i++)
                if (mRemindInfoList.get(i).isEnable())
                    count += 1;
            // count starts at 0 and only grows, so this branch means no reminder is enabled.
            if (count <= 0)
                mDeviceInfoAlarmTv.setText("未开启");
            else
                mDeviceInfoAlarmTv.setText("已开启" + count + "个闹钟");
        }


        // 勿扰模式
        PedometerNoDisturbMode disturbMode = LeXinDeviceManager.getInstance().getDeviceSetting(deviceBean.getMacAddress(), PedometerNoDisturbMode.class);
        // When enabled, the quiet window is shown as HH:mm-HH:mm built from the four stored
        // fields.
        if (disturbMode != null) {
            if (!disturbMode.isEnable()) {
                mDeviceInfoNotDisturbTv.setText("未开启");
            } else {
                int beginHour = disturbMode.getStartHour();
                int beginMins = disturbMode.getStartMinute();
                int endHour = disturbMode.getEndHour();
                int endMins = disturbMode.getEndMinute();
                StringBuilder builder = new StringBuilder();
                // Each part below 10 gets a leading zero: a start of 8:05 and an end of 22:30 give
                // "08:05-22:30".
                if (beginHour < 10)
                    builder.append("0");
                builder.append(beginHour);
                builder.append(":");
                if (beginMins < 10)
                    builder.append("0");
                builder.append(beginMins);
                builder.append("-");
                if (endHour < 10)
                    builder.append("0");
                builder.append(endHour);
                builder.append(":");
                if (endMins < 10)
                    builder.append("0");
                builder.append(endMins);
                mDeviceInfoNotDisturbTv.setText(builder.toString());
            }
        }

        // 久坐提醒
        PedometerSedentaryInfo sedentaryInfo = LeXinDeviceManager.getInstance().getDeviceSetting(deviceBean.getMacAddress(), PedometerSedentaryInfo.class);
        // The frequency is shown only when the reminder is enabled; otherwise the row gets the off
        // label.
        if (sedentaryInfo != null) {
            if (!sedentaryInfo.isEnableSedentaryReminder())
                mDeviceInfoSedentaryTv.setText("未开启");
            else {
                // The value is divided by 60 and labelled in hours; integer division drops the
                // remainder, so 90 shows 1 and 45 shows 0.
                int sedentaryMins = sedentaryInfo.getEnableSedentaryTime();
                mDeviceInfoSedentaryTv.setText("频次:" + sedentaryMins / 60 + "小时");
            }
        }

        // 电话提醒
        PedometerCallReminderInfo callReminderInfo = LeXinDeviceManager.getInstance().getDeviceSetting(deviceBean.getMacAddress(), PedometerCallReminderInfo.class);
        if (callReminderInfo != null)
            mDeviceInfoCallPhoneTv.setText(callReminderInfo.isEnable() ? "已开启" : "未开启");

        // 消息提醒
        List<PedometerMessageRemind> mSMSRemindInfoList = LeXinDeviceManager.getInstance().getDeviceSettings(deviceBean.getMacAddress(), PedometerMessageRemind.class);
        // Each enabled entry sets one flag: the SMS type sets the SMS flag and any other type sets
        // the app notification flag, so one enabled SMS entry plus one enabled chat-app entry
        // turns both rows on. When the list is null or empty, neither row changes and only a log
        // line is written.
        if (mSMSRemindInfoList != null && !mSMSRemindInfoList.isEmpty()) {
            boolean isOpenApp = false;
            boolean isOpenSMS = false;
            for (int i = 0; i < mSMSRemindInfoList.size(); i++)
                if (mSMSRemindInfoList.get(i).isEnable())
                    if (mSMSRemindInfoList.get(i).getMessageType() == PedometerMessageRemind.MessageType.SMS)
                        isOpenSMS = true;
                    else
                        isOpenApp = true;
            // Both rows are set from the flags even when false, so a previously enabled label is
            // cleared once no entry is enabled.
            mDeviceInfoNotificationTv.setText(isOpenApp ? "已开启" : "未开启");
            mDeviceInfoSmsTv.setText(isOpenSMS ? "已开启" : "未开启");
            LogUtil.d("APP and SMS not null");
        } else {
            LogUtil.d("APP and SMS is null");
        }


        // 24小时制
        PedometerTimeFormat timeFormat = LeXinDeviceManager.getInstance().getDeviceSetting(deviceBean.getMacAddress(), PedometerTimeFormat.class);
        // Only the switch's visual state is set here; nothing is written to the device until the
        // user taps it.
        if (timeFormat != null)
            if (timeFormat.getHourSystem() == PedometerTimeFormat.HourSystem.HOUR_24)
                mDeviceInfo24hSwitchBtn.setOpen();
            else
                mDeviceInfo24hSwitchBtn.setClosed();

    }

    // endregion


    @Override
    protected void setListener() {
        // The action bar reports back through this activity, whose leftOnClickListener closes the
        // screen.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * One handler serves every listed view; ids without a case below, such as the user row, fall
     * through to default and do nothing.
     */
    @OnClick({R.id.device_info_user_layout, R.id.device_info_update_layout, R.id.device_info_delete_tv,
            R.id.device_info_heart_check_layout, R.id.device_info_alarm_layout,
            R.id.device_info_not_disturb_layout, R.id.device_info_sedentary_layout,
            R.id.device_info_call_phone_layout, R.id.device_info_notification_layout,
            R.id.device_info_sms_layout, R.id.device_info_custom_screen_layout,
            R.id.device_info_custom_dial_layout, R.id.device_info_24h_btn})
    public void onClick(View view) {
        // The bundle is built on every click but only used when opening a settings screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", deviceBean);
        switch (view.getId()) {
            // Each settings row opens its screen only when checkDeviceConnState returns true;
            // otherwise nothing opens from here.
            case R.id.device_info_heart_check_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingHeartCheckActivity.class, bundle);
                break;
            case R.id.device_info_alarm_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingAlarmActivity.class, bundle);
                break;
            case R.id.device_info_not_disturb_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingNotDisturbActivity.class, bundle);
                break;
            case R.id.device_info_sedentary_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingSedentaryActivity.class, bundle);
                break;
            case R.id.device_info_call_phone_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingCallPhoneRemindActivity.class, bundle);
                break;
            case R.id.device_info_notification_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingAppRemindActivity.class, bundle);
                break;
            case R.id.device_info_sms_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingSMSRemindActivity.class, bundle);
                break;
            // Delete skips the connection check and goes straight to the confirmation dialog.
            case R.id.device_info_delete_tv:
                deleteDevice();
                break;
            case R.id.device_info_update_layout:
                // Once connected, this shows the up-to-date notice with a single button; no
                // version comparison is made here.
                if (checkDeviceConnState()) {
                    new CommonDialog.Build(this)
                            .setDefaultContent("已为最新版本")
                            .setDefaultBtnCancelText("确定")
                            .setBtnCancelVisibility(false)
                            .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                                @Override
                                public void onOkClickListener(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClickListener(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case R.id.device_info_custom_dial_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingDialActivity.class, bundle);
                break;
            case R.id.device_info_custom_screen_layout:
                if (checkDeviceConnState())
                    ActivitySkipUtil.skip(this, DeviceLxSettingScreenActivity.class, bundle);
                break;
            // Flips the time format. The switch changes before the write so the UI responds at
            // once, a progress dialog covers the wait, and the switch is reverted in onFailure.
            case R.id.device_info_24h_btn:
                if (checkDeviceConnState()) {
                    PedometerTimeFormat timeFormat = LeXinDeviceManager.getInstance().getDeviceSetting(deviceBean.getMacAddress(), PedometerTimeFormat.class);
                    // Without a stored format there is nothing to modify, so a toast is shown and
                    // the handler returns without touching the switch.
                    if (timeFormat == null) {
                        ToastUtil.showShort("设置失败，请稍后再试");
                        return;
                    }
                    // Open means 24-hour is current, so this branch writes 12-hour and the else
                    // branch writes 24-hour.
                    if (mDeviceInfo24hSwitchBtn.isOpen()) {
                        mDeviceInfo24hSwitchBtn.setClosed();
                        showDialog();
                        timeFormat.setHourSystem(PedometerTimeFormat.HourSystem.HOUR_12);
                        LeXinDeviceManager.getInstance().setDeviceSettings(deviceBean.getMacAddress(), timeFormat, null, new LeXinDeviceManager.OnDeviceSettingListener() {
                            @Override
                            public void onSuccess() {
                                dismissDialogWithSuccess("设置成功");
                            }

                            @Override
                            public void onFailure() {
                                // Restores the previous state so the switch matches the device
                                // again; the failure text goes through the same dismissal helper
                                // as the success text.
                                mDeviceInfo24hSwitchBtn.setOpen();
                                dismissDialogWithSuccess("设置失败");
                            }
                        });
                    } else {
                        mDeviceInfo24hSwitchBtn.setOpen();
                        showDialog();
                        timeFormat.setHourSystem(PedometerTimeFormat.HourSystem.HOUR_24);
                        LeXinDeviceManager.getInstance().setDeviceSettings(deviceBean.getMacAddress(), timeFormat, null, new LeXinDeviceManager.OnDeviceSettingListener() {
                            @Override
                            public void onSuccess() {
                                dismissDialogWithSuccess("设置成功");
                            }

                            @Override
                            public void onFailure() {
                                // Mirror of the revert above for the 12-to-24 direction.
                                mDeviceInfo24hSwitchBtn.setClosed();
                                dismissDialogWithSuccess("设置失败");
                            }
                        });
                    }
                }
                break;
            default:
        }
    }

    /**
     * 检查设备连接
     */
    private boolean checkDeviceConnState() {
        // Delegates to LeXinDeviceManager with this activity and the device's MAC address; its
        // boolean result gates every connected action in onClick.
        return LeXinDeviceManager.getInstance().checkDeviceConnState(this, deviceBean.getMacAddress());
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // Unbinding only starts after the user confirms; cancelling just dismisses the dialog.
        new CommonDialog.Build(this)
                .setDefaultContent("删除设备将会解除设备和您的绑定,但是您的历史数据不会被清除")
                .setDefaultBtnOkText("删除")
                .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                    @Override
                    public void onOkClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                        showDialog();
                        // Unbinds by getLxId rather than the MAC address used everywhere else in
                        // this screen.
                        LZDeviceService.getInstance().unBindDevice(deviceBean.getLxId(), new OnResultCallback() {
                            @Override
                            public void onSuccess() {
                                dismissDialogWithSuccess("删除成功");
                                // The local bound-device record is removed and BleDeleteEvent
                                // posted only after the service reports success, so a failed
                                // unbind leaves both unchanged.
                                AppConfig.getInstance().deleteBoundDevice(deviceBean);
                                EventBus.getDefault().post(new BleDeleteEvent());
                                // Closing is delayed by 500 ms so the success message has time to
                                // show before the activity finishes.
                                baseFrameLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            }

                            @Override
                            public void onFailed(int errorCode, String s) {
                                // On failure the progress dialog is dismissed and the screen stays
                                // open; the error code and message are not used.
                                dismissDialogWithFailure();
                            }
                        });
                    }

                    @Override
                    public void onCancelClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    // region 事件订阅

    /**
     * 设备设置变化后刷新展示
     */
    @Subscriber
    public void onDeviceSettingEvent(DeviceSettingEvent event) {
        // Rereads all stored settings after any setting event, whichever setting changed.
        refreshDeviceSettings();
    }

    @Subscriber
    public void onConnectStateEvent(BleConnectEvent event) {
        // Refreshes only while this device's MAC reports CONNECTED_SUCCESS; the event itself is
        // not inspected, so any connection event triggers the check.
        if (DeviceSyncCentre.getInstance().checkConnectState(deviceBean.getMacAddress()) == DeviceConnectState.CONNECTED_SUCCESS) {
            refreshDeviceSettings();
        }
    }

    @Subscriber
    public void onDeviceAlarmRefreshEvent(DeviceAlarmRefreshEvent event){
        // Same full reread as for setting events, triggered after alarm changes.
        refreshDeviceSettings();
    }

    // endregion
}
