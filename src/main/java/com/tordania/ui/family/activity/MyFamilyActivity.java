/*
 * Shell screen whose only content is a FamilyFragment placed in its frame layout.
 */
package com.tordania.ui.family.activity;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.main.fragment.FamilyFragment;

public class MyFamilyActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_my_family_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Skips the add when the container already holds a fragment, for example one restored by
        // the fragment manager after recreation, so no second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        FamilyFragment familyFragment = new FamilyFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, familyFragment).commit();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }
}
