/*
 * Shows two switches that turn WeChat and QQ message reminders on or off for the device passed as
 * a serialized DeviceBean under the intent extra "data". initData reads the stored
 * PedometerMessageRemind list for the device's MAC address and opens a switch only when an enabled
 * entry of that type exists. A click flips the switch and the matching object's enable flag first,
 * then setDeviceSettingAppRemind writes that object to the device. If the device is disconnected
 * or the write fails, revertAppRemind flips both back. A successful write and every onDestroy post
 * a DeviceSettingEvent on the default EventBus.
 */
package com.tordania.ui.device.lx.activity;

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

import java.util.List;

import org.simple.eventbus.EventBus;

public class DeviceLxSettingAppRemindActivity extends BaseActivity {

    /**
     * Read from the "data" extra in initData; its MAC address keys both the stored-settings lookup
     * and each write.
     */
    private DeviceBean device;

    @BindView(R.id.device_app_remind_wx_switch_btn)
    DKSwitchButton mDeviceAppRemindWxSwitchBtn;
    @BindView(R.id.device_app_remind_qq_switch_btn)
    DKSwitchButton mDeviceAppRemindQqSwitchBtn;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;

    /**
     * Set in initData only from enabled stored entries, otherwise created on the first click with
     * just the message type; the same object is then reused so its flag follows the switch.
     */
    private PedometerMessageRemind qqRemind;
    private PedometerMessageRemind wxRemind;

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_app_remind;
    }

    @Override
    protected void initView() {
        // The base frame starts in state 3; initData moves it to state 2 only when no device was
        // passed.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if (device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        // Both flags start false, so a null or empty list, or one with only disabled entries,
        // leaves both switches closed.
        boolean qqEnable = false;
        boolean wxEnable = false;
        List<PedometerMessageRemind> list = LeXinDeviceManager.getInstance().getDeviceSettings(device.getMacAddress(), PedometerMessageRemind.class);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // Disabled entries are skipped, so the next click builds a fresh object; if
                // several enabled entries share a type, the last one is kept.
                if (list.get(i).isEnable()) {
                    if (list.get(i).getMessageType() == PedometerMessageRemind.MessageType.QQ) {
                        qqRemind = list.get(i);
                        qqEnable = true;
                    } else if (list.get(i).getMessageType() == PedometerMessageRemind.MessageType.WECHAT) {
                        wxRemind = list.get(i);
                        wxEnable = true;
                    }
                }
            }
        }

        if (wxEnable) {
            mDeviceAppRemindWxSwitchBtn.setOpen();
        } else {
            mDeviceAppRemindWxSwitchBtn.setClosed();
        }

        if (qqEnable) {
            mDeviceAppRemindQqSwitchBtn.setOpen();
        } else {
            mDeviceAppRemindQqSwitchBtn.setClosed();
        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new DeviceSettingEvent());
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * Both switches share this handler and are told apart by view id.
     */
    @OnClick({R.id.device_app_remind_wx_switch_btn, R.id.device_app_remind_qq_switch_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_app_remind_wx_switch_btn:
                if (wxRemind == null) {
                    wxRemind = new PedometerMessageRemind();
                    wxRemind.setMessageType(PedometerMessageRemind.MessageType.WECHAT);
                }

                // The new value comes from the switch, not the flag: an open WeChat switch becomes
                // closed and setEnable(false) is sent.
                if (mDeviceAppRemindWxSwitchBtn.isOpen()) {
                    mDeviceAppRemindWxSwitchBtn.setClosed();
                    wxRemind.setEnable(false);
                } else {
                    mDeviceAppRemindWxSwitchBtn.setOpen();
                    wxRemind.setEnable(true);
                }

                setDeviceSettingAppRemind(wxRemind);
                break;
            case R.id.device_app_remind_qq_switch_btn:
                if (qqRemind == null) {
                    qqRemind = new PedometerMessageRemind();
                    qqRemind.setMessageType(PedometerMessageRemind.MessageType.QQ);
                }

                if (mDeviceAppRemindQqSwitchBtn.isOpen()) {
                    mDeviceAppRemindQqSwitchBtn.setClosed();
                    qqRemind.setEnable(false);
                } else {
                    mDeviceAppRemindQqSwitchBtn.setOpen();
                    qqRemind.setEnable(true);
                }

                setDeviceSettingAppRemind(qqRemind);
                break;
        }
    }


    private void setDeviceSettingAppRemind(final PedometerMessageRemind pedometerMessageRemind) {
        // A disconnected device stops here before any dialog. The switch and flag go back to their
        // previous value.
        if (!LeXinDeviceManager.getInstance().checkDeviceConnState(this, device.getMacAddress())) {
            revertAppRemind(pedometerMessageRemind);
            return;
        }
        // The progress dialog appears only after the connection check passes, and each callback
        // below closes it.
        showDialog();
        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), pedometerMessageRemind, null, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DeviceSettingEvent());
                dismissDialogWithSuccess("设置成功");
            }

            @Override
            public void onFailure() {
                // Undoes the click's toggle so the switch and flag again match what the device
                // holds.
                revertAppRemind(pedometerMessageRemind);
                dismissDialogWithSuccess("设置失败");
            }
        });
    }

    /**
     * Flips the flag back, then sets the switch from the new value, e.g. a QQ toggle to true that
     * fails becomes false and closes the QQ switch. WECHAT picks the WeChat switch; any other type
     * picks the QQ switch.
     */
    private void revertAppRemind(PedometerMessageRemind remind) {
        remind.setEnable(!remind.isEnable());
        DKSwitchButton btn = remind.getMessageType() == PedometerMessageRemind.MessageType.WECHAT
                ? mDeviceAppRemindWxSwitchBtn : mDeviceAppRemindQqSwitchBtn;
        if (remind.isEnable()) {
            btn.setOpen();
        } else {
            btn.setClosed();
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
