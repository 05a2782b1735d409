/*
 * Shows one found device and drives its bind flow through four UI states held in bindState: 0
 * waiting, 1 binding, 2 bound, 3 failed. initData reads the device, catalog entry, start state and
 * message from arguments, builds a DeviceBean, draws the start state and, for state 1, asks the
 * host activity to bind. Button taps act on the current bindState. The callbacks in bindingDevice
 * move the screen to 2 or 3, and a pairing request goes to the host.
 */
package com.tordania.ui.device.lx.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;
import com.calrovia.android.health.service.common.LSEDeviceInfoApp;
import com.calrovia.device.scale.application.interfaces.callback.BindResultCallback;
import com.calrovia.device.scale.application.interfaces.domain.LSEPairRespondData;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.device.activity.DeviceFindActivity;
import com.tordania.ui.device.activity.DeviceSearchActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.event.DeviceAddCompleteEvent;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.widget.LoadProgressBar;

import org.simple.eventbus.EventBus;

public class DeviceLxFindSingleFragment extends BaseFragment {
    @BindView(R.id.device_find_single_image)
    ImageView mDeviceImage;
    @BindView(R.id.device_find_single_name_tv)
    TextView  mDeviceNameTv;
    @BindView(R.id.device_find_single_state_tv)
    TextView  mDeviceStateTv;
    @BindView(R.id.bind_find_binding_progressbar)
    LoadProgressBar mProgressbar;
    @BindView(R.id.device_find_single_bind_btn)
    Button    mBindBtn;
    private LSEDeviceInfoApp lseDeviceInfoApp;

