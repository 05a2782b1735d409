/*
 * Lets the user switch a device between the Chinese and English rows and marks the current choice.
 * initData reads the device under the "data" extra and the current language under "lang", where 1
 * marks the Chinese row and 0 the English one. A click first checks that the device's Bluetooth
 * link is connected. It then sends the new language through DdDeviceManager, updates the mark and
 * posts a DDSettingEvent. Nothing is sent when the row already selected is clicked again.
 */
package com.tordania.ui.device.dd.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.event.DDSettingEvent;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;

import org.simple.eventbus.EventBus;

public class DeviceDDSetLanguageActivity extends BaseActivity {

    @BindView(R.id.lan_chinese_image)
    ImageView mLanChineseImage;
    @BindView(R.id.lan_eng_image)
    ImageView mLanEngImage;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    /**
     * Current language code: 1 selects the Chinese row, 0 the English row, and -1 (the default
     * when "lang" is missing) marks neither row.
     */
    private int chinese;
    private DeviceBean deviceBean;

    @Override
    protected void initView() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_dd_setting_language;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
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
    protected void initData() {
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        chinese = getIntent().getIntExtra("lang", -1);
        // Without a device the frame gets state 2 and no mark is drawn; with one it gets state 3
        // and refreshPick shows the current choice.
        if (null == deviceBean) {
            baseFrameLayout.setState(2);
            return;
        } else {
            baseFrameLayout.setState(3);
            refreshPick();
        }
    }

    private void refreshPick() {
        // INVISIBLE keeps the row layout steady, and any value other than 0 or 1 hides both marks.
        mLanChineseImage.setVisibility(chinese == 1 ? View.VISIBLE : View.INVISIBLE);
        mLanEngImage.setVisibility(chinese == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }


    @OnClick({R.id.lang_chinese_layout, R.id.lang_eng_layout})
    public void onClick(View view) {
        if (!BleManage.getInstance().isConnected(deviceBean.getMacAddress())) {
            ToastUtil.showShort("设备未连接，请先连接设备");
            return;
        }
        switch (view.getId()) {
            case R.id.lang_chinese_layout:
                // Skips the call when Chinese is already set; for example, with chinese == 1 a tap
                // on this row does nothing.
                if (chinese != 1) {
                    DdDeviceManager.getInstance().setLanguage(true);
                    // The local state is updated right after the command is issued, without
                    // waiting for the device to confirm.
                    chinese = 1;
                    refreshPick();
                    // Subscribers are notified only when the value actually changed.
                    EventBus.getDefault().post(new DDSettingEvent());
                }
                break;
            case R.id.lang_eng_layout:
                if (chinese != 0) {
                    DdDeviceManager.getInstance().setLanguage(false);
                    chinese = 0;
                    refreshPick();
                    EventBus.getDefault().post(new DDSettingEvent());
                }
                break;
        }
    }
}
