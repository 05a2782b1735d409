/*
 * Lets the user pick a dial for one bound device from a two-column grid and applies the choice
 * through that device's DialHelper. initData reads the device and the current dial index from the
 * intent. initView looks up the helper by the device's MAC and builds the grid. A tap sends the
 * new index to the device, moves the highlight and posts a DialChangedEvent.
 */
package com.tordania.device.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.tordania.common.ui.BaseActivity;
import com.tordania.device.R;
import com.tordania.device.bean.BindDeviceBean;
import com.tordania.device.databinding.ActivityDeviceDdDialBinding;
import com.tordania.device.ui.adapter.DeviceDdDialAdapter;

import java.util.ArrayList;
import java.util.List;

import com.tordania.device.ble.DeviceManager;
import com.tordania.device.ble.DialHelper;
import com.tordania.device.event.DialChangedEvent;
import org.greenrobot.eventbus.EventBus;

public class DeviceDDDialActivity extends BaseActivity<ActivityDeviceDdDialBinding> {

    public int selectedDial;
    public BindDeviceBean device;

    public DeviceDdDialAdapter dialAdapter;

    public DialHelper dialHelper;
    public List<Integer> dialIds;

    @Override
    public ActivityDeviceDdDialBinding createBinding() {
        return ActivityDeviceDdDialBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@NonNull ActivityDeviceDdDialBinding binding) {
        super.initView(binding);
        // initView relies on initData having already stored the device; without one an empty state
        // is shown and neither the helper nor the grid is set up.
        if (null == device) {
            showEmpty("");
            return;
        }
        // The registry entry for this MAC is cast to DialHelper, so any other type stored there
        // makes this cast fail.
        dialHelper = (DialHelper) DeviceManager.INSTANCE.get(device.getMac());
        initDialGrid();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        selectedDial = getIntent().getIntExtra("dial", 0);
        device = getIntent().getParcelableExtra("data");
    }

    public final void initDialGrid() {
        dialIds = new ArrayList<>();
        // Names containing "21D" in any case pick the dial_21d set; for example "ab-21d" becomes
        // "AB-21D" and matches. All other names use dial_d.
        TypedArray array = getResources().obtainTypedArray(device.getName().toUpperCase()
                .contains("21D") ? R.array.dial_21d : R.array.dial_d);
        for (int i = 0; i < array.length(); i++) {
            // Each entry's drawable id is stored, with -1 where an entry has no resource.
            dialIds.add(array.getResourceId(i, -1));
        }
        // The TypedArray is recycled once every id has been copied out.
        array.recycle();
        dialAdapter = new DeviceDdDialAdapter();
        // Highlights the dial index passed in the intent, or 0 when none was given.
        dialAdapter.setSelectedPosition(selectedDial);
        dialAdapter.submitList(dialIds);
        getBinding().gv.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().gv.setAdapter(dialAdapter);
        dialAdapter.setOnItemClickListener(this::onDialClick);
    }

    private void onDialClick(BaseQuickAdapter adapter, View view, int position) {
        if (dialAdapter.getSelectedPosition() == position) return;
        // Taps are ignored until the helper reports it is ready, so the highlight never moves
        // without a matching selectDial call.
        if (!dialHelper.isReady()) return;
        dialHelper.selectDial(position);
        dialAdapter.setSelectedPosition(position);
        dialAdapter.notifyDataSetChanged();
        // Listeners are told of the change only after the helper call and the highlight update.
        EventBus.getDefault().post(new DialChangedEvent());
    }
}
