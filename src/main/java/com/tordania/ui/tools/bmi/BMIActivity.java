/*
 * Lets the user pick a sex from a bottom popup wheel and type a height and weight, then computes
 * BMI and weight figures with ToolsUtils and opens BMIResultActivity with them in a Bundle.
 * initView builds the popup, and building it assigns checkPicker, which initData then fills with
 * the two options. A tap on the calculate button runs isEmpty first. isEmpty copies the trimmed
 * inputs into the sex, height and weight fields, and the calculation then reads those fields.
 */
package com.tordania.ui.tools.bmi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.ToastUtil;
import com.tordania.util.ToolsUtils;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class BMIActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private LinearLayout sexLayout;
    private TextView sexTv;
    private EditText heightEdit;
    private EditText weightEdit;
    /**
     * Trimmed text from the last validation pass, not parsed numbers. isEmpty refreshes them on
     * each calculate tap before any ToolsUtils call reads them.
     */
    private String sex,height,weight;

    private WheelPicker checkPicker;
    private PopupView popupView;

    /**
     * The ok handler indexes this list by the picker's current position, so it must be the same
     * list, in the same order, that was passed to checkPicker.setData.
     */
    private List<String> checkList;



    @Override
    protected int setContentView() {
        return R.layout.activity_bmi;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        sexLayout = (LinearLayout) findViewById(R.id.bmi_sex_layout);
        sexTv = (TextView) findViewById(R.id.bmi_sex_tv);
        heightEdit = (EditText) findViewById(R.id.bmi_height_edit);
        weightEdit = (EditText) findViewById(R.id.bmi_weight_edit);


        // Built once and reused for every tap on the sex row, so the picker keeps its last
        // position between openings.
        popupView = new PopupView(this);
        popupView.setCustomLayout(getWheelOneView());
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setMask(true);
    }

    /**
     * Assigns checkPicker as a side effect, which initData relies on. The popup is dismissed by
     * either button, but only ok changes the shown sex.
     */
    private View getWheelOneView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_my_data_alter_one_wheel_view, null);
        checkPicker = (WheelPicker) view.findViewById(R.id.pick);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sexTv is where isEmpty later reads the sex from, so the picked text becomes the
                // sex passed to the calculation. For example, position 1 writes the second list
                // entry.
                sexTv.setText(checkList.get(checkPicker.getCurrentItemPosition()));
                popupView.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
        checkList = new ArrayList<>();
        checkList.add("男");
        checkList.add("女");
        checkPicker.setData(checkList);

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);

        sexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard opened by the text fields before showing the popup so it does
                // not sit over the wheel.
                KeyBoardUtils.closeKeybord(heightEdit, BMIActivity.this);
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
        });
    }


    /**
     * 计算
     * @param view
     */
    public void onClickCalculateBmi(View view){
        // Despite its name, isEmpty returns true only when all three inputs are present. On false
        // it has already shown a toast, so nothing else happens here.
        if(isEmpty()){
            //计算bmi值
            float bmi = ToolsUtils.calculateBMI(sex,height,weight);
            //计算bmi结果
            String result = ToolsUtils.calculateBMIResult(bmi);
            Bundle bundle = new Bundle();
            // These keys ("bmi", "result", "best", "minBest", "maxBest") must match the
            // getFloatExtra/getStringExtra keys in BMIResultActivity, which default missing floats
            // to 0.
            bundle.putFloat("bmi",bmi);
            bundle.putString("result",result);
            float best = ToolsUtils.calculateBestWeight2Height(sex,height);
            bundle.putFloat("best",best);
            // The same height-based helper is called with 18.5 and with 24. The first result is
            // sent as minBest and the second as maxBest, forming the displayed range.
            float minBest = ToolsUtils.calculateBestWeight2BMI(18.5f,height);
            bundle.putFloat("minBest",minBest);
            float maxBest = ToolsUtils.calculateBestWeight2BMI(24,height);
            bundle.putFloat("maxBest",maxBest);

            ActivitySkipUtil.skip(this,BMIResultActivity.class,bundle);
        }
    }

    /**
     * Checks sex, then height, then weight, stopping at the first gap with a toast. The picker's
     * placeholder text counts as no sex chosen. Height and weight are only checked for being
     * non-blank, not for being numbers.
     */
    private boolean isEmpty(){
        sex = sexTv.getText().toString().trim();
        if(TextUtils.isEmpty(sex) || "请选择".equals(sex)){
            ToastUtil.showShort("请选择性别");
            return false;
        }

        height = heightEdit.getText().toString().trim();
        if(TextUtils.isEmpty(height)){
            ToastUtil.showShort("请输入身高");
            return false;
        }
        weight = weightEdit.getText().toString().trim();
        if(TextUtils.isEmpty(weight)){
            ToastUtil.showShort("请输入体重");
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach here and close the keyboard.
        KeyBoardUtils.closeKeybord(heightEdit, BMIActivity.this);
        return super.onTouchEvent(event);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }
}
