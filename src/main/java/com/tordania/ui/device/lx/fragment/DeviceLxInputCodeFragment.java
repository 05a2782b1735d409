/*
 * Collects a pairing code for one device and submits it through LZDeviceService. initData reads
 * the device and a length from arguments, sets the code view to reopen the keyboard on tap and to
 * submit when entry is complete, then opens the keyboard. A correct code sends the device to
 * DeviceFindActivity.showFindLxDevice, and a wrong one clears the entry for another try.
 */
package com.tordania.ui.device.lx.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.calrovia.android.health.service.common.LSEDeviceInfoApp;
import com.calrovia.device.scale.application.constant.PairRandomStatus;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.device.activity.DeviceFindActivity;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.InputCode6View;

import java.util.ArrayList;
import java.util.List;

public class DeviceLxInputCodeFragment extends BaseFragment {

    @BindView(R.id.device_input_code_view)
    InputCode6View mDeviceInputCodeView;
    private LSEDeviceInfoApp lseDeviceInfoApp;
    private int codeLength;

    @Override
    protected void initView(View view) {

        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            lseDeviceInfoApp = args.getParcelable("lx1");
            // getInt gives 0 when "codeLength" is absent; the value is only logged.
            codeLength = args.getInt("codeLength");
        }
        // Without a device no listeners are set, so the code view does nothing.
        if (lseDeviceInfoApp == null)
            return;
        LogUtil.d("codeLength->" + codeLength);
        mDeviceInputCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceInputCodeView.showKeyboardAtView(baseFrameLayout, Gravity.BOTTOM);
            }
        });
        mDeviceInputCodeView.setInputCodeListener(new InputCode6View.OnInputCodeListener() {
            @Override
            public void onComplete(String code) {
                LogUtil.d("code->" + code);
                // inputCode checks the code against the device's MAC address and returns a status;
                // only SUCCESS moves on.
                PairRandomStatus pairRandomStatus = LZDeviceService.getInstance().inputCode(code, lseDeviceInfoApp.getMacAddress());
                if (pairRandomStatus == PairRandomStatus.SUCCESS) {
                    List<LSEDeviceInfoApp> list = new ArrayList<>();
                    list.add(lseDeviceInfoApp);
                    ((DeviceFindActivity) getActivity()).showFindLxDevice(list, 1, null);
                } else {
                    ToastUtil.showShort("随机码错误");
                    // Clearing lets the user type the whole code again.
                    mDeviceInputCodeView.clearAll();
                }
            }
        });
        // Posted so the keyboard opens after initData returns, on a later pass of the main
        // thread's queue.
        baseFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                mDeviceInputCodeView.showKeyboardAtView(baseFrameLayout, Gravity.BOTTOM);
            }
        });
    }

    @Override
    protected void setListener() {
    }


    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_device_inpit_code;
    }

}
