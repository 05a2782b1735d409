/*
 * Shows one bound wearable's details and settings, and lets the user change them or unbind the
 * device. initData reads the DeviceBean from the intent extra "data" and fills four phone-side
 * switches from AppConfig. If the device is connected over BLE, refreshState queues battery, info
 * and version queries. The replies come back as BleDataEvent, and parseData turns them into view
 * state and cached fields. Device settings go out through DdDeviceManager, while the four
 * phone-side switches write back to AppConfig. Unbinding runs a server request, then local
 * removal, disconnect or delete event, a delayed reconnect to another bound device, and a delayed
 * finish.
 */
package com.tordania.ui.device.dd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jstyle.blesdk2025.Util.BleSDK;
import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.bean.RequestUnbindDeviceBean;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.ui.device.event.BleConnectEvent;
import com.tordania.ui.device.event.BleDataEvent;
import com.tordania.ui.device.event.BleDeleteEvent;
import com.tordania.ui.device.event.DDSettingEvent;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.BatteryView;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.widget.dialog.CommonDialog;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Every handler reads deviceBean's MAC address, so all of them rely on initData having found a
 * bean in the intent.
 */
public class DeviceDDInfoActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.device_info_image)
    ImageView mDeviceInfoImage;
    @BindView(R.id.device_info_name_tv)
    TextView mDeviceInfoNameTv;
    @BindView(R.id.device_bluetooth_state_tv)
    TextView mBluStateTv;
    @BindView(R.id.device_info_content_layout)
    LinearLayout mDeviceInfoContentLayout;
    @BindView(R.id.screen_bright_image_0)
    ImageView mScreenBrightImage0;
    @BindView(R.id.screen_bright_image_1)
    ImageView mScreenBrightImage1;
    @BindView(R.id.screen_bright_image_2)
    ImageView mScreenBrightImage2;
    @BindView(R.id.screen_bright_image_3)
    ImageView mScreenBrightImage3;
    @BindView(R.id.screen_bright_image_4)
    ImageView mScreenBrightImage4;
    @BindView(R.id.screen_bright_image_5)
    ImageView mScreenBrightImage5;
    @BindView(R.id.device_info_bluetooth_remind_btn)
    DKSwitchButton mBluDisBtn;
    @BindView(R.id.device_info_call_phone_remind_btn)
    DKSwitchButton mCallPhoneBtn;
    @BindView(R.id.device_info_find_phone_btn)
    DKSwitchButton mFindPhoneBtn;
    @BindView(R.id.device_info_weather_remind_btn)
    DKSwitchButton mWeatherBtn;
    @BindView(R.id.device_info_version_tv)
    TextView mVersionTv;
    @BindView(R.id.bind_device_battery_value_tv)
    TextView mBatteryValueTv;
    @BindView(R.id.bind_device_battery_view)
    BatteryView mBatteryView;
    @BindView(R.id.device_info_language_tv)
    TextView mLanguageTv;
    @BindView(R.id.device_info_sn_tv)
    TextView mDeviceInfoSnTv;
    @BindView(R.id.device_info_24h_btn)
    DKSwitchButton m24HBtn;
    @BindView(R.id.device_info_wake_btn)
    DKSwitchButton mWakeBtn;

    /**
     * Holds a level index 0..5, not the raw device value; it stays 0 until a device-info reply or
     * a tap sets it, so tapping level 0 before any reply returns early and sends nothing.
     */
    private int screenBright;// 屏幕亮度
    private int chineseOrEnglish;//语言
    /**
     * Filled only from the last device-info reply and forwarded as "dial" to the dial screen; it
     * is 0 if no reply has arrived.
     */
    private int dialinterface;//表盘
    private String timeUnit;//小时制（1=12,0=24）
    private String wristOn;//抬腕

    /**
     * Comes from the intent extra "data" and is forwarded under the same key to the dial and
     * language screens.
     */
    private DeviceBean deviceBean;

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        // Without a bean the base layout gets a different state and the method returns, so no view
        // is filled and no BLE query is sent.
        if (deviceBean == null) {
            baseFrameLayout.setState(2);
            return;
        }
        mDeviceInfoNameTv.setText(deviceBean.getName());

        // These four switches mirror flags stored on the phone in AppConfig, not values read from
        // the device; onClick writes each one back after toggling it.
        if (AppConfig.getInstance().getDeviceDisconnectNotify()) {
            mBluDisBtn.setOpen();
        } else {
            mBluDisBtn.setClosed();
        }

        if (AppConfig.getInstance().getDeviceTelNotify()) {
            mCallPhoneBtn.setOpen();
        } else {
            mCallPhoneBtn.setClosed();
        }

        if (AppConfig.getInstance().getDeviceWeatherNotify()) {
            mWeatherBtn.setOpen();
        } else {
            mWeatherBtn.setClosed();
        }

        if (AppConfig.getInstance().getFindPhone()) {
            mFindPhoneBtn.setOpen();
        } else {
            mFindPhoneBtn.setClosed();
        }

        DDApplication.downloadImage(deviceBean.getIcon(), mDeviceInfoImage);

        // Runs last so the name, switches and icon are already set before the connection-dependent
        // part.
        refreshState();
    }

    /**
     * Connection is checked by this device's MAC. When connected, three requests are queued with
     * offerValue and then flushed together by sendValue; their answers arrive asynchronously
     * through onDeviceDataEvent. It is called from initData and again on each BleConnectEvent, so
     * a reconnect re-queries battery, info and version.
     */
    private void refreshState() {
        if (BleManage.getInstance().isConnected(deviceBean.getMacAddress())) {
            mBluStateTv.setText("蓝牙已连接");
            mBatteryView.setVisibility(View.VISIBLE);
            mBatteryValueTv.setVisibility(View.VISIBLE);

            BleManage.getInstance().offerValue(BleSDK.GetDeviceBatteryLevel());
            BleManage.getInstance().offerValue(BleSDK.GetDeviceInfo());
            BleManage.getInstance().offerValue(BleSDK.GetDeviceVersion());
            // Must follow the three offerValue calls; queued requests are sent only when this
            // flush runs.
            BleManage.getInstance().sendValue();
        } else {
            mBluStateTv.setText("蓝牙未连接");
            // Battery views are hidden while disconnected, but the version, language and switch
            // values from earlier replies are not cleared.
            mBatteryView.setVisibility(View.GONE);
            mBatteryValueTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Registers this activity as the action bar listener, which routes the left button to
        // leftOnClickListener and finishes the screen.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * Shows a progress dialog and sends the logged-in user's id with this device's MAC to the
     * server. Only a successful response reaches deleteDevice; on failure the dialog closes with a
     * failure message and the locally bound list stays unchanged.
     */
    private void unbindDevice() {
        showDialog("删除中...");

        RequestUnbindDeviceBean requestDataBean = new RequestUnbindDeviceBean();
        requestDataBean.setUserId(AppConfig.getInstance().getUserData().getId());
        requestDataBean.setDeviceMac(deviceBean.getMacAddress());
        RequestDeviceApi.unbindDevice(this, requestDataBean, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                deleteDevice();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                dismissDialogWithFailure("删除失败");
            }
        });
    }

    /**
     * Removes the device from the stored bound list first, so resetLastConnectDevice can no longer
     * pick it. A connected device is disconnected; otherwise a BleDeleteEvent is posted instead.
     * The reconnect attempt runs after 100 ms and the screen closes after 500 ms, both posted on
     * baseFrameLayout and so run on the main thread.
     */
    public void deleteDevice() {
        AppConfig.getInstance().deleteBoundDevice(deviceBean);
        if (BleManage.getInstance().isConnected(deviceBean.getMacAddress())) {
            BleManage.getInstance().getBleBind().disconnect();
        } else {
            EventBus.getDefault().post(new BleDeleteEvent());
        }
        // The delay gives the disconnect a moment to take effect: if getBleBind still reports
        // connected when this runs, resetLastConnectDevice returns and nothing reconnects.
        baseFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetLastConnectDevice();
            }
        }, 100);
        dismissDialogWithSuccess("删除成功");
        baseFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Does nothing while any device is connected or the bound list is null or empty. Otherwise it
     * connects the first bound device whose brand is 2 and stops. For example, a list of brands
     * [1, 2 (A), 2 (B)] connects A and never tries B.
     */
    private void resetLastConnectDevice() {
        if (BleManage.getInstance().getBleBind().isConnected()) {
            return;
        }
        List<DeviceBean> list = AppConfig.getInstance().getBoundDevice();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // This local deviceBean shadows the field; only the list entry is used here.
            DeviceBean deviceBean = list.get(i);
            if (deviceBean.getDeviceBrand() == 2) {
                BleManage.getInstance().getBleBind().connect(deviceBean);
                return;
            }
        }
    }

    @OnClick({R.id.device_info_custom_dial_layout, R.id.device_info_bluetooth_remind_btn,
            R.id.device_info_call_phone_remind_btn, R.id.device_info_social_remind_layout,
            R.id.device_info_weather_remind_btn, R.id.device_info_take_photo_layout,
            R.id.device_info_alarm_layout, R.id.device_info_wake_btn, R.id.device_info_find_phone_btn,
            R.id.device_info_24h_btn, R.id.device_info_bp_layout, R.id.device_info_language_layout,
            R.id.device_info_screen_luminance_layout, R.id.device_info_reset_layout,
            R.id.device_info_update_layout})
    public void onClick(View view) {
        // This guard covers every id in the group, including the phone-side switches and the
        // notification settings shortcut, so none of them work while the device is disconnected.
        if (!BleManage.getInstance().isConnected(deviceBean.getMacAddress())) {
            ToastUtil.showShort("设备未连接，请先连接设备");
            return;
        }
        // Built for every click, but only the dial and language branches add to it and pass it on.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", deviceBean);
        switch (view.getId()) {
            case R.id.device_info_reset_layout://恢复出厂设置
                resetDevice();
                break;
            case R.id.device_info_bluetooth_remind_btn://蓝牙断开提醒
                // Each toggle flips the switch first and then stores its new isOpen value, so the
                // stored flag always equals what the switch shows.
                if (mBluDisBtn.isOpen()) {
                    mBluDisBtn.setClosed();
                } else {
                    mBluDisBtn.setOpen();
                }
                AppConfig.getInstance().setDeviceDisconnectNotify(mBluDisBtn.isOpen());
                break;
            case R.id.device_info_call_phone_remind_btn://来电提醒
                if (mCallPhoneBtn.isOpen()) {
                    mCallPhoneBtn.setClosed();
                } else {
                    mCallPhoneBtn.setOpen();
                }
                AppConfig.getInstance().setDeviceTelNotify(mCallPhoneBtn.isOpen());
                break;
            case R.id.device_info_weather_remind_btn://天气提醒
                if (mWeatherBtn.isOpen()) {
                    mWeatherBtn.setClosed();
                } else {
                    mWeatherBtn.setOpen();
                }
                AppConfig.getInstance().setDeviceWeatherNotify(mWeatherBtn.isOpen());
                break;
            case R.id.device_info_find_phone_btn://查找手机
                if (mFindPhoneBtn.isOpen()) {
                    mFindPhoneBtn.setClosed();
                } else {
                    mFindPhoneBtn.setOpen();
                }
                AppConfig.getInstance().setFindPhone(mFindPhoneBtn.isOpen());
                break;
            case R.id.device_info_custom_dial_layout://推送表盘
                // Passes the dial value from the last device-info reply, or 0 if none has arrived.
                bundle.putInt("dial", dialinterface);
                ActivitySkipUtil.skip(this, DeviceDDDialActivity.class, bundle);
                break;
            case R.id.device_info_update_layout://更新固件
                // Shows a fixed message; both buttons only dismiss it and nothing is sent to the
                // device.
                new CommonDialog.Build(this)
                        .setDefaultContent("已是最新版本")
                        .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                            @Override
                            public void onOkClickListener(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClickListener(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.device_info_social_remind_layout://社交消息
                // Opens the system notification-listener settings screen using its intent action
                // string.
                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                break;
            case R.id.device_info_wake_btn://抬腕点亮
                if (mWakeBtn.isOpen()) {
                    mWakeBtn.setClosed();
                } else {
                    mWakeBtn.setOpen();
                }
                // Unlike the switches above, this setting goes to the device through
                // DdDeviceManager and is not stored in AppConfig.
                DdDeviceManager.getInstance().setWristOnEnable(mWakeBtn.isOpen());
                break;
            case R.id.device_info_language_layout://设置语言
                bundle.putInt("lang", chineseOrEnglish);
                ActivitySkipUtil.skip(this, DeviceDDSetLanguageActivity.class, bundle);
                break;
            case R.id.device_info_24h_btn:
                if (m24HBtn.isOpen()) {
                    m24HBtn.setClosed();
                } else {
                    m24HBtn.setOpen();
                }
                // Passes the negated switch state: an open switch sends false. This matches
                // setDeviceInfo, where a timeUnit of "0" opens the switch.
                DdDeviceManager.getInstance().setTimeMode(!m24HBtn.isOpen());
                break;
        }
    }

    @OnClick(R.id.device_info_unbind_btn)
    public void onUnbindClick() {
        // The unbind request starts only from the OK button, after the dialog is dismissed; Cancel
        // just closes it.
        new CommonDialog.Build(this)
                .setDefaultContent("删除设备将会解除设备和您的绑定,但是您的历史数据不会被清除")
                .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                    @Override
                    public void onOkClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                        unbindDevice();
                    }

                    @Override
                    public void onCancelClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Subscriber
    public void onDeviceDataEvent(BleDataEvent event) {
        // The event map is expected to carry "dataType" as a String, "dataEnd" as a Boolean and
        // the payload under "dicData"; only the type and the payload are passed on.
        String dataType = (String) event.getMap().get("dataType");
        boolean dataEnd = (boolean) event.getMap().get("dataEnd");
        Object dicData = event.getMap().get("dicData");
        parseData(dicData, dataType);
    }

    private void parseData(Object object, String type) {
        // A null payload is ignored, and type strings other than the three cases fall through the
        // switch without any effect.
        if (object == null) {
            return;
        }
        // "4" = device info, "9" = battery level, "11" = firmware version
        switch (type) {
            case "4":
                setDeviceInfo((Map<String, Object>) object);
                break;
            case "9":
                setDeviceBattery((Map<String, Object>) object);
                break;
            case "11":
                Map<String, Object> map = (Map<String, Object>) object;
                String deviceVersion = (String) map.get("deviceVersion");
                // The firmware string is shown after a fixed "V" prefix, so a reply of "1.2"
                // displays as V1.2.
                mVersionTv.setText("固件版本:V" + deviceVersion);
                break;

        }
    }

    /**
     * Caches the wrist, time-unit, language and dial values and converts the brightness string
     * before the views are redrawn. "ChineseOrEnglish" and "dialinterface" must hold integer
     * strings, because Integer.parseInt throws on anything else. The brightness key is read as
     * "dcreenBrightness".
     */
    private void setDeviceInfo(Map<String, Object> map) {
        wristOn = (String) map.get("wristOn");
        String temperatureUnit = (String) map.get("TemperatureUnit");
        String screenBrightness = (String) map.get("dcreenBrightness");
        checkScreenBright(screenBrightness);
        chineseOrEnglish = Integer.parseInt((String) map.get("ChineseOrEnglish"));
        String baseHeartRate = (String) map.get("baseHeartRate");
        String distancUnit = (String) map.get("distancUnit");
        String NightMode = (String) map.get("NightMode");
        dialinterface = Integer.parseInt((String) map.get("dialinterface"));
        timeUnit = (String) map.get("timeUnit");

        // Only the exact string "0" closes the wake switch; any other value, including a missing
        // entry, opens it.
        if ("0".equals(wristOn)) {
            mWakeBtn.setClosed();
        } else {
            mWakeBtn.setOpen();
        }
        // 1 shows the Chinese label and every other value shows English.
        mLanguageTv.setText(chineseOrEnglish == 1 ? "中文" : "English");
        if ("0".equals(timeUnit)) {
            m24HBtn.setOpen();
        } else {
            m24HBtn.setClosed();
        }

        // Runs after checkScreenBright so the images reflect the level just parsed.
        refreshScreenBright();
    }

    /**
     * Exactly one image, the one whose index equals screenBright, gets the no_normal resource and
     * the other five get normal ones. For example, screenBright 3 swaps image 3 and resets images
     * 0, 1, 2, 4 and 5.
     */
    private void refreshScreenBright() {
        mScreenBrightImage5.setImageResource((screenBright == 5) ? R.mipmap.ic_device_dd_screen_bright_no_normal_5 : R.mipmap.ic_device_dd_screen_bright_normal_5);
        mScreenBrightImage4.setImageResource((screenBright == 4) ? R.mipmap.ic_device_dd_screen_bright_no_normal_4 : R.mipmap.ic_device_dd_screen_bright_normal_4);
        mScreenBrightImage3.setImageResource((screenBright == 3) ? R.mipmap.ic_device_dd_screen_bright_no_normal_3 : R.mipmap.ic_device_dd_screen_bright_normal_3);
        mScreenBrightImage2.setImageResource((screenBright == 2) ? R.mipmap.ic_device_dd_screen_bright_no_normal_2 : R.mipmap.ic_device_dd_screen_bright_normal_2);
        mScreenBrightImage1.setImageResource((screenBright == 1) ? R.mipmap.ic_device_dd_screen_bright_no_normal_1 : R.mipmap.ic_device_dd_screen_bright_normal_1);
        mScreenBrightImage0.setImageResource((screenBright == 0) ? R.mipmap.ic_device_dd_screen_bright_no_normal_0 : R.mipmap.ic_device_dd_screen_bright_normal_0);
    }

    private void setDeviceBattery(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        // The level arrives as a string; "76" shows as 76% and sets the battery view's progress to
        // 76.
        int batteryLevel = Integer.parseInt((String) map.get("batteryLevel"));
        mBatteryValueTv.setText(batteryLevel + "%");
        mBatteryView.setProgress(batteryLevel);
    }

    /**
     * Asks for confirmation; only OK sends the reset command through DdDeviceManager, and this
     * screen refreshes nothing afterwards.
     */
    private void resetDevice() {
        new CommonDialog.Build(this)
                .setDefaultContent("您确定要为设备恢复出厂设置吗？")
                .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                    @Override
                    public void onOkClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                        DdDeviceManager.getInstance().resetDevice();
                    }

                    @Override
                    public void onCancelClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Subscriber
    public void onDeviceConEvent(BleConnectEvent event) {
        refreshState();
    }

    @Subscriber
    public void onSettingEvent(DDSettingEvent event) {
        // When a DDSettingEvent arrives and this device is connected, device info is requested
        // again so the cached language, dial and switch values can be refreshed.
        if (BleManage.getInstance().isConnected(deviceBean.getMacAddress())) {
            DdDeviceManager.getInstance().getDeviceInfo();
        }
    }

    /**
     * Tapping the level that is already selected returns before any redraw or send. Otherwise the
     * new index is stored, the images are redrawn and the index is sent. For example, with level 2
     * selected, tapping image 4 sets screenBright to 4 and calls setScreenBright(4).
     */
    @OnClick({R.id.screen_bright_image_0, R.id.screen_bright_image_1,
            R.id.screen_bright_image_2, R.id.screen_bright_image_3,
            R.id.screen_bright_image_4, R.id.screen_bright_image_5})
    public void onScreenBrightClick(View view) {
        if (!BleManage.getInstance().isConnected(deviceBean.getMacAddress())) {
            ToastUtil.showShort("设备未连接，请先连接设备");
            return;
        }

        switch (view.getId()) {
            case R.id.screen_bright_image_0:
                if (screenBright == 0) {
                    return;
                }
                screenBright = 0;
                break;
            case R.id.screen_bright_image_1:
                if (screenBright == 1) {
                    return;
                }
                screenBright = 1;
                break;
            case R.id.screen_bright_image_2:
                if (screenBright == 2) {
                    return;
                }
                screenBright = 2;
                break;
            case R.id.screen_bright_image_3:
                if (screenBright == 3) {
                    return;
                }
                screenBright = 3;
                break;
            case R.id.screen_bright_image_4:
                if (screenBright == 4) {
                    return;
                }
                screenBright = 4;
                break;
            case R.id.screen_bright_image_5:
                if (screenBright == 5) {
                    return;
                }
                screenBright = 5;
                break;
        }
        refreshScreenBright();
        DdDeviceManager.getInstance().setScreenBright(screenBright);
    }

    /**
     * Converts the device's brightness string to the 0..5 index in reverse order, in steps of 2:
     * "15" gives 0, "13" gives 1, down to "5" giving 5, so "9" gives 3. An empty or null string,
     * or any unlisted value, leaves the previous index unchanged.
     */
    private void checkScreenBright(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        switch (result) {
            case "15":
                screenBright = 0;
                break;
            case "13":
                screenBright = 1;
                break;
            case "11":
                screenBright = 2;
                break;
            case "9":
                screenBright = 3;
                break;
            case "7":
                screenBright = 4;
                break;
            case "5":
                screenBright = 5;
                break;
        }
    }

    /**
     * These overrides return constants to BaseActivity: this screen's layout id, true for both the
     * action bar and the status bar flags, and white as the status bar color.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_device_dd_info;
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

}
