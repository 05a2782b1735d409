/*
 * Shows one found device and drives its binding to the current user. initData reads the device
 * record ("data"), the Bluetooth device ("dd") and a starting state from the arguments, then fills
 * in the name and icon and builds a DeviceBean from them. If the starting state is the binding
 * state, it binds at once. bindDevice sends a server request, and on a true result it saves the
 * device as bound, posts DeviceAddCompleteEvent and starts a Bluetooth connect. The outcome of
 * that connect arrives later through onDeviceConEvent. The state field, updated by showUiState,
 * decides both what the screen shows and what the single button does.
 */
package com.tordania.ui.device.dd.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.activity.DeviceFindActivity;
import com.tordania.ui.device.activity.DeviceSearchActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.dd.bean.RequestBindDeviceBean;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.ui.device.event.BleConnectEvent;
import com.tordania.ui.device.event.DeviceAddCompleteEvent;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.BleManage;
import com.tordania.widget.LoadProgressBar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * DD设备搜索提交
 */
public class DeviceDdFindSingleFragment extends BaseFragment {

    //状态：等待绑定0，正在绑定1，绑定成功2，绑定失败3
    private static final int STATE_STAY = 0;
    private static final int STATE_DOING = 1;
    private static final int STATE_SUCESS = 2;
    private static final int STATE_FAIL = 3;
    @BindView(R.id.device_find_single_image)
    ImageView mDeviceImage;
    @BindView(R.id.device_find_single_name_tv)
    TextView mDeviceNameTv;
    @BindView(R.id.bind_find_binding_progressbar)
    LoadProgressBar mProgressbar;
    @BindView(R.id.device_find_single_state_tv)
    TextView mDeviceStateTv;
    @BindView(R.id.device_find_single_bind_btn)
    Button mBindBtn;

    private DeviceFindActivity activity;

    /**
     * Server-side device record passed as "data". Its name, icon, type and id fill deviceBean and
     * the bind request.
     */
    private DeviceAddBean.DeviceListBean deviceAddBean;
    private BluetoothDevice device;

