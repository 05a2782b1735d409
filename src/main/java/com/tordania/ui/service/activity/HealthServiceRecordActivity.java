/*
 * Shows a health service record screen: it reads the ServiceStateBean.DataBean passed under the
 * "data" intent extra into a public field and places a HealthServiceAnalyzeFragment in the
 * frameLayout container. The action bar's left button closes the screen, and the right button does
 * nothing.
 */
package com.tordania.ui.service.activity;

import android.view.View;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.service.bean.ServiceStateBean;
import com.tordania.ui.service.fragment.HealthServiceAnalyzeFragment;
import com.tordania.widget.actionbar.Actionbar;

public class HealthServiceRecordActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
 
    private Actionbar actionbar;

    public ServiceStateBean.DataBean stateBean;
    @Override
    protected int setContentView() {
        return R.layout.activity_health_service_record_v2;
    }

    @Override
    protected void initView() {
        // Sets the base frame to state 3 straight away, since this screen makes no request of its
        // own.
        baseFrameLayout.setState(3);
        actionbar = (Actionbar)findViewById(R.id.actionbar);
    }

    @Override
    protected void initData() {
        stateBean  = (ServiceStateBean.DataBean)getIntent().getSerializableExtra("data");
        // After the activity is recreated, the fragment manager restores the fragment already in
        // the container, so adding another here would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new HealthServiceAnalyzeFragment()).commit();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);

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

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();

    }
}
