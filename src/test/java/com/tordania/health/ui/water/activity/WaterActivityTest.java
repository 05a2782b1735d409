/*
 * Opens the drink page from the home summary, adds two cups, and checks both the day total and the
 * drink list. It then enters a daily target outside the allowed range in the target dialog and
 * expects the refusal toast. Each add click raises the total by the cup capacity, so with 200 ml
 * cups the total reads 200 and then 400.
 */
package com.tordania.health.ui.water.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;

/** Two cups logged from the home summary's drink page show in the day and its list; a target out of range is refused with the message. */
@RunWith(RobolectricTestRunner.class)
public class WaterActivityTest {

    @Test
    public void twoCupsShowInTheDayAndTheList() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        Activity main = HealthTestSupport.homeWithCards(8);
        main.findViewById(R.id.layout_drink).performClick();
        WaterActivity page = HealthTestSupport.follow(main, WaterActivity.class);

        TextView total = page.findViewById(R.id.tv_water_value);
        // The add clicks are made only once the capacity reads 200, which is what fixes the
        // expected totals.
        waitUntil("cup of 200 ml", () -> "200".equals(((TextView) page.findViewById(R.id.tv_cup_capacity)).getText().toString()));
        page.findViewById(R.id.iv_water_add).performClick();
        waitUntil("first cup", () -> "200".equals(total.getText().toString()));
        page.findViewById(R.id.iv_water_add).performClick();
        waitUntil("second cup", () -> "400".equals(total.getText().toString()));
        ListView drinks = page.findViewById(R.id.list_view);
        // Two rows, one per click, also shows that neither cup was listed twice.
        waitUntil("both listed", () -> drinks.getAdapter().getCount() == 2);

        page.findViewById(R.id.layout_water_target).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.tordania.common.R.id.et_content)).setText("100");
        // 100 ml is below the 500 to 5000 ml range in the expected message, so pressing OK must
        // show the toast instead of setting the target.
        dialog.findViewById(com.tordania.common.R.id.btn_ok).performClick();
        waitUntil("refused", () -> "饮水目标应在500~5000ml之间".equals(ShadowToast.getTextOfLatestToast()));
    }
}
