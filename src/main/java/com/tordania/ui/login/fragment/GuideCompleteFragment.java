/*
 * Shows the closing guide screen: a background picked by the host activity's sex field, and the
 * entered name followed by an honorific (先生 for sex 0, 女士 otherwise). It reads sex and name
 * straight from StartGuideActivity. It redraws whenever an EventGuideSex event arrives on the
 * default EventBus, which it joins in initView and leaves in onDestroy.
 */
package com.tordania.ui.login.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.event.EventGuideSex;
import com.tordania.ui.login.activity.StartGuideActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GuideCompleteFragment extends BaseFragment {
    private StartGuideActivity activity;
    private TextView nameTv;
    private LinearLayout completeLayout;
    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_comlete_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        completeLayout = view.findViewById(R.id.guide_complete_layout);
        nameTv = view.findViewById(R.id.complete_name_tv);
        activity = (StartGuideActivity) getActivity();
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        refreshView();
    }
    /**
     * Needs initView to have run first, because it uses activity, completeLayout and nameTv. Any
     * sex value other than 0 gets the woman background.
     */
    public void refreshView() {
        if (activity.sex == 0) {
            completeLayout.setBackgroundResource(R.mipmap.ic_guide_man_bg);
        } else {
            completeLayout.setBackgroundResource(R.mipmap.ic_guide_woman_bg);
        }
        nameTv.setText(activity.name + (activity.sex == 0 ? "先生" : "女士"));
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's content is not read; the view is rebuilt from the activity's current fields.
     */
    @Subscriber
    public void onEventSex(EventGuideSex guideSex) {
        refreshView();
    }
}
