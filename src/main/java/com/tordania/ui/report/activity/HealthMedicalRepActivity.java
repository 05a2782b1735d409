/*
 * Screen that hosts a MedicalReportFragment in content_layout under an action bar whose left
 * button finishes the activity.
 */
package com.tordania.ui.report.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.report.fragment.MedicalReportFragment;
import com.tordania.widget.Actionbar;

public class HealthMedicalRepActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }


    @Override
    protected void initView() {
        // State 3 is set at once because this activity fetches nothing itself.
        baseFrameLayout.setState(3);

    }

    @Override
    protected void initData() {
        // A fragment found here was restored by the fragment manager after recreation, so
        // returning avoids adding a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.content_layout) != null) {
            return;
        }
        // Created with the no-argument constructor, so the fragment gets no arguments from this
        // activity's intent.
        MedicalReportFragment fragment = new MedicalReportFragment();
        // Adds the fragment into content_layout, the same container bound to mContentLayout,
        // unless one was restored with the saved state.
        getSupportFragmentManager().beginTransaction().add(R.id.content_layout,fragment).commit();
    }

    @Override
    protected void setListener() {
        // The action bar reports its clicks back to this activity, which closes on a left-button
        // click.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_health_rep_medical;
    }
}
