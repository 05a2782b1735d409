/*
 * Edits one number of a weight profile, either height or weight, chosen by the "type" extra.
 * initData reads the serialized profile and fills the field with its current value. The right
 * action-bar button runs okEdit, which writes the entered number back into the same profile object
 * and returns it under "data" with result code 200, the code WeightDataConfirmActivity checks for
 * request codes 1 and 2. The left button closes without a result.
 */
package com.tordania.ui.weight.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.weight.bean.WeightBean;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;

public class AlterWeightDataActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
	private ClearEditText editText;

    private int type;
    private String content;
    private WeightBean.DataBean bean;
	private String hint;

    /**
     * Values of the "type" extra; any type other than ALTER_HEIGHT is treated as weight, both when
     * filling the field and when saving.
     */
    public static final int ALTER_HEIGHT = 1, ALTER_WEIGHT = 2;

    @Override
    protected int setContentView() {
        return R.layout.activity_alter_weight_data;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
	    editText = (ClearEditText) findViewById(R.id.alter_edit);

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        bean = (WeightBean.DataBean) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 0);
        if (type == ALTER_HEIGHT) {
            editText.setText(bean.getHeight() + "");
        } else {
            editText.setText(bean.getWeight() + "");
        }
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
    public void rightOnClickListener(View v) {
        okEdit();
    }

    private void okEdit() {
        // Trimming first means input of only spaces counts as empty and gets the warning toast
        // instead of a result.
        content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(type == ALTER_HEIGHT ? "身高不能为空" : "体重不能为空");
        } else {
            if (type == ALTER_HEIGHT) {
                bean.setHeight(Integer.parseInt(content));
            } else {
                bean.setWeight(Integer.parseInt(content));
            }
            // The edited bean itself is sent back, so the caller replaces its own copy with this
            // one.
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
