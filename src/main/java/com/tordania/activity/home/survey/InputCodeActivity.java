/*
 * Reads a code typed by the user and opens HealthCenterScanInfoActivity for a result, passing the
 * code and the "comNo" this screen was started with. When that screen sets 200 (it does so after
 * moving on to the survey) under request 30, this screen also returns 200 and finishes.
 */
package com.tordania.activity.home.survey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;

public class InputCodeActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener
{
    private static final int REQUEST_SCAN_INFO=30;
    private Actionbar        actionbar;
    private String code, comNo;
    private EditText editText;
    @Override
    protected int setContentView()
    {
        return R.layout.activity_input_code;
    }

    @Override
    protected void initView()
    {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        editText = (EditText) findViewById(R.id.code_edit);
    }

    @Override
    protected void initData()
    {

    }
    public void onOk(View view)
    {
        // Trimming makes an entry of only spaces count as empty, so it gets the same toast as a
        // blank field.
        code = editText.getText().toString().trim();
        if (TextUtils.isEmpty(code))
        {
            ToastUtil.showShort("条形号码不能为空");
            return;
        }
        // comNo is read on each tap from this screen's intent. If the caller never supplied it,
        // HealthCenterScanInfoActivity shows its failure state without making a request.
        comNo = getIntent().getStringExtra("comNo");
        Bundle bundle =new Bundle();
        bundle.putString("code",code);
        bundle.putString("comNo",comNo);
        ActivitySkipUtil.skipForResult(this,HealthCenterScanInfoActivity.class,bundle,REQUEST_SCAN_INFO);
    }

    @Override
    protected void setListener()
    {
        actionbar.setListener(this);
    }

    @Override
    protected void initRequestParams()
    {

    }

    @Override
    protected boolean setWindowDye()
    {
        return true;
    }

    @Override
    protected boolean setActionBarView()
    {
        return true;
    }

    @Override
    public void rightOnClickListener(View v)
    {

    }

    @Override
    public void leftOnClickListener(View v)
    {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results keep this screen open so a different code can be tried.
        if(resultCode==200&&requestCode==REQUEST_SCAN_INFO)
        {
            // Passes 200 up so this screen's own caller can close in turn.
            setResult(200);
            finish();
        }
    }
}
