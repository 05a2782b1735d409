/*
 * Hosts an InformationFragment in content_layout, with no action bar, a dyed transparent window
 * and the base frame set to state 3 from the start, and sends no requests of its own.
 */
package com.tordania.ui.information.activity;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.information.fragment.InformationFragment;

public class AllInformationActivity extends BaseActivity {

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_all_information_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        setWindowFiture(R.color.transparent);
        // After recreation the fragment manager restores the fragment already in content_layout,
        // so returning here avoids stacking a second copy on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.content_layout) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.content_layout, new InformationFragment()).commit();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }
}
