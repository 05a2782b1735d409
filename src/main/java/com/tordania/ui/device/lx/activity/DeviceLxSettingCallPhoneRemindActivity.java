/*
 * Shows one switch that turns call reminders on or off for the device passed under the intent
 * extra "data", and checks the phone, contacts and call log permissions. initData reads the stored
 * PedometerCallReminderInfo and opens the switch and starts a permission check only when it is
 * enabled. A click, once the device is confirmed connected, flips the switch and the flag, writes
 * the setting, and on failure flips both back. A successful write posts a DeviceSettingEvent and
 * checks permissions again. A denied permission shows a one-button notice dialog.
 */
package com.tordania.ui.device.lx.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerCallReminderInfo;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.widget.dialog.CommonDialog;
import com.zxing.code.PermissionsManger;

import org.simple.eventbus.EventBus;

public class DeviceLxSettingCallPhoneRemindActivity extends BaseActivity {
    @BindView(R.id.device_call_phone_switch_btn)
    DKSwitchButton mDeviceCallPhoneSwitchBtn;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    /**
     * Null until initData finds a stored setting or the first click creates one; later clicks
     * toggle this same object.
     */
    private PedometerCallReminderInfo pedometerCallReminderInfo;
    private DeviceBean device;

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_call_phone_ramind;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if (device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        pedometerCallReminderInfo = LeXinDeviceManager.getInstance().getDeviceSetting(device.getMacAddress(), PedometerCallReminderInfo.class);

        // With no stored setting the switch keeps its layout state and no permission check runs.
        if (pedometerCallReminderInfo != null) {
            if (pedometerCallReminderInfo.isEnable()) {
                mDeviceCallPhoneSwitchBtn.setOpen();
                checkPermissions();
            } else {
                mDeviceCallPhoneSwitchBtn.setClosed();
            }
        }
    }


    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @OnClick(R.id.device_call_phone_switch_btn)
    public void onClick() {
        // The object is created before the connection check, so it exists even when a disconnected
        // click returns early.
        if (pedometerCallReminderInfo == null) {
            pedometerCallReminderInfo = new PedometerCallReminderInfo();
        }
        if (!LeXinDeviceManager.getInstance().checkDeviceConnState(this, device.getMacAddress())) {
            return;
        }
        // The flag is flipped together with the switch and after the connection check, so a
        // disconnected device keeps the current state.
        if (mDeviceCallPhoneSwitchBtn.isOpen()) {
            mDeviceCallPhoneSwitchBtn.setClosed();
            pedometerCallReminderInfo.setEnable(false);
        } else {
            mDeviceCallPhoneSwitchBtn.setOpen();
            pedometerCallReminderInfo.setEnable(true);
        }

        showDialog();

        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), pedometerCallReminderInfo, null, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DeviceSettingEvent());
                dismissDialogWithSuccess("设置成功");
                // Runs after every successful write, whether the switch was turned on or off.
                checkPermissions();
            }

            @Override
            public void onFailure() {
                // Inverts the current flag, undoing the toggle made just before the write and
                // closing or opening the switch to match.
                if (pedometerCallReminderInfo.isEnable()) {
                    pedometerCallReminderInfo.setEnable(false);
                    mDeviceCallPhoneSwitchBtn.setClosed();
                } else {
                    pedometerCallReminderInfo.setEnable(true);
                    mDeviceCallPhoneSwitchBtn.setOpen();
                }
                dismissDialogWithFailure("设置失败");
            }
        });
    }

    /**
     * Asks PermissionsManger for CALL_PHONE, READ_CONTACTS and READ_CALL_LOG, together with the
     * label string. Nothing happens when the permissions are granted. If they are denied, a dialog
     * with its cancel button hidden is shown, and either button only dismisses it.
     */
    private void checkPermissions() {
        PermissionsManger.with(this).checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
                new CommonDialog.Build(DeviceLxSettingCallPhoneRemindActivity.this)
                        .setDefaultContent("您未开启电话、读取通话记录、读取联系人等权限，可能导致来电时手环无通知或无法正常显示联系人姓名")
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
        }, "/电话/通讯录/通话记录/", Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's permission result on to PermissionsManger after the base handling.
        PermissionsManger.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5201 triggers another permission check; other results get just the
        // base handling.
        if (requestCode == 5201) {
            checkPermissions();
        }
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

}
