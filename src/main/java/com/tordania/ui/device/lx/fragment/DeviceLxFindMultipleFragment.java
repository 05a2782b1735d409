/*
 * Lists several found devices, lets one be picked, and forwards the pick to the host activity for
 * binding. initData builds the RecyclerView and adapter over deviceInfoApps, then fills that list
 * from the "lx1" argument. The bind button reads the adapter's index and passes a one-item list to
 * DeviceFindActivity.showFindLxDevice.
 */
package com.tordania.ui.device.lx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.health.service.common.LSEDeviceInfoApp;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.device.activity.DeviceFindActivity;
import com.tordania.ui.device.lx.adapter.DeviceLxFindMultipleAdapter;
import com.tordania.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceLxFindMultipleFragment extends BaseFragment {


    @BindView(R.id.device_find_mul_rv)
    RecyclerView      mDeviceFindMulRv;
    @BindView(R.id.device_find_single_state_tv)
    TextView          mDeviceFindSingleStateTv;
    private DeviceLxFindMultipleAdapter  adapter;
    private List<LSEDeviceInfoApp> deviceInfoApps;

    @Override
    protected void initView(View view) {
      baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Must run first, because it creates deviceInfoApps and adapter, which the lines below
        // use.
        initRv();
        List<LSEDeviceInfoApp> lx1 = getArguments().getParcelableArrayList("lx1");
        // A missing or empty "lx1" list switches the base frame to state 2 instead of filling the
        // list.
        if (lx1 != null && !lx1.isEmpty()) {
            deviceInfoApps.addAll(lx1);
            // The list given to the adapter has just been filled, so the adapter is told to
            // redraw.
            adapter.notifyDataSetChanged();
        } else
            baseFrameLayout.setState(2);
    }

    @Override
    protected void setListener() {
    }

    private void initRv() {
        deviceInfoApps = new ArrayList<>();
        adapter = new DeviceLxFindMultipleAdapter(getContext(), deviceInfoApps);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mDeviceFindMulRv.setLayoutManager(manager);
        mDeviceFindMulRv.setAdapter(adapter);
    }


    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_device_find_multiple;
    }




    @OnClick(R.id.device_find_single_bind_btn)
    public void onClick() {
        // A negative index stops here with a short toast, and nothing is forwarded.
        if (adapter.index<0){
            ToastUtil.showShort("请选择一个设备绑定");
            return;
        }

        // Wraps the chosen device in a one-item list; with index 2 the list holds
        // deviceInfoApps.get(2). The host must be a DeviceFindActivity for the cast below.
        List<LSEDeviceInfoApp> list = new ArrayList<>();
        list.add(deviceInfoApps.get(adapter.index));
        ((DeviceFindActivity) getActivity()).showFindLxDevice(list,1,null);
    }
}
