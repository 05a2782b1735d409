/*
 * Logs in, opens the family screen from the My tab, and checks the shown member's latest readings
 * with their grade labels. It then picks another member from the list and checks that member's
 * values instead. Readings arrive asynchronously, so each check first waits for the pressure text
 * and reads the other fields only after it matches.
 */
package com.tordania.ui.family.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.FamilyDocumentSupport.fromMyTab;
import static com.tordania.FamilyDocumentSupport.startLoggedIn;
import static org.junit.Assert.assertEquals;

/** The family health overview, opened from the My tab's 我的家人. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called before each test, so every test starts after the same reset request.
        stub("POST", "reset", null);
    }

    /**
     * Reads a TextView's text by id; the cast throws ClassCastException if the id names another
     * kind of view.
     */
    private static String text(MyFamilyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void membersLatestValuesAreGradedAgainstTheirRanges() throws Exception {
        MainActivity main = startLoggedIn("13800138000", "123456");
        // The screen is reached through the My tab the way a user reaches it; the shown member
        // before any click is the logged-in user, whose values are checked first.
        MyFamilyActivity family = fromMyTab(main, 1, MyFamilyActivity.class);
        RecyclerView members = family.findViewById(R.id.recyclerView);
        // Waits for 124/80 before asserting anything, since the values load asynchronously and
        // every field below must come from that same load.
        waitUntil("my latest values", () -> "124/80".equals(text(family, R.id.pressure_value_tv)));
        // Three members are listed: the user and the family members the login returns.
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("理想血压", text(family, R.id.pressure_state_tv));
        assertEquals("6.4", text(family, R.id.before_value_tv));
        assertEquals("偏高", text(family, R.id.before_state_tv));
        assertEquals("理想", text(family, R.id.chole_state_tv));
        assertEquals("70.5", text(family, R.id.weight_value_tv));
        assertEquals("理想", text(family, R.id.weight_state_tv));

        // the spouse's own records
        members.getChildAt(1).findViewById(R.id.item_layout).performClick();
        // Clicking row 1 reloads the readings; waiting for the spouse's 112/74 makes sure the
        // user's 124/80 values have been replaced before the rest is read.
        waitUntil("spouse's values", () -> "112/74".equals(text(family, R.id.pressure_value_tv)));
        assertEquals("4.9", text(family, R.id.before_value_tv));
        assertEquals("正常", text(family, R.id.before_state_tv));
        // A reading with no value is shown as --.
        assertEquals("--", text(family, R.id.chole_value_tv));
    }
}