    private DeviceAddBean.DeviceListBean deviceAddBean;
    private DeviceBean                   deviceBean;
    private DeviceFindActivity           activity;
    /**
     * Starts at -1, which matches no case in showUiState or onClick; it stays -1 only when there
     * are no arguments, and that path returns early.
     */
    private int  bindState=-1;
    /**
     * Failure text shown after "*" in state 3.
     */
    private String bindMsg;
    private boolean isBindSuccess = false;
    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }


    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        activity = (DeviceFindActivity) getActivity();
        if (bundle != null) {
            deviceAddBean =
                (DeviceAddBean.DeviceListBean) bundle.getSerializable("data");
            lseDeviceInfoApp = bundle.getParcelable("lx1");
            // Bundle.getInt gives 0 when "lx3" is absent, so a bundle without it starts in the
            // waiting state.
            bindState = bundle.getInt("lx3");
            bindMsg = bundle.getString("msg");
        }
        // Without both the catalog entry and the device there is nothing to show, so the base
        // frame goes to state 2 and no binding starts.
        if (deviceAddBean==null||lseDeviceInfoApp==null) {
            baseFrameLayout.setState(2);
            return;
        }


        // Merges catalog fields from deviceAddBean with the device's own MAC address and id; the
        // device id "-1" and brand 1 are fixed here.
        deviceBean = new DeviceBean();
        deviceBean.setName(deviceAddBean.getDeviceName());
        deviceBean.setDeviceType(deviceAddBean.getDeviceType());
        deviceBean.setIcon(deviceAddBean.getIcoUri());
        deviceBean.setMacAddress(lseDeviceInfoApp.getMacAddress());
        deviceBean.setDeviceBrand(1);
        deviceBean.setUserId(String.valueOf(AppConfig.getInstance().getUserData().getId()));
        deviceBean.setDeviceId("-1");
        deviceBean.setLxId(lseDeviceInfoApp.getDeviceId());
        // Serial and version fields are copied only when both nested info objects are present;
        // otherwise they stay unset.
        if (lseDeviceInfoApp.getLSEDeviceInfo() != null && lseDeviceInfoApp.getLSEDeviceInfo().getLsDeviceInfo() != null) {
            deviceBean.setSn(lseDeviceInfoApp.getLSEDeviceInfo().getLsDeviceInfo().getSn());
            deviceBean.setOtaVersion(lseDeviceInfoApp.getLSEDeviceInfo().getLsDeviceInfo().getSoftwareVersion());
            deviceBean.setHardwareVersion(lseDeviceInfoApp.getLSEDeviceInfo().getLsDeviceInfo().getHardwareVersion());
        }

        // The start state is drawn before binding is requested, so state 1 already shows the
        // progress bar while the host works.
        showUiState(bindState);
        if (bindState==1){
            activity.bindingDevice(lseDeviceInfoApp);
        }
        DDApplication.downloadImage(deviceBean.getIcon(), mDeviceImage);
        // Falls back to the device's reported name when the catalog name is empty.
        mDeviceNameTv.setText(TextUtils.isEmpty(deviceBean.getName())?lseDeviceInfoApp.getDeviceName():deviceBean.getName());
    }



    @Override
    protected void setListener() {
    }

    private void showUiState(int state) {
        LogUtil.d("isAdded->"+isAdded());
        // If the fragment is detached, a late callback returns here without updating bindState or
        // any view.
        if (!isAdded())return;
        // Stored before the switch, so a value matching no case still becomes the state that
        // onClick reads, while the views stay as they were.
        bindState = state;
        switch (state) {
            case 0:
                //等待绑定
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.gray_999999));
                mDeviceStateTv.setText("等待绑定");
                mBindBtn.setVisibility(View.VISIBLE);
                mProgressbar.setVisibility(View.INVISIBLE);
                mBindBtn.setText("立即绑定");
                break;
            case 1:
                //正在绑定
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.gray_999999));
                mDeviceStateTv.setText("正在绑定");
                mProgressbar.setVisibility(View.VISIBLE);
                mBindBtn.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //绑定成功
                 AppConfig.getInstance().setBoundDevice(deviceBean);
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.gray_999999));
                mDeviceStateTv.setText("绑定成功");
                mProgressbar.setVisibility(View.INVISIBLE);
                mBindBtn.setVisibility(View.VISIBLE);
                mBindBtn.setText("完成");
                break;
            case 3:
                //绑定失败
                mDeviceStateTv.setTextColor(getResources().getColor(R.color.red_ff4747));
                // bindMsg must be set before this state is drawn; a null message shows as "*null".
                mDeviceStateTv.setText("*"+bindMsg);
                mProgressbar.setVisibility(View.INVISIBLE);
                mBindBtn.setVisibility(View.VISIBLE);
                mBindBtn.setText("重新绑定");
                break;
        }
    }

    @OnClick(R.id.device_find_single_bind_btn)
    public void onClick(View view) {
        // 0 starts binding through the host, 1 ignores taps so a bind is not started twice, 2
        // closes the activity, and 3 opens DeviceSearchActivity with the "lx2" argument under key
        // "lx" and the catalog entry, then closes this screen.
        switch (bindState) {
            case 0:
                //等待绑定
                showUiState(1);
                activity.bindingDevice(lseDeviceInfoApp);
                break;
            case 1:
                //正在绑定
                break;
            case 2:
                //绑定成功
                activity.finish();
                break;
            case 3:
                //绑定失败
                Bundle bundle = new Bundle();
                bundle.putParcelable("lx",getArguments().getParcelable("lx2"));
                bundle.putSerializable("data",deviceAddBean);
                ActivitySkipUtil.skip(getContext(), DeviceSearchActivity.class,bundle);
                activity.finish();
                break;
        }

    }


    /**
     * Starts the bind through LZDeviceService with the device's search result and reports back
     * through the callbacks below.
     */
    public void bindingDevice(LSEDeviceInfoApp lseDeviceInfoApp) {
        LZDeviceService.getInstance().bindDeviceBySearchResult(lseDeviceInfoApp.getLSEDeviceInfo(), new BindResultCallback() {
            @Override
            public void onSuccess(Device d) {
                LogUtil.d("bindDeviceBySearchResult onSuccess:" + d.toString());

                // On success, the screen goes to state 2 and DeviceAddCompleteEvent(1, device
                // type) is posted on the default EventBus.
                isBindSuccess=true;
                showUiState(2);
                AppConfig.getInstance().setBoundDevice(deviceBean);
                EventBus.getDefault().post(new DeviceAddCompleteEvent(1, deviceBean.getDeviceType()));
            }


            @Override
            public void onFailed(int code, String des) {
                LogUtil.d("bindDeviceBySearchResult onFailed: code:" + code+",des:"+des);
               // The message is stored first because state 3 renders bindMsg.
               bindMsg = des;
              showUiState(3);
            }


            @Override
            public void onDevicePairingRequest(LSEPairRespondData pairRespondData) {
                super.onDevicePairingRequest(pairRespondData);
                // Hands the device and pairing data to the host's showBindInputCode.
                activity.showBindInputCode(lseDeviceInfoApp, pairRespondData);
            }
        });
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_device_find_single;
    }


}
