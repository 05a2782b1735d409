/*
 * Shows the devices found by the search screen and drives the binding of brand 1 devices. initData
 * picks the "lx1" or "dd" list from the intent by device brand. Zero results set the frame state,
 * one result shows a single-device fragment, and more show a list fragment, each placed in
 * content_layout. bindingDevice starts a bind through LZDeviceService. Its callbacks swap in the
 * single-device fragment with a success or failure state, or a code-entry fragment when the device
 * asks for pairing. isBindSuccess and bindLSEDeviceInfoApp tell onDestroy whether a started bind
 * must be interrupted.
 */
package com.tordania.ui.device.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;
import com.calrovia.android.health.service.common.LSEDeviceInfoApp;
import com.calrovia.device.scale.application.interfaces.callback.BindResultCallback;
import com.calrovia.device.scale.application.interfaces.domain.LSEPairRespondData;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.dd.fragment.DeviceDdFindMultipleFragment;
import com.tordania.ui.device.dd.fragment.DeviceDdFindSingleFragment;
import com.tordania.ui.device.event.DeviceAddCompleteEvent;
import com.tordania.ui.device.lx.fragment.DeviceLxFindMultipleFragment;
import com.tordania.ui.device.lx.fragment.DeviceLxFindSingleFragment;
import com.tordania.ui.device.lx.fragment.DeviceLxInputCodeFragment;
import com.tordania.util.LogUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Describe : 搜索到的设备
 */
public class DeviceFindActivity extends BaseActivity {


    /**
     * Bind states handed to the fragments, under "state" for the dd single fragment and under
     * "lx3" for the lx single fragment.
     */
    public static final int BIND_WAIT = 0;
    public static final int BIND_ING = 1;
    public static final int BIND_SUCCESS = 2;
    public static final int BIND_FAILURE = 3;


    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    private DeviceAddBean.DeviceListBean addDeviceBean;
    /**
     * Set only in the bind success callback and checked in onDestroy.
     */
    private boolean isBindSuccess = false;
    /**
     * Device of the last bind started; when it is non-null, onDestroy may need to interrupt that
     * bind.
     */
    private LSEDeviceInfoApp bindLSEDeviceInfoApp;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initData() {
        addDeviceBean = (DeviceAddBean.DeviceListBean) getIntent().getSerializableExtra("data");
        // Without the selected device bean nothing can be shown, so the frame switches to state 2
        // and setup stops.
        if (addDeviceBean == null) {
            baseFrameLayout.setState(2);
            return;
        }
        if (addDeviceBean.getDeviceBrand() == 1) {
            showFindLxDevice(getIntent().getParcelableArrayListExtra("lx1"), BIND_WAIT, null);
        } else {
            showFindDdDevice(getIntent().getParcelableArrayListExtra("dd"), BIND_WAIT);
        }


    }


    public void showFindDdDevice(List<BluetoothDevice> list, int bindState) {

        // A missing extra leaves the current content unchanged.
        if (list == null) {
            return;
        }
        Bundle build = new Bundle();
        build.putSerializable("data", addDeviceBean);
        // Picks the fragment by result count, e.g. 3 devices give DeviceDdFindMultipleFragment
        // with the whole list under "dd".
        switch (list.size()) {
            case 0:
                baseFrameLayout.setState(2);
                break;
            case 1:
                build.putParcelable("dd", list.get(0));
                build.putInt("state", bindState);
                DeviceDdFindSingleFragment ddFragment = new DeviceDdFindSingleFragment();
                ddFragment.setArguments(build);
                // commitAllowingStateLoss lets the swap go through even after the activity state
                // has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, ddFragment).commitAllowingStateLoss();
                break;
            default:
                // The cast needs an ArrayList; a list read with getParcelableArrayListExtra is
                // one.
                build.putParcelableArrayList("dd", (ArrayList<? extends Parcelable>) list);
                DeviceDdFindMultipleFragment fragment = new DeviceDdFindMultipleFragment();
                fragment.setArguments(build);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commitAllowingStateLoss();
                break;
        }
    }

