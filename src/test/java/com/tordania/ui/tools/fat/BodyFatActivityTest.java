/*
 * Exercises the body-fat calculator from the home tools. The sex popup's wheel is turned to its
 * second item and confirmed, then age, waist and weight are typed. The calculate button shows the
 * result panel and relabels itself for another try. Tapping that same button again hides the
 * result and resets the sex field to its prompt, so one button both calculates and clears the
 * form. A second test taps calculate with each field left empty in turn, and the toasts name sex,
 * age, waist and weight in that order.
 */
package com.tordania.ui.tools.fat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.popup;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapTool;
import static org.junit.Assert.assertEquals;

/** The body-fat calculator from the home tools; result, then a fresh form. */
@RunWith(RobolectricTestRunner.class)
public class BodyFatActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void bodyFatOfTheInputShowsAndTheFormClearsForAnotherGo() throws Exception {
        login();
        MainActivity main = home();
        BodyFatActivity fat = tapTool(main, "体脂计算器", BodyFatActivity.class);
        fat.findViewById(R.id.fat_sex_layout).performClick();
        ((WheelPicker) popup().findViewById(R.id.pick)).setSelectedItemPosition(1);
        popup().findViewById(R.id.ok_tv).performClick();             // 女
        ((EditText) fat.findViewById(R.id.fat_age_edit)).setText("35");
        ((EditText) fat.findViewById(R.id.fat_waist_edit)).setText("80");
        ((EditText) fat.findViewById(R.id.fat_weight_edit)).setText("60");
        fat.findViewById(R.id.fat_calculate_btn).performClick();

        assertEquals(View.VISIBLE, fat.findViewById(R.id.fat_result_layout).getVisibility());
        assertEquals("32.3%，肥胖体脂", ((TextView) fat.findViewById(R.id.fat_result_tv)).getText().toString());
        assertEquals("再测一次", ((TextView) fat.findViewById(R.id.fat_calculate_btn)).getText().toString());

        fat.findViewById(R.id.fat_calculate_btn).performClick();
        assertEquals(View.GONE, fat.findViewById(R.id.fat_result_layout).getVisibility());
        assertEquals("请选择", ((TextView) fat.findViewById(R.id.fat_sex_tv)).getText().toString());
    }

    @Test
    public void emptyInputsAreNamedInTurn() {
        BodyFatActivity fat = start(BodyFatActivity.class, null);
        // The button is looked up once and reused, since the same view stays in place while each
        // field is filled in turn.
        View calculate = fat.findViewById(R.id.fat_calculate_btn);
        calculate.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        fat.findViewById(R.id.fat_sex_layout).performClick();
        popup().findViewById(R.id.ok_tv).performClick();
        calculate.performClick();
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) fat.findViewById(R.id.fat_age_edit)).setText("35");
        calculate.performClick();
        assertEquals("请输入腰围", ShadowToast.getTextOfLatestToast());
        ((EditText) fat.findViewById(R.id.fat_waist_edit)).setText("80");
        calculate.performClick();
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
    }
}
