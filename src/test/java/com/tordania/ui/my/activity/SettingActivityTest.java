/*
 * Checks the settings screen built straight from its activity class, with no login. An update
 * check against a stubbed newer version must open the update dialog titled with that version. The
 * message switch, once turned off, must read off again in a freshly built screen.
 */
package com.tordania.ui.my.activity;

import android.widget.TextView;

import com.tordania.R;
import com.tordania.device.widget.DKSwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The DD settings, from its manifest entry: checking for an update offers the version published; the message switch shows the stored setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() throws Exception {
        // Runs after each test because aNewerVersionIsOffered stubs the versions call.
        stub("POST", "reset", null);
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        stub("POST", "tables/versions", "{\"clientType\":0,\"number\":2,\"version\":\"2.0\","
                + "\"mandatory\":0,\"description\":\"新版本说明\"}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_version_update_layout).performClick();
        // The check answers asynchronously, so this polls until the latest dialog exists and holds
        // the title view. The expected title is the fixed prefix followed by the stubbed version,
        // 2.0.
        waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_title_tv) != null);
        assertEquals("发现新版本2.0",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_title_tv)).getText().toString());
    }

    @Test
    public void theMessageSwitchTurnedOffStaysOffOnReopening() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_msg_btn).performClick();
        assertFalse(((DKSwitchButton) settings.findViewById(R.id.setting_msg_btn)).isOpen());
        // A second, separately built screen checks that the off state is read back from stored
        // settings and not only from the first screen's switch.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((DKSwitchButton) again.findViewById(R.id.setting_msg_btn)).isOpen());
    }
}
