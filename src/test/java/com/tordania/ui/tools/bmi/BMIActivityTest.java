/*
 * Checks the BMI calculator reached from the home tools. Sex is chosen in a popup confirmed with
 * its OK button, height and weight are typed, and the calculate button opens a result screen. That
 * screen's value, state, ideal weight and healthy range are compared as shown text, and its weight
 * row leads on to the weight-plan data screen. A second test starts the calculator alone and taps
 * calculate after filling each missing field, checking that the toasts name sex, height and weight
 * in that order.
 */
package com.tordania.ui.tools.bmi;

import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.weight.activity.WeightDataConfirmActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.popup;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapText;
import static com.tordania.HomeTestSupport.tapTool;
import static org.junit.Assert.assertEquals;

/** The BMI calculator from the home tools, its result, and on to the weight plan. */
@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void bmiOfTheInputLeadsToTheWeightPlan() throws Exception {
        login();
        MainActivity main = home();
        BMIActivity bmi = tapTool(main, "BMI计算器", BMIActivity.class);
        bmi.findViewById(R.id.bmi_sex_layout).performClick();
        popup().findViewById(R.id.ok_tv).performClick();            // 男
        ((EditText) bmi.findViewById(R.id.bmi_height_edit)).setText("170");
        ((EditText) bmi.findViewById(R.id.bmi_weight_edit)).setText("78");
        tapText(bmi, "计算");

        BMIResultActivity result = open(bmi, BMIResultActivity.class);
        // The expected values agree with 78 kg at 1.70 m: 78 / 2.89 = 26.99, shown to one decimal
        // as 27.0, and an ideal of (170 - 100) x 0.9 = 63.0 kg.
        assertEquals("27.0", text(result, R.id.service_weight_bmi_value_tv));
        assertEquals("(偏胖)", text(result, R.id.service_weight_state_tv));
        assertEquals("63.0kg", text(result, R.id.service_weight_good_value_tv));
        // The range matches BMI 18.5 to 24 at 1.70 m: 18.5 x 2.89 = 53.47 and 24 x 2.89 = 69.36,
        // each shown to one decimal.
        assertEquals("53.5kg-69.4kg", text(result, R.id.service_weight_range_value_tv));

        result.findViewById(R.id.weight_layout).performClick();
        open(result, WeightDataConfirmActivity.class);
    }

    @Test
    public void emptyInputsAreNamedInTurn() throws Exception {
        BMIActivity bmi = start(BMIActivity.class, null);
        tapText(bmi, "计算");
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        bmi.findViewById(R.id.bmi_sex_layout).performClick();
        popup().findViewById(R.id.ok_tv).performClick();
        tapText(bmi, "计算");
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        ((EditText) bmi.findViewById(R.id.bmi_height_edit)).setText("170");
        tapText(bmi, "计算");
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
    }

    private static String text(BMIResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }
}
