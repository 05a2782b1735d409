/*
 * Drives the settings screen reached from the My tab of a logged-in main screen and follows each
 * action to its visible result. Each test starts from the launcher, logs in and opens settings
 * through My tab row 5, so a logout shows on the same main screen that opened settings. Without a
 * versions stub the update check reports the app as current, and the tests stub a newer version
 * where they need one. Messages are read through hudMessage and dialogs through ShadowDialog, with
 * waitUntil polling where the screen answers asynchronously.
 */
package com.tordania.ui.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;
import com.tordania.widget.EaseSwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.later;
import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.tapMyRow;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen from the My tab: log out, message switch, cache, update check, about, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsV2ActivityTest {

    private MainActivity main;
    private SettingsV2Activity settings;

    @Before
    public void setUp() throws Exception {
        // Reset before logging in as well as after each test, so the launch and login see only the
        // stub's own defaults.
        stub("POST", "reset", null);
        main = startFromLauncher();
        logInAs("13800138000", "123456");
        settings = open(SettingsV2Activity.class, tapMyRow(main, 5));
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * The test expects this button to switch to the login label once logged out, and then to open
     * the login screen.
     */
    private Button exit() {
        return settings.findViewById(R.id.settings_exit);
    }

    @Test
    public void logOutClearsTheLoginAndTheMyTab() {
        assertEquals("退出登录", exit().getText().toString());
        exit().performClick();
        // Idling the main looper runs the work posted by the logout click before the login flag
        // and labels are checked.
        shadowOf(settings.getMainLooper()).idle();
        assertFalse(AppConfig.getInstance().getIsLogin());
        assertEquals("登录", exit().getText().toString());

        TextView name = main.findViewById(R.id.name_tv);
        assertEquals("未登录", name.getText().toString());
        // Once logged out, row 4 of the My tab must route to the login screen instead of its own
        // page.
        Intent gated = tapMyRow(main, 4);
        assertEquals(LoginActivity.class.getName(), gated.getComponent().getClassName());

        exit().performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra reads 0 when absent, so a value of 1 shows that the login screen was started
        // with type 1.
        assertEquals(1, login.getIntExtra("type", 0));
    }

    @Test
    public void switchCacheUpdateCheckAndEntries() throws Exception {
        EaseSwitchButton msg = settings.findViewById(R.id.settings_alarm);
        // The expectations are relative to the stored value, so the test holds whichever way the
        // switch started.
        boolean before = AppConfig.getInstance().getMsgSwitch();
        msg.performClick();
        assertEquals(!before, AppConfig.getInstance().getMsgSwitch());
        assertEquals(!before, msg.isSwitchOpen());

        ((View) settings.findViewById(R.id.settings_cachesize).getParent()).performClick();
        // The click just above is on the cache row, which is the size label's parent. The 600 ms
        // wait gives the clear time to finish before its message is read.
        later(600);
        assertEquals("清除成功", hudMessage());

        View update = (View) settings.findViewById(R.id.version_name).getParent();
        update.performClick();
        // With no stub the check must say the app is current. The stub below then makes version
        // 2.0, number 2, the newest, and the same row must open the update dialog with the stubbed
        // description as its notes.
        waitUntil("up to date", () -> "当前已为最新版本".equals(hudMessage()));
        stub("POST", "tables/versions", "{\"clientType\":0,\"number\":2,\"version\":\"2.0\","
                + "\"mandatory\":0,\"description\":\"新版本说明\"}");
        update.performClick();
        waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.download_btn) != null);
        TextView notes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_text);
        assertEquals("新版本说明", notes.getText().toString());

        settings.findViewById(R.id.settings_aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.settings_opinions).performClick();
        assertEquals(OpinionActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Opening the about and feedback screens must leave the login in place.
        assertTrue(AppConfig.getInstance().getIsLogin());
    }

    @Test
    public void aFailedDownloadLetsTheUserCheckAgain() throws Exception {
        stub("POST", "tables/versions", "{\"clientType\":0,\"number\":2,\"version\":\"2.0\",\"mandatory\":0,"
                + "\"description\":\"新版本说明\",\"downloadUrl\":\"https://api.example:9000/sysapi/v1/client/download/3\"}");
        View update = (View) settings.findViewById(R.id.version_name).getParent();
        update.performClick();
        // This stub adds a download link. Pressing download makes a progress dialog the latest
        // dialog, and the next line keeps a reference to it.
        waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.download_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.download_btn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls until that progress dialog closes. The next check must then open a new update
        // dialog, distinct from the progress one, so the user can try again.
        waitUntil("download ended", () -> !progress.isShowing());
        update.performClick();
        waitUntil("update offered again", () -> ShadowDialog.getLatestDialog() != progress
                && ShadowDialog.getLatestDialog().findViewById(R.id.download_btn) != null);
    }
}
