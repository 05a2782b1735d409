/*
 * Placeholder screen that shows the base frame's state-2 layout under an action bar whose title
 * comes from the launching intent's "data" string extra; the back button closes it.
 */
package com.tordania.ui.my.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.Actionbar;

/**
 * 缺省页：没有数据的界面
 */
public class NoDataActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;


    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_no_data;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(2);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, which is passed unchanged to setTitleTxt.
        String stringExtra = intent.getStringExtra("data");
        mActionbar.setTitleTxt(stringExtra);
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }
}
