/*
 * Shows and edits the settings of one bound Bluetooth device passed in the intent under "data",
 * saving changes either to the phone-side RemindSettings or straight to the device through its
 * DeviceController. initView loads the bean, looks up the controller by MAC, fills the remind
 * switches, starts the image load, wires the unbind observer and the click listeners, then
 * refreshes the connection area. While connected, battery, settings and firmware callbacks feed
 * showBatteryLevel, applySettings and showFirmwareVersion, and EventBus connection and setting
 * events trigger the same refreshes. Deleting, directly or after a successful factory reset, goes
 * through the view model's unbind request and ends in onDeleteSucceeded, which removes the device
 * and closes the screen.
 */
package com.tordania.device.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import com.tordania.base.mvvm.RegisterEvent;
import com.tordania.base.mvvm.vm.StateObserver;
import com.tordania.device.R;
import com.tordania.device.bean.BindDeviceBean;
import com.tordania.device.databinding.ActivityDeviceDdInfoBinding;
import com.tordania.device.viewmodel.DeviceViewModel;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.Keep;
import coil.Coil;
import coil.request.ImageRequest;
import com.tordania.base.ktx.ToastKt;
import com.tordania.common.config.ServerConfig;
import com.tordania.common.ui.BaseActivity;
import com.tordania.device.ble.DeviceConnectEvent;
import com.tordania.device.ble.DeviceController;
import com.tordania.device.ble.DeviceManager;
import com.tordania.device.ble.RemindSettings;
import com.tordania.device.event.DeviceDeletedEvent;
import com.tordania.device.widget.MessageDialog;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Keep
@RegisterEvent
@AndroidEntryPoint(BaseActivity.class)
public class DeviceDDInfoActivity extends Hilt_DeviceDDInfoActivity<ActivityDeviceDdInfoBinding> implements
	View.OnClickListener {

	/**
	 * Bound device read from the intent extra "data"; its MAC keys the controller lookup, the
	 * unbind request and the deletion.
	 */
	public BindDeviceBean bindDevice;
	/**
	 * Controller from DeviceManager for that MAC; it stays null when initView returns early
	 * because no bean was passed.
	 */
	public DeviceController device;
	public DeviceViewModel viewModel;

	/**
	 * wristOn, dialIndex, timeUnit and language are filled by applySettings from the device's
	 * settings map; dialIndex and language are forwarded as extras to the dial and language
	 * screens.
	 */
	public String wristOn;

	public int dialIndex;

	public String timeUnit;

	public int language;

	/**
	 * 屏幕亮度档位 0~5
	 **/
	public int screenBrightness;

	/**
	 * Static accessors that the anonymous dialog and brightness listeners call to reach this
	 * activity's controller, brightness level, image refresh and delete; setScreenBrightness
	 * returns the level it stored.
	 */
	public static DeviceController getDevice(DeviceDDInfoActivity activity) {
		return activity.device;
	}

	public static int getScreenBrightness(DeviceDDInfoActivity activity) {
		return activity.screenBrightness;
	}

	public static int setScreenBrightness(DeviceDDInfoActivity activity, int brightness) {
		activity.screenBrightness = brightness;
		return brightness;
	}

	public static void refreshBrightnessImages(DeviceDDInfoActivity activity) {
		activity.updateBrightnessImages();
	}

	public static void confirmDelete(DeviceDDInfoActivity activity) {
		activity.deleteDevice();
	}

	@Override
	public ActivityDeviceDdInfoBinding createBinding() {
		return ActivityDeviceDdInfoBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView(@NonNull ActivityDeviceDdInfoBinding binding) {

		// Without the bean the screen shows its empty state and returns before device, viewModel
		// and the click listeners are set up, so no setting row reacts in that state.
		bindDevice = getIntent().getParcelableExtra("data");
		if (bindDevice == null) {
			showEmpty("");
			return;
		}

		device = (DeviceController) DeviceManager.INSTANCE.get(bindDevice.getMac());

		getBinding().nameTv.setText(bindDevice.getName());

		// The four remind switches reflect the phone-side RemindSettings rather than the device,
		// so they are filled here even while disconnected.
		if (RemindSettings.INSTANCE.isBluetoothRemindOn()) {
			getBinding().bluetoothRemindBtn.setOpen();
		} else {
			getBinding().bluetoothRemindBtn.setClosed();
		}

		if (RemindSettings.INSTANCE.isCallPhoneRemindOn()) {
			getBinding().callPhoneRemindBtn.setOpen();
		} else {
			getBinding().callPhoneRemindBtn.setClosed();
		}

		if (RemindSettings.INSTANCE.isWeatherRemindOn()) {
			getBinding().weatherRemindBtn.setOpen();
		} else {
			getBinding().weatherRemindBtn.setClosed();
		}

		if (RemindSettings.INSTANCE.isFindPhoneOn()) {
			getBinding().findPhoneBtn.setOpen();
		} else {
			getBinding().findPhoneBtn.setClosed();
		}

		// The picture URL is the configured image base URL followed by the bean's image path,
		// loaded asynchronously into the header image.
		Coil
			.imageLoader(this)
			.enqueue(
				new ImageRequest.Builder(this)
					.data(ServerConfig.INSTANCE.imageBaseUrl() + bindDevice.getImage())
					.target(getBinding().deviceInfoImage)
					.build()
			);

		viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);

		// The unbind result drives the delete flow: loading toggles a progress dialog, success
		// runs onDeleteSucceeded, and failure shows the message only when one is given.
		viewModel.getUnbindResult().observe(this, new StateObserver<Object>() {
			@Override
			public void onLoading(boolean show) {
				if (show) {
					showLoadingDialog("删除中...");
				} else {
					dismissLoadingDialog();
				}
			}

			@Override
			public void onSuccess(@Nullable Object data) {
				onDeleteSucceeded();
			}

			@Override
			public void onFailed(int code, @Nullable String msg) {
				if (msg != null) {
					ToastKt.showToast(msg);
				}
			}
		});
		// Listeners are bound before the connection refresh; updateConnectionUi returns at once if
		// no controller was found for the MAC.
		bindClickListeners();
		updateConnectionUi();
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public void onClick(View v) {
		// Every row handled here needs a connected device; the check comes before the bundle, so
		// nothing is launched or changed while disconnected.
		if (!device.isConnected()) {
			ToastKt.showToast("设备未连接，请先连接设备");
			return;
		}
		// Each launched screen gets the bound device under "data", the key
		// DeviceDDSetLanguageActivity reads back.
		Bundle b = new Bundle();
		b.putParcelable("data", bindDevice);

		if (v.getId() == R.id.device_info_custom_dial_layout) { /**表盘设置**/
			// The dial index from the last settings read goes along as "dial".
			b.putInt("dial", dialIndex);
			Intent intent = new Intent(this, DeviceDDDialActivity.class);
			intent.putExtras(b);
			startActivity(intent);

		} else if (v.getId() == R.id.device_info_bluetooth_remind_btn) { /**提醒选项---蓝牙提醒**/

			// Each switch branch flips the button first and then saves its new state, so the
			// stored value is the one now shown.
			if (getBinding().bluetoothRemindBtn.isOpen()) {
				getBinding().bluetoothRemindBtn.setClosed();
			} else {
				getBinding().bluetoothRemindBtn.setOpen();
			}
			RemindSettings.INSTANCE.setBluetoothRemindOn(getBinding().bluetoothRemindBtn.isOpen());

		} else if (v.getId() == R.id.device_info_call_phone_remind_btn) { /**提醒选项---来电提醒**/

			if (getBinding().callPhoneRemindBtn.isOpen()) {
				getBinding().callPhoneRemindBtn.setClosed();
			} else {
				getBinding().callPhoneRemindBtn.setOpen();
			}
			RemindSettings.INSTANCE.setCallPhoneRemindOn(getBinding().callPhoneRemindBtn.isOpen());

		} else if (v.getId() == R.id.device_info_social_remind_layout) { /**社交提醒**/

			// Opens the system notification-access settings through its action string.
			Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
			startActivity(intent);

		} else if (v.getId() == R.id.device_info_weather_remind_btn) { /**提醒选项---天气提醒**/

			if (getBinding().weatherRemindBtn.isOpen()) {
				getBinding().weatherRemindBtn.setClosed();
			} else {
				getBinding().weatherRemindBtn.setOpen();
			}
			RemindSettings.INSTANCE.setWeatherRemindOn(getBinding().weatherRemindBtn.isOpen());

		} else if (v.getId() == R.id.device_info_take_photo_layout) { /**遥控拍照**/

		} else if (v.getId() == R.id.device_info_alarm_layout) { /**闹钟**/

		} else if (v.getId() == R.id.device_info_wake_btn) { /**其他设置---抬腕唤醒**/

			if (getBinding().wakeBtn.isOpen()) {
				getBinding().wakeBtn.setClosed();
			} else {
				getBinding().wakeBtn.setOpen();
			}

			// Wrist wake is sent to the device instead of being stored in RemindSettings.
			device.setWristWake(getBinding().wakeBtn.isOpen());

		} else if (v.getId() == R.id.device_info_find_phone_btn) { /**其他设置---查找手机**/

			if (getBinding().findPhoneBtn.isOpen()) {
				getBinding().findPhoneBtn.setClosed();
			} else {
				getBinding().findPhoneBtn.setOpen();
			}
			RemindSettings.INSTANCE.setFindPhoneOn(getBinding().findPhoneBtn.isOpen());

		} else if (v.getId() == R.id.device_info_24h_btn) { /**其他设置---24小时制**/

			if (getBinding().info24hBtn.isOpen()) {
				getBinding().info24hBtn.setClosed();
			} else {
				getBinding().info24hBtn.setOpen();
			}
			device.set24HourEnabled(!getBinding().info24hBtn.isOpen());

		} else if (v.getId() == R.id.device_info_bp_layout) { /**其他设置---血压单位**/
		} else if (v.getId() == R.id.device_info_language_layout) { /***其他设置----语言*/
			// The current language code goes along as "lang"; that screen checks 1 as Chinese and
			// 0 as English.
			b.putInt("lang", language);
			Intent intent = new Intent(this, DeviceDDSetLanguageActivity.class);
			intent.putExtras(b);
			startActivity(intent);

		} else if (v.getId() == R.id.device_info_screen_luminance_layout) { /**屏幕亮度**/

		} else if (v.getId() == R.id.device_info_reset_layout) { /**恢复出厂设置**/
			// Factory reset asks for confirmation first, and a successful reset then unbinds the
			// device.
			showResetDialog();

		} else if (v.getId() == R.id.device_info_update_layout) { /**固件升级提示**/
			// The firmware row only shows a fixed message dialog; both buttons just dismiss it.
			new MessageDialog
				.Builder(this)
				.setMessage("已是最新版本")
				.setCallback(new MessageDialog.Builder.Callback() {
					@Override
					public void onConfirm(DialogInterface dialog) {
						dialog.dismiss();
					}

					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
					}
				})
				.show();
		}
	}

	/**
	 * Delivered on the main thread, so the connection area can be redrawn directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeviceConEvent(DeviceConnectEvent e) {
		updateConnectionUi();
	}

	/**
	 * Posted by DeviceDDSetLanguageActivity after a language change; with a connected controller
	 * the settings are read again and applied through applySettings. No thread mode is set, so
	 * EventBus runs it on the posting thread.
	 */
	@Subscribe
	public void onSettingEvent(DeviceSettingEvent e) {
		if (device != null && device.isConnected()) {
			device.observeSettings(map -> applySettingsMap(map));
		}
	}

	/**
	 * Exactly one image, the one matching screenBrightness, gets its no_normal resource; a value
	 * outside 0 to 5 gives all six the normal resource.
	 */
	public final void updateBrightnessImages() {
		getBinding().screenBrightImage5.setImageResource(screenBrightness == 5 ? R.mipmap.ic_device_dd_screen_bright_no_normal_5 : R.mipmap.ic_device_dd_screen_bright_normal_5);
		getBinding().screenBrightImage4.setImageResource(screenBrightness == 4 ? R.mipmap.ic_device_dd_screen_bright_no_normal_4 : R.mipmap.ic_device_dd_screen_bright_normal_4);
		getBinding().screenBrightImage3.setImageResource(screenBrightness == 3 ? R.mipmap.ic_device_dd_screen_bright_no_normal_3 : R.mipmap.ic_device_dd_screen_bright_normal_3);
		getBinding().screenBrightImage2.setImageResource(screenBrightness == 2 ? R.mipmap.ic_device_dd_screen_bright_no_normal_2 : R.mipmap.ic_device_dd_screen_bright_normal_2);
		getBinding().screenBrightImage1.setImageResource(screenBrightness == 1 ? R.mipmap.ic_device_dd_screen_bright_no_normal_1 : R.mipmap.ic_device_dd_screen_bright_normal_1);
		getBinding().screenBrightImage0.setImageResource(screenBrightness == 0 ? R.mipmap.ic_device_dd_screen_bright_no_normal_0 : R.mipmap.ic_device_dd_screen_bright_normal_0);
	}

	/**
	 * Maps the device's raw brightness value to a level as level = (15 - raw) / 2, so "9" gives 3
	 * and "15" gives 0; empty, null or unlisted values leave screenBrightness unchanged.
	 */
	public final void parseBrightness(String s) {
		if (TextUtils.isEmpty(s)) {
			return;
		}
		switch (s) {
			case "5":
				screenBrightness = 5;
				break;
			case "7":
				screenBrightness = 4;
				break;
			case "9":
				screenBrightness = 3;
				break;
			case "11":
				screenBrightness = 2;
				break;
			case "13":
				screenBrightness = 1;
				break;
			case "15":
				screenBrightness = 0;
				break;
		}
	}

	/**
	 * Connected: shows the battery views and registers battery, settings and firmware callbacks
	 * that fill them in. Disconnected: hides the battery views and leaves the other fields as they
	 * were.
	 */
	public final void updateConnectionUi() {
		if (device == null) {
			return;
		}
		if (device.isConnected()) {
			getBinding().bluetoothStateTv.setText("蓝牙已连接");
			getBinding().batteryView.setVisibility(View.VISIBLE);
			getBinding().batteryValueTv.setVisibility(View.VISIBLE);
			device.observeBattery(level -> showBatteryLevel(level));
			device.observeSettings(status -> applyStatusMap(status));
			device.observeFirmware(version -> showFirmwareVersion(version));
		} else {
			getBinding().bluetoothStateTv.setText("蓝牙未连接");
			getBinding().batteryView.setVisibility(View.GONE);
			getBinding().batteryValueTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Each callback returns null in place of Kotlin's Unit, which a Java lambda for a
	 * Unit-returning function type must still return; level is unboxed for the progress bar.
	 */
	private Unit showBatteryLevel(Integer level) {
		int value = level;
		getBinding().batteryValueTv.setText(level + "%");
		getBinding().batteryView.setProgress(value);
		return null;
	}

	private Unit showFirmwareVersion(String version) {
		getBinding().versionTv.setText("固件版本:V" + version);
		return null;
	}

	/**
	 * Both settings callbacks cast the raw map and hand it to applySettings, so the first read and
	 * later rereads take the same path.
	 */
	private Unit applySettingsMap(Map settings) {
		applySettings((Map<String, Object>) settings);
		return null;
	}

	private Unit applyStatusMap(Map status) {
		applySettings((Map<String, Object>) status);
		return null;
	}

	public final void showResetDialog() {
		new MessageDialog
			.Builder(this)
			.setMessage("您确定要为设备恢复出厂设置吗？")
			.setCallback(new MessageDialog.Builder.Callback() {
				@Override
				public void onConfirm(DialogInterface dialog) {
					dialog.dismiss();
					DeviceController controller = getDevice(DeviceDDInfoActivity.this);
					// confirmReset sends the unbind request only after a successful reset.
					controller.resetDevice(success -> this.confirmReset(success));
				}

				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}

				// Boolean.TRUE.equals treats a null result like false, so only an explicit true
				// starts the delete.
				private Unit confirmReset(Boolean success) {
					if (Boolean.TRUE.equals(success)) {
						confirmDelete(DeviceDDInfoActivity.this);
					}
					return null;
				}
			})
			.show();
	}

	/**
	 * A null map does nothing; otherwise "batteryLevel" is read as a string, and a missing or
	 * non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	public final void updateBatteryLevel(@Nullable Map<String, Object> map) {
		if (map == null) {
			return;
		}
		String batteryText = (String) map.get("batteryLevel");
		int batteryValue = Integer.parseInt(batteryText);

		getBinding().batteryValueTv.setText(batteryValue + "%");
		getBinding().batteryView.setProgress(batteryValue);
	}

	/**
	 * 读取设备设置并刷新界面
	 **/
	public final void applySettings(Map<String, Object> map) {
		// Keys are read exactly as the device map spells them. "ChineseOrEnglish" and
		// "dialinterface" must hold numeric strings, since parseInt throws NumberFormatException
		// if either is missing or not a number.
		wristOn = (String) map.get("wristOn");
		String tempUnit = (String) map.get("TemperatureUnit"); // 温度单位
		String bright = (String) map.get("dcreenBrightness"); // 亮度获取，
		parseBrightness(bright);

		language = Integer.parseInt((String) map.get("ChineseOrEnglish"));
		String hr = (String) map.get("baseHeartRate"); // 心率
		String distanceuint = (String) map.get("distancUnit");
		String nightmode = (String) map.get("NightMode"); // 夜间模式
		dialIndex = Integer.parseInt((String) map.get("dialinterface")); // 表盘选择
		timeUnit = (String) map.get("timeUnit"); // 时间单位

		// Only "0" closes the wrist-wake switch; any other value, null included, opens it.
		if ("0".equals(wristOn)) {
			getBinding().wakeBtn.setClosed();
		} else {
			getBinding().wakeBtn.setOpen();
		}

		getBinding().languageTv.setText(language == 1 ? "中文" : "English");

		// A timeUnit of "0" shows the 24-hour switch open, any other value closed.
		if ("0".equals(timeUnit)) {
			getBinding().info24hBtn.setOpen();
		} else {
			getBinding().info24hBtn.setClosed();
		}

		// Runs last so the images show the level parseBrightness just set.
		updateBrightnessImages();
	}

	public final void deleteDevice() {
		// Only sends the request; the observer registered in initView calls onDeleteSucceeded when
		// it succeeds.
		viewModel.unbindDevice(bindDevice.getMac());
	}

	public void onDeleteSucceeded() {
		// Removes the controller, tells other subscribers which MAC was deleted, then closes this
		// screen.
		DeviceManager.INSTANCE.delete(bindDevice.getMac());
		EventBus.getDefault().post(new DeviceDeletedEvent(bindDevice.getMac()));
		ToastKt.showToast("删除成功");
		finish();
	}

	public void bindClickListeners() {

		// These rows and switches all go to onClick, so they share its connection check.
		getBinding().customDialLayout.setOnClickListener(this); //表盘选择
		getBinding().bluetoothRemindBtn.setOnClickListener(this); //蓝牙提醒
		getBinding().callPhoneRemindBtn.setOnClickListener(this); //来电提醒
		getBinding().socialRemindLayout.setOnClickListener(this); //社交提醒
		getBinding().weatherRemindBtn.setOnClickListener(this); //天气提醒
		getBinding().takePhotoLayout.setOnClickListener(this); //遥控拍照
		getBinding().alarmLayout.setOnClickListener(this); //闹钟提醒

		getBinding().wakeBtn.setOnClickListener(this); //抬腕唤醒
		getBinding().findPhoneBtn.setOnClickListener(this); //查找手机
		getBinding().info24hBtn.setOnClickListener(this); //24小时制
		getBinding().bpLayout.setOnClickListener(this); //血压单位
		getBinding().languageLayout.setOnClickListener(this); //语言
		getBinding().screenLuminanceLayout.setOnClickListener(this); //屏幕亮度
		getBinding().resetLayout.setOnClickListener(this); //恢复出厂设置
		getBinding().updateLayout.setOnClickListener(this); //固件升级

		//删除设备
		getBinding().deleteTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deleting is not routed through onClick, so it needs no connection; confirming
				// starts the unbind request.
				new MessageDialog
					.Builder(DeviceDDInfoActivity.this)
					.setMessage("删除设备将会解除设备和您的绑定,但是您的历史数据不会被清除")
					.setCallback(new MessageDialog.Builder.Callback() {
						@Override
						public void onConfirm(DialogInterface dialog) {
							dialog.dismiss();
							confirmDelete(DeviceDDInfoActivity.this);
						}

						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();
						}
					})
					.show();
			}
		});

		// The six brightness images share one listener, a field initialised when the activity is
		// constructed, so it already exists when initView binds it.
		getBinding().screenBrightImage0.setOnClickListener(brightnessClickListener);
		getBinding().screenBrightImage1.setOnClickListener(brightnessClickListener);
		getBinding().screenBrightImage2.setOnClickListener(brightnessClickListener);
		getBinding().screenBrightImage3.setOnClickListener(brightnessClickListener);
		getBinding().screenBrightImage4.setOnClickListener(brightnessClickListener);
		getBinding().screenBrightImage5.setOnClickListener(brightnessClickListener);
	}

	//屏幕亮度
	public View.OnClickListener brightnessClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Connection is checked first, as in onClick.
			if (!getDevice(DeviceDDInfoActivity.this).isConnected()) { // 判断设备是否连接
				ToastKt.showToast("设备未连接，请先连接设备");
				return;
			}

			// Tapping the level already set returns early, so nothing is redrawn or sent.
			if (v.getId() == R.id.screen_bright_image_5) { //亮度5
				if (getScreenBrightness(DeviceDDInfoActivity.this) == 5) {
					return;
				}
				setScreenBrightness(DeviceDDInfoActivity.this, 5);

			} else if (v.getId() == R.id.screen_bright_image_4) { //亮度4
				if (getScreenBrightness(DeviceDDInfoActivity.this) == 4) {
					return;
				}
				setScreenBrightness(DeviceDDInfoActivity.this, 4);


			} else if (v.getId() == R.id.screen_bright_image_3) { //亮度3
				if (getScreenBrightness(DeviceDDInfoActivity.this) == 3) {
					return;
				}
				setScreenBrightness(DeviceDDInfoActivity.this, 3);


			} else if (v.getId() == R.id.screen_bright_image_2) { //亮度2
				if (getScreenBrightness(DeviceDDInfoActivity.this) == 2) {
					return;
				}
				setScreenBrightness(DeviceDDInfoActivity.this, 2);


			} else if (v.getId() == R.id.screen_bright_image_1) { //亮度1
				if (getScreenBrightness(DeviceDDInfoActivity.this) == 1) {
					return;
				}
				setScreenBrightness(DeviceDDInfoActivity.this, 1);


			} else if (v.getId() == R.id.screen_bright_image_0) { //亮度0
				if (getScreenBrightness(DeviceDDInfoActivity.this) == 0) {
					return;
				}
				setScreenBrightness(DeviceDDInfoActivity.this, 0);
			}

			// After the new level is stored the images are redrawn, and the 0 to 5 level itself,
			// not the raw value parseBrightness reads, is passed to setScreenBrightness.
			refreshBrightnessImages(DeviceDDInfoActivity.this);

			getDevice(DeviceDDInfoActivity.this).setScreenBrightness(getScreenBrightness(DeviceDDInfoActivity.this));
		}
	};
}
