/*
 * Form screen for adding sport, using layout activity_sport_record: an action bar, five bound text
 * fields and an ok button. The left action bar button finishes the activity. Clicks on the five
 * fields and on the ok button all arrive at onClick, which tells them apart by view id.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.Actionbar;

public class SportAddActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.sport_type_tv)
    TextView mSportTypeTv;
    @BindView(R.id.sport_date_tv)
    TextView mSportDateTv;
    @BindView(R.id.sport_start_time_tv)
    TextView mSportStartTimeTv;
    @BindView(R.id.sport_count_time_tv)
    TextView mSportCountTimeTv;
    @BindView(R.id.sport_distance_tv)
    TextView mSportDistanceTv;


    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_sport_record;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {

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
    public int setStatusBarColor() {
        return R.color.white;
    }

    @OnClick({R.id.sport_date_tv, R.id.sport_ok_btn, R.id.sport_type_tv, R.id.sport_distance_tv, R.id.sport_start_time_tv, R.id.sport_count_time_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sport_date_tv:
                break;
            case R.id.sport_type_tv:
                break;
            case R.id.sport_start_time_tv:
                break;
            case R.id.sport_count_time_tv:
                break;
            case R.id.sport_distance_tv:
                break;
            case R.id.sport_ok_btn:
                break;
        }
    }
}
