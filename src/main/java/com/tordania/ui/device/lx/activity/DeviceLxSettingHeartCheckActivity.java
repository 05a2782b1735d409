/*
 * Shows and changes the heart-rate detection switch of one paired device. initData reads the
 * device from the launching intent's "data" extra and loads its cached PedometerHeartRateSwitch
 * from the device manager singleton. refresh marks either the open or the close option as
 * selected. Tapping an option changes that shared switch object, and setDeviceHeartSwitch then
 * sends it; the screen is redrawn and DeviceSettingEvent is posted only on success. If no setting
 * could be loaded at start, a later connected-state event loads it.
 */
package com.tordania.ui.device.lx.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.core.bean.constant.DeviceConnectState;
import com.calrovia.android.bluetooth.core.business.sync.DeviceSyncCentre;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerHeartRateSwitch;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.lx.event.DeviceConnectStateEvent;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.dialog.CommonDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 设备设置-心率检测
 */

public class DeviceLxSettingHeartCheckActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.heart_check_open_image)
    ImageView mHeartCheckOpenImage;
    @BindView(R.id.heart_check_close_image)
    ImageView mHeartCheckCloseImage;

    /**
     * Set once in initData from the intent, and every later device call uses its MAC address.
     */
    private DeviceBean device;
    /**
     * The single copy of the device's setting on this screen. Clicks change its mode before
     * sending, so after a failed send it holds the requested mode while the images still show the
     * previous one.
     */
    private PedometerHeartRateSwitch heartRateSwitch;

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_setting_heart_check;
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
    }

    /**
     * Any mode other than OPEN, null included, selects the close option. The images are toggled
     * with INVISIBLE rather than GONE, so the layout keeps their space.
     */
    public void refresh(PedometerHeartRateSwitch.HeartRateDetectionMode mode){
        if(mode == PedometerHeartRateSwitch.HeartRateDetectionMode.OPEN){
            mHeartCheckOpenImage.setVisibility(View.VISIBLE);
            mHeartCheckCloseImage.setVisibility(View.INVISIBLE);
        }else{
            mHeartCheckOpenImage.setVisibility(View.INVISIBLE);
            mHeartCheckCloseImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // With no device in the extra, the screen is switched to state 2 and the method stops.
        // heartRateSwitch then stays null, so clicks only show the failure toast.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        if ((device == null)) {
            baseFrameLayout.setState(2);
            return;
        }

        heartRateSwitch = LeXinDeviceManager.getInstance().getDeviceSetting(device.getMacAddress(),
                PedometerHeartRateSwitch.class);
        // A null setting leaves the images untouched until onConnectStateEvent manages to load it.
        if(heartRateSwitch != null){
            refresh(heartRateSwitch.getHeartRateDetectionMode());
        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @OnClick({R.id.heart_check_open_layout, R.id.heart_check_close_layout})
    public void onClick(View view) {
        // The guards run in order: a missing setting shows a toast, then a device that is not
        // connected stops the click before the setting is changed.
        if (heartRateSwitch == null) {
            ToastUtil.showShort("设置失败，请稍后再试");
            return;
        }
        if (!LeXinDeviceManager.getInstance().checkDeviceConnState(this, device.getMacAddress())) {
            return;
        }
        switch (view.getId()) {
            case R.id.heart_check_open_layout:{
                heartRateSwitch.setHeartRateDetectionMode(PedometerHeartRateSwitch.HeartRateDetectionMode.OPEN);
                setDeviceHeartSwitch();
            }
            break;
            // Closing is applied only after the user confirms the dialog. Cancel just dismisses it
            // and leaves the setting as it was.
            case R.id.heart_check_close_layout:{
                new CommonDialog.Build(this)
                        .setDefaultContent("关闭心率测量后，手环和APP无法监控心率，确定关闭？")
                        .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                            @Override
                            public void onOkClickListener(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                heartRateSwitch.setHeartRateDetectionMode(PedometerHeartRateSwitch.HeartRateDetectionMode.CLOSE);
                                setDeviceHeartSwitch();
                            }
                            @Override
                            public void onCancelClickListener(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                            }
                        }).show();

            }
            break;

            default:
        }

    }

    private void setDeviceHeartSwitch(){
        // The progress dialog opened here is closed with a success or failure message by the
        // callbacks below.
        showDialog();
        LeXinDeviceManager.getInstance().setDeviceSettings(device.getMacAddress(), heartRateSwitch, null, new LeXinDeviceManager.OnDeviceSettingListener() {
            @Override
            public void onSuccess() {
                dismissDialogWithSuccess("设置成功");
                // Listeners for DeviceSettingEvent hear about the change only after the device has
                // accepted it.
                EventBus.getDefault().post(new DeviceSettingEvent());
                refresh(heartRateSwitch.getHeartRateDetectionMode());
            }

            @Override
            public void onFailure() {
                dismissDialogWithFailure("设置失败");
            }
        });
    }

    /**
     * Runs for every DeviceConnectStateEvent, but acts only when this device is connected and no
     * setting is loaded yet, so a loaded switch is never replaced.
     */
    @Subscriber
    public void onConnectStateEvent(DeviceConnectStateEvent event) {
        if (DeviceSyncCentre.getInstance().checkConnectState(device.getMacAddress()) == DeviceConnectState.CONNECTED_SUCCESS) {
            if(heartRateSwitch == null){
                heartRateSwitch = LeXinDeviceManager.getInstance().getDeviceSetting(device.getMacAddress(),
                        PedometerHeartRateSwitch.class);
                if(heartRateSwitch != null){
                    refresh(heartRateSwitch.getHeartRateDetectionMode());
                }
            }
        }
    }
}
