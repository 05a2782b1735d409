/*
 * Shows the sport screen layout with no action bar. It sets base layout state 2 and has no
 * listeners or data loading.
 */
package com.tordania.ui.main.fragment;

import android.view.View;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;

public class SportFragment extends BaseFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_sport;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(2);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
    }
}
