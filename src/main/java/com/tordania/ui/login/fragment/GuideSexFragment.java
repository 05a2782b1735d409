/*
 * Lets the user pick a sex by tapping one of two layouts. The choice is written into the host
 * StartGuideActivity's sex field, and the host is then told to advance. GuideJobFragment reads
 * that field when choosing its background.
 */
package com.tordania.ui.login.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.login.activity.StartGuideActivity;

/**
 * 性别
 */
public class GuideSexFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout manLayout;
    private RelativeLayout womanLayout;
    private StartGuideActivity activity;

    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_sex_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        manLayout = view.findViewById(R.id.sex_man_layout);
        womanLayout = view.findViewById(R.id.sex_woman_layout);
        // The host must be a StartGuideActivity, or this cast throws.
        activity = (StartGuideActivity) getActivity();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        manLayout.setOnClickListener(this);
        womanLayout.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sex_man_layout:
                // Value 0 is the one GuideJobFragment treats as man. Any other value gets the
                // woman background.
                activity.sex = 0;
                // Moves to the next guide page with a null view argument.
                activity.onClickNext(null);
                break;

            case R.id.sex_woman_layout:
                activity.sex = 1;
                activity.onClickNext(null);
                break;
        }
    }
}
