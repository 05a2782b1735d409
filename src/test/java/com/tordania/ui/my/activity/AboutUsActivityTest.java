/*
 * Reaches About us the way a user does: a launcher start, the My tab row at index 5 to open
 * settings, then the about-us entry. A tap on the call control must start a dial intent carrying
 * the hotline as a tel URI, not a direct call.
 */
package com.tordania.ui.my.activity;

import android.content.Intent;

import com.tordania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.tapMyRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** About us from the settings, and calling the hotline. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void hotlineTapCallsTheNumber() throws Exception {
        SettingsV2Activity settings = open(SettingsV2Activity.class, tapMyRow(startFromLauncher(), 5));
        settings.findViewById(R.id.settings_aboutus).performClick();
        AboutUsActivity about = open(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity());

        about.findViewById(R.id.aboutus_call).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:55501234", call.getDataString());
    }
}
