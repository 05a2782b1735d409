/*
 * Screen for writing a weight plan, made of an action bar and a frame_view container. The form in
 * that container is a WeightBasicData5Fragment. initView shows the content state at once, and
 * initData adds the fragment only when the container has none yet. The left action bar button
 * closes the screen.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.fragment.WeightBasicData5Fragment;
import com.tordania.widget.Actionbar;

/**
 * 写计划页面
 */

public class WeightPlanActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;

    @Override
    protected void initView() {
        // No data is fetched by the activity itself, so the content state 3 is shown straight
        // away.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.frame_view) != null) {
            return;
        }
        // A fragment restored with the saved state stays; otherwise one WeightBasicData5Fragment
        // is added into frame_view.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_view, new WeightBasicData5Fragment()).commit();
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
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

    /**
     * The layout must contain R.id.frame_view, the container that initData checks and fills with
     * the fragment.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_weight_plan;
    }
}