    public void showFindLxDevice(List<LSEDeviceInfoApp> lx, int bindState, String msg) {

        if (lx == null) {
            return;
        }
        Bundle build = new Bundle();
        build.putSerializable("data", addDeviceBean);
        LogUtil.d("deviceInfoApps->" + lx.size());
        switch (lx.size()) {
            case 0:
                baseFrameLayout.setState(2);
                break;
            case 1:
                build.putParcelable("lx1", lx.get(0));
                // Forwards the intent's "lx2" extra to the fragment as it is.
                build.putParcelable("lx2", getIntent().getParcelableExtra("lx2"));
                build.putInt("lx3", bindState);//绑定状态
                // The message is added only when there is one, e.g. the failure text from
                // onFailed.
                if (!TextUtils.isEmpty(msg)) {
                    build.putString("msg", msg);
                }
                DeviceLxFindSingleFragment fragment = new DeviceLxFindSingleFragment();
                fragment.setArguments(build);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commitAllowingStateLoss();
                break;
            default:
                build.putParcelableArrayList("lx1", (ArrayList<? extends Parcelable>) lx);
                DeviceLxFindMultipleFragment multipleFragment = new DeviceLxFindMultipleFragment();
                multipleFragment.setArguments(build);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, multipleFragment).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_find;
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }


    /**
     * 显示验证码输入界面
     */
    public void showBindInputCode(LSEDeviceInfoApp deviceInfoApp, LSEPairRespondData data) {

        // Pairing callbacks can arrive while the screen is closing, and the fragment swap is
        // skipped then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Bundle build = new Bundle();
        build.putParcelable("lx1", deviceInfoApp);
        // Passes the code length from the pairing response on to the input fragment.
        build.putInt("codeLength", data.getCodeLength());
        DeviceLxInputCodeFragment fragment = new DeviceLxInputCodeFragment();
        fragment.setArguments(build);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commitAllowingStateLoss();
    }


    public void bindingDevice(LSEDeviceInfoApp lseDeviceInfoApp) {
        // A one-element list makes every showFindLxDevice call from these callbacks take the
        // single-device branch.
        List<LSEDeviceInfoApp> lseDeviceInfoApps = new ArrayList<>();
        lseDeviceInfoApps.add(lseDeviceInfoApp);
        // Kept so that onDestroy can interrupt this bind if it has not succeeded.
        bindLSEDeviceInfoApp = lseDeviceInfoApp;
        LZDeviceService.getInstance().bindDeviceBySearchResult(lseDeviceInfoApp.getLSEDeviceInfo(), new BindResultCallback() {
            @Override
            public void onSuccess(Device device) {
                LogUtil.d("bindDeviceBySearchResult onSuccess:" + device.toString());
                // Marks success before redrawing so onDestroy no longer interrupts, then posts the
                // new device's event with the type taken from the bean.
                isBindSuccess = true;
                showFindLxDevice(lseDeviceInfoApps, BIND_SUCCESS, null);
                EventBus.getDefault().post(new DeviceAddCompleteEvent(1, addDeviceBean.getDeviceType()));
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.d("bindDeviceBySearchResult onFailed: code:" + code + ",des:" + msg);
                // Shows the same device again in the failure state, with the callback's message.
                showFindLxDevice(lseDeviceInfoApps, BIND_FAILURE, msg);
            }

            @Override
            public void onDevicePairingRequest(LSEPairRespondData data) {
                // Hands the pairing request to the base callback first, then shows code entry for
                // the same device.
                super.onDevicePairingRequest(data);
                showBindInputCode(lseDeviceInfoApp, data);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addDeviceBean != null) {
            // Interrupts only a brand 1 bind that was started and did not succeed.
            if (addDeviceBean.getDeviceBrand() == 1 && !isBindSuccess && bindLSEDeviceInfoApp != null) {
                LZDeviceService.getInstance().interruptBindDevice(bindLSEDeviceInfoApp.getLSEDeviceInfo());
            }
        }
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
