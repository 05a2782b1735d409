/*
 * Collects an exam code and passes it to ChooseMedicalCenterActivity. When that screen returns
 * 200, this screen passes 200 up and closes as well, so the whole chain closes together.
 */
package com.tordania.ui.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;

/**
 * 体检号输入界面
 */

public class InputMedicalCodeActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ClearEditText numEdit;
    private Button okBtn;

    private String code; //体检号

    /**
     * Request code for the center chooser, matched in onActivityResult.
     */
    private static final int REQUEST_MEDICAL_CENTER = 1;

    @Override
    protected int setContentView() {
        return R.layout.activity_input_medical_code_v2;
    }

    @Override
    protected void initView() {

        // Sets the same state value the center chooser sets after its data loads, since this
        // screen loads nothing.
        baseFrameLayout.setState(3);

        actionbar = (Actionbar) findViewById(R.id.actionbar);
        numEdit = (ClearEditText) findViewById(R.id.num_edit);
        okBtn = (Button) findViewById(R.id.ok_btn);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void setListener() {

        actionbar.setListener(this);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty checks only for null or zero length, so whitespace-only input
                // passes.
                code = numEdit.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入体检号");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                // Sent under the "code" key, which ChooseMedicalCenterActivity reads in initView.
                ActivitySkipUtil.skipForResult(InputMedicalCodeActivity.this, ChooseMedicalCenterActivity.class, bundle, REQUEST_MEDICAL_CENTER);
            }
        });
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

    /**
     * The chooser sends 200 after relaying it from InputMedicalInfoActivity; other results keep
     * this screen open for another try.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_MEDICAL_CENTER && resultCode == 200) {
            setResult(200);
            finish();
        }
    }
}
