/*
 * Runs a body-fat calculator screen. Sex is chosen from a wheel in a bottom popup, and age, waist
 * and weight are typed into edit fields. The calculate button switches between two modes through
 * the shared isFlag field. In calculate mode it checks the inputs, passes them as strings to
 * ToolsUtils.calculateBodyFatResult and shows the result with the fields locked. In result mode it
 * clears everything for a new entry. initPop fills checkPicker, which only exists after initView
 * has built the popup, so initView must run before initData.
 */
package com.tordania.ui.tools.fat;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.ToastUtil;
import com.tordania.util.ToolsUtils;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class BodyFatActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private LinearLayout sexLayout;
    private TextView sexTv;
    private EditText ageEdit;
    private EditText waistEdit;
    private EditText weightEdit;
    private LinearLayout resultLayout;
    private TextView resultTv;
    private Button calculateBtn;
    /**
     * Bottom popup that holds the sex wheel; it is created once in initView and reused for every
     * selection.
     */
    private PopupView popupView;
    /**
     * The two choices shown on the wheel; the OK button uses the wheel position as an index into
     * this list.
     */
    private List<String> checkList;
    private WheelPicker checkPicker;

    /**
     * Trimmed text of the four inputs, captured by isEmpty and passed to the calculator in the
     * same order: sex, age, waist, weight.
     */
    private String sex;
    private String age;
    private String waist;
    private String weight;
    /**
     * True while a result is shown; it makes the next button press a reset and stops the sex popup
     * from opening.
     */
    private boolean isFlag = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_body_fat;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        sexLayout = (LinearLayout) findViewById(R.id.fat_sex_layout);
        sexTv = (TextView) findViewById(R.id.fat_sex_tv);
        ageEdit = (EditText) findViewById(R.id.fat_age_edit);
        waistEdit = (EditText) findViewById(R.id.fat_waist_edit);
        weightEdit = (EditText) findViewById(R.id.fat_weight_edit);
        resultLayout = (LinearLayout) findViewById(R.id.fat_result_layout);
        resultTv = (TextView) findViewById(R.id.fat_result_tv);
        calculateBtn = (Button) findViewById(R.id.fat_calculate_btn);

        // Building the popup here also sets checkPicker, which initPop needs later in initData.
        popupView = new PopupView(this);
        popupView.setCustomLayout(getWheelOneView());
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setMask(true);
    }

    /**
     * Inflates the wheel layout, keeps its picker in checkPicker, and wires cancel to just close
     * the popup and OK to copy the chosen item into sexTv.
     */
    private View getWheelOneView() {
        final View wheelView = LayoutInflater.from(this).inflate(R.layout.v2_my_data_alter_one_wheel_view, null);
        checkPicker = (WheelPicker) wheelView.findViewById(R.id.pick);

        wheelView.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        wheelView.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text in sexTv is what isEmpty reads back as sex, so the wheel item's text is
                // the value sent to the calculator.
                sexTv.setText(checkList.get(checkPicker.getCurrentItemPosition()));
                popupView.dismiss();
            }
        });

        return wheelView;
    }

    @Override
    protected void initData() {
        initPop();
    }

    /**
     * Both wheel entries are set here; with no data the OK handler's get on the picker position
     * would have nothing to index.
     */
    private void initPop() {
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
            public void onClick(View v) {
                // Sex is a TextView that cannot be disabled like the edits, so this check keeps it
                // locked while a result is shown.
                if (!isFlag) {
                    // The keyboard is hidden first so it does not cover the popup at the bottom of
                    // the screen.
                    KeyBoardUtils.closeKeybord(ageEdit, BodyFatActivity.this);
                    popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, so tapping blank space hides the
        // keyboard.
        KeyBoardUtils.closeKeybord(ageEdit, BodyFatActivity.this);
        return super.onTouchEvent(event);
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
     * With a result showing, it resets. Otherwise it calculates only when isEmpty reports that
     * every field is filled.
     */
    public void onClickCalculate(View view) {
        if (isFlag) {
            setData(null);
        } else {
            if (isEmpty()) {
                setData(ToolsUtils.calculateBodyFatResult(sex, age, waist, weight));
            }
        }
    }

    /**
     * Returns true only when all four fields have text, checked in order sex, age, waist, weight;
     * the first missing one triggers its toast and stops the checks. For example, with sex chosen
     * and age blank, only the age toast is shown and false is returned.
     */
    private boolean isEmpty() {
        boolean isData = false;
        sex = sexTv.getText().toString().trim();
        // The placeholder text that setData writes back on reset counts as no selection.
        if (TextUtils.isEmpty(sex) || "请选择".equals(sex)) {
            ToastUtil.showShort("请选择性别");
        } else {
            age = ageEdit.getText().toString().trim();
            if (TextUtils.isEmpty(age)) {
                ToastUtil.showShort("请输入年龄");
            } else {
                waist = waistEdit.getText().toString().trim();
                if (TextUtils.isEmpty(waist)) {
                    ToastUtil.showShort("请输入腰围");
                } else {
                    weight = weightEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(weight)) {
                        ToastUtil.showShort("请输入体重");
                    } else {
                        isData = true;
                    }
                }
            }
        }
        return isData;
    }

    /**
     * A null or empty result resets the form, and any other text shows that result and locks the
     * three edits, so a calculator that returns empty text leaves the form reset.
     */
    private void setData(String result) {
        if (TextUtils.isEmpty(result)) {
            calculateBtn.setText("计算");
            sexTv.setText("请选择");
            ageEdit.setText("");
            waistEdit.setText("");
            weightEdit.setText("");
            isFlag = false;
            ageEdit.setEnabled(true);
            waistEdit.setEnabled(true);
            weightEdit.setEnabled(true);
            resultLayout.setVisibility(View.GONE);
        } else {
            calculateBtn.setText("再测一次");
            isFlag = true;
            ageEdit.setEnabled(false);
            waistEdit.setEnabled(false);
            weightEdit.setEnabled(false);
            resultLayout.setVisibility(View.VISIBLE);
            resultTv.setText(result);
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