    /**
     * -1 matches no case, so the button does nothing until a state is shown. Arguments without
     * "state" give 0 through getInt's default.
     */
    private int state = -1;
    /**
     * Built in initData. It holds the MAC address that onDeviceConEvent matches against, and it is
     * the object saved and connected after binding.
     */
    private DeviceBean deviceBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_device_find_single;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);

    }

    @Override
    protected void initData() {
        // The cast assumes the host is DeviceFindActivity, which is later used to set the result
        // and to finish.
        activity = (DeviceFindActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            deviceAddBean = (DeviceAddBean.DeviceListBean) arguments.getSerializable("data");
            device = (BluetoothDevice) arguments.getParcelable("dd");
            state = arguments.getInt("state");
        }
        // Without either argument nothing can be bound, so the frame changes state and the rest of
        // setup, including deviceBean, is skipped.
        if (deviceAddBean == null || device == null) {
            baseFrameLayout.setState(2);
            return;
        }
        mDeviceNameTv.setText(deviceAddBean.getDeviceName());
        DDApplication.downloadImage(deviceAddBean.getIcoUri(), mDeviceImage);
        // showUiState also stores the state, so the button's behaviour matches the starting
        // screen.
        showUiState(state);
        deviceBean = new DeviceBean();
        deviceBean.setName(deviceAddBean.getDeviceName());
        deviceBean.setDeviceType(deviceAddBean.getDeviceType());
        deviceBean.setIcon(deviceAddBean.getIcoUri());
        deviceBean.setMacAddress(device.getAddress());
        deviceBean.setDeviceBrand(2);
        deviceBean.setUserId(String.valueOf(AppConfig.getInstance().getUserData().getId()));
        deviceBean.setDeviceId(String.valueOf(deviceAddBean.getDeviceId()));
        // A caller can open this screen already in the binding state, which sends the request
        // immediately while the button stays hidden.
        if (state == STATE_DOING) {
            bindDevice();
        }
    }

    /**
     * The request carries the user id, the server device id and the Bluetooth MAC address. A
     * successful reply only starts the connection, and the screen stays in the binding state until
     * onDeviceConEvent reports on this MAC.
     */
    private void bindDevice() {
        RequestBindDeviceBean token = new RequestBindDeviceBean();
        token.setUserId(AppConfig.getInstance().getUserData().getId());
        token.setDeviceId(deviceAddBean.getDeviceId());
        token.setDeviceMac(device.getAddress());
        RequestDeviceApi.bindDevice(this, token, new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                // A false result is treated like a failed request.
                if (o) {
                    // The device is saved as bound and the completion event is posted before the
                    // connection result is known.
                    AppConfig.getInstance().setBoundDevice(deviceBean);
                    EventBus.getDefault().post(new DeviceAddCompleteEvent(2, deviceBean.getDeviceType()));
                    BleManage.getInstance().getBleBind().connect(deviceBean);
                } else {
                    showUiState(STATE_FAIL);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showUiState(STATE_FAIL);
            }
        });

    }


    @Override
    public void onDestroy() {
        // If the screen closes while binding is still pending, the connection is dropped without
        // triggering callbacks.
        if (state == STATE_DOING) {
            BleManage.getInstance().getBleBind().disconnectNoCallback();
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    private void showUiState(int state) {
        // state always follows what was shown last, so onClick acts on the visible screen.
        this.state = state;
        switch (state) {
            case STATE_STAY:
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.gray_999999));
                mDeviceStateTv.setText("等待绑定");
                mBindBtn.setVisibility(View.VISIBLE);
                mProgressbar.setVisibility(View.INVISIBLE);
                mBindBtn.setText("立即绑定");
                break;
            case STATE_DOING:
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.gray_999999));
                mDeviceStateTv.setText("正在绑定");
                mProgressbar.setVisibility(View.VISIBLE);
                mBindBtn.setVisibility(View.INVISIBLE);
                break;
            case STATE_SUCESS:
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.gray_999999));
                mDeviceStateTv.setText("绑定成功");
                mProgressbar.setVisibility(View.INVISIBLE);
                mBindBtn.setVisibility(View.VISIBLE);
                mBindBtn.setText("完成");
                // The host's result is set to 200 as soon as success is shown, so it holds even if
                // the user leaves without tapping "完成".
                activity.setResult(200);
                break;
            case STATE_FAIL:
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.red_ff4747));
                mDeviceStateTv.setText("*绑定失败");
                mProgressbar.setVisibility(View.INVISIBLE);
                mBindBtn.setVisibility(View.VISIBLE);
                mBindBtn.setText("重新绑定");
                break;
        }
    }

    @OnClick(R.id.device_find_single_bind_btn)
    public void onClick(View view) {
        // The button's meaning follows state: start binding, do nothing while binding, close on
        // success, or reopen the search.
        switch (state) {
            case STATE_STAY:
                showUiState(STATE_DOING);
                bindDevice();
                break;
            case STATE_DOING:
                break;
            case STATE_SUCESS:
                activity.finish();
                break;
            // On failure, DeviceSearchActivity is reopened with the same device record and this
            // screen is closed.
            case STATE_FAIL:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", deviceAddBean);
                ActivitySkipUtil.skip(getContext(), DeviceSearchActivity.class, bundle);
                activity.finish();
                break;
        }
    }

    //手环连接状态事件
    @Subscriber
    public void onDeviceConEvent(BleConnectEvent event) {
        // Only events for this device's MAC, compared ignoring case, change the screen. State 2
        // shows success, 3 and 4 show failure, and any other value is ignored.
        if (deviceBean.getMacAddress().equalsIgnoreCase(event.mac)) {
            switch (event.connectState) {
                case 2:
                    showUiState(STATE_SUCESS);
                    break;
                case 3:
                case 4:
                    showUiState(STATE_FAIL);
                    break;
            }
        }
    }


}
