package com.calrovia.android.health.service.common;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public abstract class BaseActivity extends FragmentActivity {

    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    protected abstract int getContentView();

    protected abstract void initViews(Bundle savedInstanceState);

    protected void initData(Bundle savedInstanceState) {
    }

    /** Whether the page shows the navigation bar with its title. */
    protected boolean showNav() {
        return false;
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
