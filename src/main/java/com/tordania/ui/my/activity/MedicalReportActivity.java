/*
 * Gates the medical report screen on the user's ID card number. When the number is present, the
 * report fragment is placed into content_view; otherwise the base frame shows state 2 and a dialog
 * offers to open BaseDataActivity. The check runs in initData and again on each
 * RefreshUserDataEvent, so once the number is saved elsewhere, the event reruns the check and
 * loads the fragment.
 */
package com.tordania.ui.my.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.my.event.RefreshUserDataEvent;
import com.tordania.ui.report.fragment.MedicalReportFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.widget.Actionbar;
import com.tordania.widget.dialog.CommonDialog;

import org.simple.eventbus.Subscriber;

/**
 * 我的体检报告界面
 */
public class MedicalReportActivity extends BaseActivity {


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
        return R.layout.activity_medical_report;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        showHintDialog();
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }


    private void showHintDialog() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getUserData().getIdcardno())){
            //如果用户已经完善过身份证信息则直接进入界面，否则提示去完善
            baseFrameLayout.setState(3);
            // replace rather than add, so a later pass triggered by the event swaps in a fresh
            // fragment instead of stacking a second one.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_view,new MedicalReportFragment()).commit();
        }else{
            baseFrameLayout.setState(2);
            // Each failing pass shows a new dialog; cancel only dismisses it and leaves the
            // state-2 layout in place.
            new CommonDialog.Build(this)
                    .setDefaultContent("您的基本资料身份证号码未填写，我们无法找到您的体检报告，请补全身份证号码再使用哦")
                    .setDefaultBtnOkText("去补全")
                    .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                        @Override
                        public void onOkClickListener(DialogInterface dialog) {
                            dialog.dismiss();
                            ActivitySkipUtil.skip(MedicalReportActivity.this,BaseDataActivity.class);
                        }

                        @Override
                        public void onCancelClickListener(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * 个人资料刷新事件
     */
    @Subscriber
    public void onRefreshUserInfoEvent(RefreshUserDataEvent event){
        // Rechecks on every event, so a refresh that still lacks the number brings the dialog up
        // again.
        showHintDialog();
    }
}
