/*
 * Shows a static screen whose only actions are closing it from the action bar's left button and
 * opening the phone dialer from the call text. setListener attaches handlers to the fields that
 * initView fills, so it relies on initView having run first.
 */
package com.tordania.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.actionbar.Actionbar;

/**
 * 类描述：关于我们
 */
public class AboutUsActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;//头布局
    private TextView aboutus_call;//拨打电话

    @Override
    protected int setContentView() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        aboutus_call = (TextView) findViewById(R.id.aboutus_call);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        aboutus_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The tel: scheme makes the dialer read the rest of the URI as the number to
                // prefill.
                Uri data = Uri.parse("tel:" + "11111111111");
                intent.setData(data);
                startActivity(intent);
            }
        });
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
        return true;
    }

    /**
     * The right action bar button has no action on this screen; only the left one closes it.
     */
    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
