/*
 * Drives the settings screen reached from the main screen's my tab. One test cancels the account
 * through a notice dialog whose button stays disabled until the agree box is ticked, then expects
 * the token cleared and the institution chooser started. The other logs out and then runs the
 * splash screen to check that it routes to login. Both tests reach settings through openSettings,
 * which logs in, switches tabs and builds SettingsActivity from the intent the settings row
 * starts.
 */
package com.tordania.main.ui.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.main.ui.welcome.SplashActivity;
import com.tordania.user.ui.institution.activity.ChooseInstitutionActivity;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings; cancelling the account once its notice is agreed to; logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test: the institution id and a null current user are set on the shared
        // singletons, so one test's login does not carry into the next.
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    @Test
    public void theAccountIsCancelledAfterAgreeingAndTheAppStartsOver() throws Exception {
        SettingsActivity settings = openSettings("13800138003");

        settings.findViewById(R.id.layout_log_off).performClick();
        // ShadowDialog.getLatestDialog returns the most recently created dialog, here the notice
        // opened by the cancel row.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertFalse(ask.findViewById(R.id.btn_log_off).isEnabled());
        ((CheckBox) ask.findViewById(R.id.cb_agree)).setChecked(true);
        ask.findViewById(R.id.btn_log_off).performClick();

        // The screen finishes some time after the click, so the test waits on isFinishing rather
        // than asserting right after it.
        waitUntil("cancelled", settings::isFinishing);
        assertTrue(TimeProvider.INSTANCE.getToken().isEmpty());
        // getNextStartedActivity reads the application's queue of started intents, so the screen
        // started by the cancellation is expected to be the first one still unread.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseInstitutionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterLoggingOutTheNextStartOffersTheLogin() throws Exception {
        // Privacy is marked agreed before the splash runs below, so the route asserted is the one
        // taken with that agreement already in place.
        TimeProvider.INSTANCE.setPrivacyAgreed();
        SettingsActivity settings = openSettings("13800138000");
        settings.findViewById(R.id.btn_logout).performClick();
        assertFalse(TimeProvider.INSTANCE.isLogin());

        // Clearing the queue drops the intents started during login and logout, so the next one
        // read is the splash screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Logs in, then 我的 → 设置. */
    private static SettingsActivity openSettings(String phone) throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain(phone, "123456");
        MainActivityTest.selectTab(main, R.id.navigation_my);
        // Clearing main's queue first makes getNextStartedActivity below return the intent from
        // the settings click, not one left over from login.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_settings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
