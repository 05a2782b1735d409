/*
 * Converts an energy value between two units in either direction. isJ2C holds the current
 * direction, and the swap image flips it and the two unit labels together. onClickTransform parses
 * the typed number, calls the matching ToolsUtils conversion, formats it with
 * StringUtil.double2String and shows a sentence with both values.
 */
package com.tordania.ui.tools.heat;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.util.ToolsUtils;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;

/**
 * 能量单位转换
 */

public class HeatTransformActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ClearEditText editText;
    private TextView unitTv1;
    private TextView unitTv2;
    private ImageView changeUnitImage;
    private LinearLayout resultLayout;
    private TextView resultTv;
    /**
     * False means input is in 大卡 and output in 千焦, which matches the starting labels; true means
     * the reverse.
     */
    private boolean isJ2C = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_heat_transform;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        editText = (ClearEditText) findViewById(R.id.edit_text);

        unitTv1 = (TextView) findViewById(R.id.unit_1_tv);
        unitTv2 = (TextView) findViewById(R.id.unit_2_tv);
        changeUnitImage = (ImageView) findViewById(R.id.change_image);
        resultLayout = (LinearLayout) findViewById(R.id.transform_result_layout);
        resultTv = (TextView) findViewById(R.id.transform_result_tv);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {
        actionbar.setListener(this);

        changeUnitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the labels and direction change here, so a result already on screen keeps
                // the old direction until the next conversion.
                if (isJ2C) {
                    isJ2C = false;
                    unitTv1.setText("大卡");
                    unitTv2.setText("千焦");
                } else {
                    isJ2C = true;
                    unitTv1.setText("千焦");
                    unitTv2.setText("大卡");
                }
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

    @SuppressLint("SetTextI18n")
    public void onClickTransform(View view) {
        // The input is checked for emptiness after trimming, and then parsed.
        String numberEdit = editText.getText().toString().trim();
        if (TextUtils.isEmpty(numberEdit)) {
            ToastUtil.showShort("请输入转换数值");
        } else {
            float value;
            // Text that Float cannot parse gets the same toast as empty input and leaves the
            // previous result unchanged.
            try {
                value = Float.parseFloat(numberEdit);
            } catch (NumberFormatException e) {
                ToastUtil.showShort("请输入转换数值");
                return;
            }
            // The sentence starts with the typed text rather than the parsed float, so input "100"
            // in the default direction reads "100大卡等于…千焦".
            if (isJ2C) {
                resultTv.setText(numberEdit + "千焦等于" + StringUtil.double2String(ToolsUtils.transformJ2C(value)) + "大卡");
            } else {
                resultTv.setText(numberEdit + "大卡等于" + StringUtil.double2String(ToolsUtils.transformC2J(value)) + "千焦");
            }
            resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

}
