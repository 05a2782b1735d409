/*
 * Screen for choosing and ordering what the pedometer screen shows, as a list run by
 * PedometerScreenContentRvAdapter. initData turns the stored PedometerSceenContent setting into
 * post data and builds the adapter from that data's adapter list. Whenever a drag ends or an
 * item's check state changes, the screen sends the whole post data with OperateType.ADD; the base
 * class shows loading and the result toast.
 */
package com.calrovia.android.health.service.devicedetails.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;
import com.calrovia.android.health.service.R;
import com.calrovia.android.health.service.devicedetails.bean.postsettingdata.PedometerScreenContentPostSettingData;
import com.calrovia.android.health.service.devicedetails.ui.adapter.PedometerScreenContentRvAdapter;

public class  PedometerScreenContentSettingActivity extends BaseDeviceSettingActivity<PedometerSceenContent> {

    private PedometerScreenContentRvAdapter adapter;
    private PedometerScreenContentPostSettingData postSettingData;

    RecyclerView rvSimpleTextChoice;

    @Override
    protected int getContentView() {
        return R.layout.scale_activity_simple_linear_recyclerview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle("自定义屏幕");
        rvSimpleTextChoice = findViewById(R.id.rv_simple_text_choice);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getSetting yields null when no setting is stored, and fromSetting's result is used
        // directly on the next line.
        postSettingData = PedometerScreenContentPostSettingData.fromSetting(getSetting(PedometerSceenContent.class));
        adapter = new PedometerScreenContentRvAdapter(this, postSettingData.getAdapterDataList());
        rvSimpleTextChoice.setAdapter(adapter);
        adapter.setOnAdapterListener(new PedometerScreenContentRvAdapter.OnAdapterListener() {
            @Override
            public void onDragStop() {
                // Posting when a drag stops, rather than at each move, sends one setting per
                // finished reorder.
                postSetting(postSettingData, OperateType.ADD);
            }

            @Override
            public void onCheckedChange() {
                // A single check change is enough to resend the full setting, not only the changed
                // item.
                postSetting(postSettingData, OperateType.ADD);
            }
        });
    }

    @Override
    protected boolean showNav() {
        return true;
    }
}
