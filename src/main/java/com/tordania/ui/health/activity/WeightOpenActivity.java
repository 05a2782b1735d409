/*
 * Opening screen for weight monitoring: it shows the action bar, a people-count text view and a
 * start button. Tapping the button moves on to WeightBasicDataActivity and closes this screen. No
 * data is loaded here, so the content state is set as soon as the view is built.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.Actionbar;

/**
 * 体重监测开启页
 */

public class WeightOpenActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.weight_open_people_number_tv)
    TextView mWeightOpenPeopleNumberTv;

    @Override
    protected void initView() {
        // Nothing loads here, so the content state 3 is shown right away.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @OnClick(R.id.weight_open_btn)
    public void onClick() {
        // finish runs after the new screen starts, so going back from WeightBasicDataActivity does
        // not return to this page.
        ActivitySkipUtil.skip(this, WeightBasicDataActivity.class);
        finish();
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
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_weight_open;
    }
}
