/*
 * Screen that lists completed assessments by hosting a single CompleteAssessFragment in
 * content_view, under an action bar whose left button closes the screen.
 */
package com.tordania.ui.report.activity;

import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.serve.assess.fragment.CompleteAssessFragment;
import com.tordania.widget.Actionbar;

/**
 * 完成评估列表
 */

public class HealthAssessmentRepActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;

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
        // Set straight to state 3, the same state the PDF screen sets after a successful load,
        // because this activity fetches nothing itself.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy in content_view.
        if (getSupportFragmentManager().findFragmentById(R.id.content_view) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.content_view, CompleteAssessFragment.newInstance()).commit();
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
    protected int setContentView() {
        return R.layout.activity_health_rep_assment_pdf;
    }
}
