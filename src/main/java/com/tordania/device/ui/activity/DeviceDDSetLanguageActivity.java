/*
 * Lets the user pick Chinese or English for the device opened from the info screen, which passes
 * the bound device under "data" and the current language under "lang" (1 Chinese, 0 English). A
 * choice that differs from the current one is sent to the device, shown with a check image and
 * announced with a DeviceSettingEvent so subscribers can reread the settings.
 */
package com.tordania.device.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordania.common.ui.BaseActivity;
import com.tordania.device.R;
import com.tordania.device.bean.BindDeviceBean;
import com.tordania.device.databinding.ActivityDeviceDdSettingLanguageBinding;

import com.tordania.base.ktx.ToastKt;
import com.tordania.device.ble.DeviceController;
import com.tordania.device.ble.DeviceManager;
import com.tordania.ui.device.lx.event.DeviceSettingEvent;
import org.greenrobot.eventbus.EventBus;

public class DeviceDDSetLanguageActivity extends BaseActivity<ActivityDeviceDdSettingLanguageBinding> implements View.OnClickListener {

	public BindDeviceBean bindDevice;
	public int language;
	public DeviceController device;

	@Override
	public ActivityDeviceDdSettingLanguageBinding createBinding() {
		return ActivityDeviceDdSettingLanguageBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView(@NonNull ActivityDeviceDdSettingLanguageBinding binding) {
		getBinding().langChineseLayout.setOnClickListener(this);
		getBinding().langEngLayout.setOnClickListener(this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		bindDevice = getIntent().getParcelableExtra("data");
		// -1 when the extra is absent, which leaves neither check image visible.
		language = getIntent().getIntExtra("lang", -1);

		if (bindDevice == null) {
			showEmpty("");
			return;
		}

		device = (DeviceController) DeviceManager.INSTANCE.get(bindDevice.getMac());

		updateLanguageCheck();
	}

	public final void updateLanguageCheck() {
		// Exactly one check image is visible for 1 or 0; any other code hides both.
		getBinding().langChineseImage.setVisibility(language == 1 ? View.VISIBLE : View.INVISIBLE);
		getBinding().langEngImage.setVisibility(language == 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Both options need a connected device.
		if (!device.isConnected()) {
			ToastKt.showToast("设备未连接，请先连接设备");
			return;
		}
		if (v.getId() == R.id.lang_chinese_layout) {
			if (language != 1) {
				// The device is told first; local state, check marks and the event follow, and the
				// event makes DeviceDDInfoActivity reread its settings.
				device.setChineseLanguage(true);
				language = 1;
				updateLanguageCheck();
				EventBus.getDefault().post(new DeviceSettingEvent());
			}

		} else if (v.getId() == R.id.lang_eng_layout) {
			// Acts only when not already English.
			if (language != 0) {
				device.setChineseLanguage(false);
				language = 0;
				updateLanguageCheck();
				EventBus.getDefault().post(new DeviceSettingEvent());
			}
		}
	}
}
