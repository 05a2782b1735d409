/*
 * Screen for choosing one of several found Bluetooth devices to bind. initData reads the device
 * list from the "dd" argument and, only if it is non-empty, copies it into list and attaches a
 * DeviceDdFindMultipleAdapter. The bind button takes the adapter's selected position, wraps that
 * single device in a new list and hands it to the hosting DeviceFindActivity through
 * showFindDdDevice.
 */
package com.tordania.ui.device.dd.fragment;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.device.activity.DeviceFindActivity;
import com.tordania.ui.device.dd.adapter.DeviceDdFindMultipleAdapter;
import com.tordania.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DD设备搜索提交
 */
public class DeviceDdFindMultipleFragment extends BaseFragment {

    @BindView(R.id.device_find_mul_rv)
    RecyclerView mDeviceFindMulRv;
    @BindView(R.id.device_find_single_state_tv)
    TextView mDeviceFindSingleStateTv;
    @BindView(R.id.device_find_single_bind_btn)
    Button mDeviceFindSingleBindBtn;

    private DeviceDdFindMultipleAdapter adapter;
    private List<BluetoothDevice> list;

    @Override
    protected int setContentView() {
        return R.layout.fragment_device_find_multiple;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Arguments must be set before this runs. A missing or empty "dd" list leaves adapter
        // null, so the bind button only shows its prompt.
        List<BluetoothDevice> dd = getArguments().getParcelableArrayList("dd");
        if (dd != null && !dd.isEmpty()) {
            initRv(dd);
        }
    }

    private void initRv(List<BluetoothDevice> dd) {

        // The adapter shows this same list, so a selected index points into it.
        list = new ArrayList<>();
        list.addAll(dd);

        adapter = new DeviceDdFindMultipleAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mDeviceFindMulRv.setLayoutManager(manager);
        mDeviceFindMulRv.setAdapter(adapter);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @OnClick(R.id.device_find_single_bind_btn)
    public void onClick() {
        // adapter is null when no devices were passed, and index < 0 means no row has been tapped
        // yet.
        if (adapter == null || adapter.index < 0){
            ToastUtil.showShort("请选择一个设备绑定");
            return;
        }
        BluetoothDevice bluetoothDevice = list.get(adapter.index);
        // This local list shadows the field and carries only the chosen device.
        List<BluetoothDevice> list = new ArrayList<>();
        list.add(bluetoothDevice);
        // The cast assumes the fragment is hosted by DeviceFindActivity.
        DeviceFindActivity activity = (DeviceFindActivity) getActivity();
        activity.showFindDdDevice(list, 1);
    }
}
