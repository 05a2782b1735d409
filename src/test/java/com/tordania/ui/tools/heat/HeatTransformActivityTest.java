/*
 * Covers the energy-unit converter from the home tools. An empty field and a lone decimal point
 * both give the same toast asking for a value. A value of 100 converts kilocalories to kilojoules,
 * and after the swap icon is tapped it converts the other way. tapConvert taps the button by its
 * label.
 */
package com.tordania.ui.tools.heat;

import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.tapText;
import static com.tordania.HomeTestSupport.tapTool;
import static org.junit.Assert.assertEquals;

/** The energy-unit converter from the home tools, both ways, and an empty value. */
@RunWith(RobolectricTestRunner.class)
public class HeatTransformActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void convertsKilocaloriesAndKilojoules() throws Exception {
        login();
        MainActivity main = home();
        HeatTransformActivity heat = tapTool(main, "热量单位转换器", HeatTransformActivity.class);
        TextView result = heat.findViewById(R.id.transform_result_tv);

        tapConvert(heat);
        assertEquals("请输入转换数值", ShadowToast.getTextOfLatestToast());

        ((EditText) heat.findViewById(R.id.edit_text)).setText("100");
        tapConvert(heat);
        // 100 x 4.186 = 418.6; the reverse, 100 / 4.186 = 23.89, rounds to 23.9 at one decimal.
        assertEquals("100大卡等于418.6千焦", result.getText().toString());

        // The typed 100 is not entered again, so the swap changes only the direction and the
        // resulting text.
        heat.findViewById(R.id.change_image).performClick();
        tapConvert(heat);
        assertEquals("100千焦等于23.9大卡", result.getText().toString());
    }

    @Test
    public void aLonePointAsksForAValue() throws Exception {
        login();
        HeatTransformActivity heat = tapTool(home(), "热量单位转换器", HeatTransformActivity.class);
        ((EditText) heat.findViewById(R.id.edit_text)).setText(".");
        tapConvert(heat);
        assertEquals("请输入转换数值", ShadowToast.getTextOfLatestToast());
    }

    private static void tapConvert(HeatTransformActivity heat) {
        tapText(heat, "转换");
    }
}
