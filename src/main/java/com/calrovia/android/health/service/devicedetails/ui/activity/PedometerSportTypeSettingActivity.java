/*
 * Screen for choosing and ordering the pedometer's sport items, using PedometerSportTypeRvAdapter.
 * The screen is typed on PedometerSceenContent, so getSetting reads the stored setting of that
 * class, and PedometerSportTypePostSettingData turns it into the adapter's rows. Every finished
 * drag and every check change sends the whole post data with OperateType.ADD; the base class shows
 * loading and the result toast.
 */
package com.calrovia.android.health.service.devicedetails.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;
import com.calrovia.android.health.service.R;
import com.calrovia.android.health.service.devicedetails.bean.postsettingdata.PedometerSportTypePostSettingData;
import com.calrovia.android.health.service.devicedetails.ui.adapter.PedometerSportTypeRvAdapter;

public class PedometerSportTypeSettingActivity extends BaseDeviceSettingActivity<PedometerSceenContent> {

    private PedometerSportTypeRvAdapter adapter;
    private PedometerSportTypePostSettingData postSettingData;

    RecyclerView rvSimpleTextChoice;

    @Override
    protected int getContentView() {
        return R.layout.scale_activity_simple_linear_recyclerview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle("运动项设置");
        rvSimpleTextChoice = findViewById(R.id.rv_simple_text_choice);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The setting class passed here must match the screen's type argument,
        // PedometerSceenContent.
        postSettingData = PedometerSportTypePostSettingData.fromSetting(getSetting(PedometerSceenContent.class));
        adapter = new PedometerSportTypeRvAdapter(this, postSettingData.getAdapterDataList());
        rvSimpleTextChoice.setAdapter(adapter);
        adapter.setOnAdapterListener(new PedometerSportTypeRvAdapter.OnAdapterListener() {
            @Override
            public void onDragStop() {
                // One post per finished drag, not one per move step.
                postSetting(postSettingData, OperateType.ADD);
            }

            @Override
            public void onCheckedChange() {
                // Each check change resends the full post data, not only the changed item.
                postSetting(postSettingData, OperateType.ADD);
            }
        });
    }

    @Override
    protected boolean showNav() {
        return true;
    }

}
