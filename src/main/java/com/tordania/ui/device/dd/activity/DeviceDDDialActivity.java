/*
 * Lets the user pick a watch dial from a grid of images. The dial index and a DeviceBean come in
 * through the Intent; without the bean the screen only switches its frame to another state,
 * otherwise the images are loaded from one of two resource arrays chosen by the device name. A tap
 * on a new cell is sent to the device only while it is connected, and only then is the grid's
 * selection moved and a DDSettingEvent posted.
 */
package com.tordania.ui.device.dd.activity;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.adapter.DeviceDdDialAdapter;
import com.tordania.ui.device.event.DDSettingEvent;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DeviceDDDialActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.gv)
    GridView mGv;

    private DeviceDdDialAdapter adapter;
    private List<Integer> list;
    private int index;
    private DeviceBean deviceBean;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_dd_dial;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Defaults to the first dial when the caller passes none.
        index = getIntent().getIntExtra("dial", 0);
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        if (deviceBean == null) {
            baseFrameLayout.setState(2);
        } else {
            initLv();
        }
    }

    private void initLv() {
        list = new ArrayList<>();
        TypedArray typedArray;
        // Names are upper-cased first, so both "21d" and "21D" pick the dial_21d array.
        if (deviceBean.getName().toUpperCase().contains("21D")) {
            typedArray = getResources().obtainTypedArray(R.array.dial_21d);
        } else {
            typedArray = getResources().obtainTypedArray(R.array.dial_d);
        }

        for (int i = 0; i < typedArray.length(); i++) {
            // Stores each entry's drawable resource id, or -1 when the entry is not a resource.
            list.add(typedArray.getResourceId(i, -1));
        }
        // Recycle after copying the ids; the TypedArray must not be used after this.
        typedArray.recycle();

        adapter = new DeviceDdDialAdapter(this, list);
        adapter.index = index;
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the current dial does nothing; when the device is not connected the tap
                // is dropped and the old selection stays.
                if (adapter.index == position) return;

                if (BleManage.getInstance().isConnected(deviceBean.getMacAddress())) {
                    DdDeviceManager.getInstance().setWatchDial(position);
                    adapter.index = position;
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new DDSettingEvent());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

}
