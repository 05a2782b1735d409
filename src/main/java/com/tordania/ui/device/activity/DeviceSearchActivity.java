/*
 * Prepares a device search. It checks location and Bluetooth permissions, checks that location
 * services are on for some phone brands, and then adds the search fragment that matches the chosen
 * device's brand. A denied permission or a cancelled location dialog closes the screen. When a
 * request made with REQUEST_BIND_DEVICE_CODE returns, the screen passes a 200 result back to
 * DeviceAddActivity and closes.
 */
package com.tordania.ui.device.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.dd.fragment.DeviceDdSearchFragment;
import com.tordania.ui.device.lx.fragment.DeviceLxSearchFragment;
import com.tordania.util.GpsUtil;
import com.tordania.util.PushManage;
import com.tordania.widget.Actionbar;
import com.zxing.code.PermissionsManger;

/**
 * Describe : 搜索设备
 */
public class DeviceSearchActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult; a 200 result there is forwarded with setResult
     * before finishing.
     */
    public static final int REQUEST_BIND_DEVICE_CODE = 11;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;


    private DeviceAddBean.DeviceListBean addDevice;
    private DeviceDdSearchFragment ddDeviceFragment;
    private DeviceLxSearchFragment lxDeviceFragment;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initData() {
        addDevice = (DeviceAddBean.DeviceListBean) getIntent().getSerializableExtra("data");
        // A missing device bean stops setup here, before any permission prompt.
        if (addDevice == null) {
            baseFrameLayout.setState(2);
            return;
        }

        checkPermissions();
    }

    private void checkPermissions() {
        // The result arrives through onRequestPermissionsResult, which forwards it to
        // PermissionsManger.
        PermissionsManger.with(this).checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
            @Override
            public void onGranted() {

                checkGpsIsOpen();
            }

            @Override
            public void onDenied() {
                finish();
            }
        }, "位置/蓝牙", Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);

    }

    private void checkGpsIsOpen() {

        //VIVO、OPPO手机需要检查gps是否开启
        if ("VIVO".equalsIgnoreCase(PushManage.brand) || "OPPO".equalsIgnoreCase(PushManage.brand)) {

            // A true return lets the search start now. On false, cancelling the dialog closes the
            // screen, and its OK button does nothing in this listener.
            if (GpsUtil.isOpenOrInquiryGps(this, new GpsUtil.OnDialogClickListener() {
                @Override
                public void onCancelClick() {

                    finish();
                }

                @Override
                public void onOkClick() {

                }
            })) {
                skipSearchPage();
            }

        } else {
            skipSearchPage();
        }
    }

    private void skipSearchPage() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", addDevice);
        // Brand 1 also forwards the "lx" product description received from DeviceAddActivity.
        if (addDevice.getDeviceBrand() == 1) {
            bundle.putParcelable("lx", getIntent().getParcelableExtra("lx"));
            lxDeviceFragment = new DeviceLxSearchFragment();
            lxDeviceFragment.setArguments(bundle);

            // Unlike commitAllowingStateLoss, commit throws if the activity's state has already
            // been saved.
            getSupportFragmentManager().
                    beginTransaction().add(R.id.device_search_content_layout, lxDeviceFragment).commit();
        } else {

            ddDeviceFragment = new DeviceDdSearchFragment();
            ddDeviceFragment.setArguments(bundle);
            getSupportFragmentManager().
                    beginTransaction().add(R.id.device_search_content_layout, ddDeviceFragment).commit();
        }
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_search;
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionsManger.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 5201 and 900 both re-run the whole permission and location check.
        if (requestCode == 5201) {
            checkPermissions();
        } else if (requestCode == REQUEST_BIND_DEVICE_CODE) {
            // Any return from the bind request closes this screen, but only result code 200 is
            // passed up, where DeviceAddActivity closes as well.
            if (resultCode == 200) {
                setResult(200);
            }
            finish();
        } else if (requestCode == 900) {
            checkPermissions();
        }
    }
}
