/*
 * Full-screen guide entry with two choices: skip closes the screen, and start opens
 * StartGuideActivity and then closes it. It loads no data and uses neither the action bar nor
 * window dye, so initView shows content at once and setListener sends both text views to the
 * shared onClick.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.ActivitySkipUtil;

public class BaseDataGuideActivity extends BaseActivity implements View.OnClickListener{

    private TextView skipTv, startTv;

    @Override
    public void setContentViewBefore() {
        super.setContentViewBefore();
        // Android requires requestWindowFeature before any content is added, so this belongs in
        // the hook that runs ahead of the content view being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_base_data_guide_v2;
    }

    @Override
    protected void initView() {
        // There is nothing to fetch, so the frame goes straight to state 3 instead of waiting for
        // a load callback.
        baseFrameLayout.setState(3);
        skipTv = (TextView) findViewById(R.id.skip_guide_tv);
        startTv = (TextView) findViewById(R.id.start_guide_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void setListener() {
        startTv.setOnClickListener(this);
        skipTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_guide_tv:
                this.finish();
                break;

            case R.id.start_guide_tv:
                ActivitySkipUtil.skip(this, StartGuideActivity.class);
                // Finishing after the launch removes this screen from the back stack, so going
                // back from the guide does not return here.
                this.finish();
                break;

            default:
                break;
        }
    }
}
