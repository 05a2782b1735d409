/*
 * Lets the user turn the SMS reminder of a paired band on or off, and asks for the SMS-read
 * permission while it is on. initData reads the device passed under the "data" extra, scans its
 * stored message-remind settings for an enabled SMS entry and sets the switch from that. A click
 * toggles the switch and the entry's enable flag together, sends the entry to the device and
 * reverts both if the send fails. Each successful send posts a DeviceSettingEvent on the EventBus,
 * and so does leaving the screen.
 */
package com.tordania.ui.device.lx.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerMessageRemind;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.widget.dialog.CommonDialog;
import com.zxing.code.PermissionsManger;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 短信提醒activity
 */

public class DeviceLxSettingSMSRemindActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.device_app_remind_sms_switch_btn)
    DKSwitchButton mDeviceAppRemindSmsSwitchBtn;

    /**
     * Device taken from the launching intent in initData.
     */
    private DeviceBean device;
    /**
     * The enabled SMS entry found in initData, or one created on the first click. This is the
     * object sent to the device, so its enable flag must match the switch.
     */
    private PedometerMessageRemind smsRemind;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_sms_remin;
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
    }

    @Override
    protected void initData() {
        // Without a device, the layout is put in state 2 and nothing is loaded.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if (device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        //获取短信提醒设置
        boolean smsRemindIsEnable = false;
        // Gets every stored message-remind entry for this MAC address. A null or empty result
        // leaves the switch closed.
        List<PedometerMessageRemind> pedometerMessageReminds = LeXinDeviceManager.getInstance().getDeviceSettings(device.getMacAddress(), PedometerMessageRemind.class);
        if (pedometerMessageReminds != null && !pedometerMessageReminds.isEmpty()) {
            for (int i = 0; i < pedometerMessageReminds.size(); i++) {
                // An entry counts only if it is both enabled and of type SMS. A disabled SMS entry
                // is skipped, so smsRemind stays null and onClick later builds a fresh one.
                // Example: entries [another type enabled, SMS disabled] give a closed switch and a
                // null smsRemind.
                if (pedometerMessageReminds.get(i).isEnable() && pedometerMessageReminds.get(i).getMessageType() == PedometerMessageRemind.MessageType.SMS) {
                    smsRemind = pedometerMessageReminds.get(i);
                    smsRemindIsEnable = true;
                    break;
                }
            }
        }
        if (smsRemindIsEnable) {
            mDeviceAppRemindSmsSwitchBtn.setOpen();
            // The permission is checked on open only when the reminder is already on.
            checkedPermissions();
        } else {
            mDeviceAppRemindSmsSwitchBtn.setClosed();
        }
    }

    /**
     * Asks the permissions helper for READ_SMS. On denial it shows a one-button dialog warning
     * that the reminder may not work; on grant it does nothing.
     */
    private void checkedPermissions() {
        PermissionsManger.with(this)
                .checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {
                        new CommonDialog.Build(DeviceLxSettingSMSRemindActivity.this)
                                .setDefaultContent("您未开启读取短信权限,可能导致短信提醒功能无法正常使用")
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
                }, "/读取短信/"
                        , Manifest.permission.READ_SMS
                );
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not any setting was changed.
        EventBus.getDefault().post(new DeviceSettingEvent());
    }

    @OnClick({R.id.device_app_remind_sms_switch_btn})
    public void onClick() {
        // A fresh entry is typed as SMS before first use. Its enable flag is then set by the
        // toggle below.
        if (smsRemind == null) {
            smsRemind = new PedometerMessageRemind();
            smsRemind.setMessageType(PedometerMessageRemind.MessageType.SMS);
        }
        if (!LeXinDeviceManager.getInstance().checkDeviceConnState(DeviceLxSettingSMSRemindActivity.this, device.getMacAddress())) {
            return;
        }
        // The connection check runs before the switch and the enable flag change, so when the
        // device is not connected the screen keeps its current state.
        if (mDeviceAppRemindSmsSwitchBtn.isOpen()) {
            mDeviceAppRemindSmsSwitchBtn.setClosed();
            smsRemind.setEnable(false);
        } else {
            mDeviceAppRemindSmsSwitchBtn.setOpen();
            smsRemind.setEnable(true);
        }
        // The progress dialog opened here is closed by either callback, with a success or a
        // failure message.
        showDialog();
        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), smsRemind, null, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DeviceSettingEvent());
                dismissDialogWithSuccess("设置成功");
                // After a successful change the permission is checked again, whether the switch
                // was opened or closed.
                checkedPermissions();
            }

            @Override
            public void onFailure() {
                // Restores the flag and the switch to their state before the click. If the click
                // enabled the entry, failure disables it again, and the reverse.
                if (smsRemind.isEnable()) {
                    smsRemind.setEnable(false);
                    mDeviceAppRemindSmsSwitchBtn.setClosed();
                } else {
                    smsRemind.setEnable(true);
                    mDeviceAppRemindSmsSwitchBtn.setOpen();
                }
                dismissDialogWithFailure("设置失败");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permissions helper so that its granted or denied callbacks in
        // checkedPermissions can run.
        PermissionsManger.with(this)
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns the permission check when a result arrives for request code 5201.
        if (requestCode == 5201) {
            checkedPermissions();
        }
    }

}
