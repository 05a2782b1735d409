/*
 * Tests the launch flow. The splash screen shows a privacy dialog: agreeing leads to the guide
 * and, on the next start, to institution choice, while refusing finishes without starting
 * anything. A logged-in start goes to the main screen, after which the member's push-device record
 * on the stubbed back end gains this device's token. Values written within a test, such as the
 * privacy flag and the institution, stay set for the later starts in it, so each step depends on
 * the one before.
 */
package com.tordania.main.ui.welcome;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tordania.base.app.BaseApplication;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.common.push.PushManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.manager.TinTinApplication;
import com.tordania.user.ui.institution.activity.ChooseInstitutionActivity;

import com.tordania.AppTestSupport;
import com.tordania.ReportTestSupport;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The newest version's start asks for the privacy policy, then shows the guide once;
 * agreeing starts the push channel, whose registration sets this device's alias; a logged-in
 * start registers the channel's token with the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
    }

    @Test
    public void agreeingToThePolicyOpensTheGuideOnce() {
        // Gives the device a known Android id before the app reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0a7d2b9f4386");   // the phone's id
        // Confirms the test runs under the app's own Application class, which the static
        // BaseApplication.application field also points to.
        assertTrue(app instanceof TinTinApplication);
        assertTrue(BaseApplication.application == app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog is the newest dialog as soon as the splash is set up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        dialog.findViewById(R.id.btn_agree).performClick();

        assertTrue(TimeProvider.INSTANCE.isPrivacyAgreed());
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Runs the work queued on the main looper, so the push start-up triggered by agreeing
        // completes before the alias is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // sendMessage must succeed for the alias PushManager computes for this app.
        assertTrue(JPushHost.sendMessage(PushManager.Companion.deviceAlias(app), "{}"));

        // The guide shows at first launch only: the next start goes straight to choosing an institution.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The second splash is not kept, so its start is read from the application's record.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseInstitutionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLoggedInStartOnAXiaomiPhoneRegistersItsPushTokenForTheMember() throws Exception {
        // Posts to the stub's reset endpoint first, so the member record checked below starts from
        // the stub's initial state.
        AppTestSupport.stub("POST", "reset", null);
        ShadowBuild.setManufacturer("Xiaomi");
        // This Android id reappears below as both the token and the imei the back end stores.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7d0c5e2a9b4f1368");
        TimeProvider.INSTANCE.setPrivacyAgreed();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
        MainActivityTest.logIn("13800138000", "123456");
        Robolectric.buildActivity(SplashActivity.class).setup();   // the next start, logged in
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // MiPush's answers
        // Polls the stub server until the member's push devices include the token, since
        // registration reaches the back end only after the main screen has opened.
        AppTestSupport.waitUntil("registered", () -> pushDevices("30001").contains("\"token\":\"7d0c5e2a9b4f1368\""));
        // The other two fields are read once the token is present.
        assertTrue(pushDevices("30001").contains("\"channelCode\":\"12388\""));
        assertTrue(pushDevices("30001").contains("\"imei\":\"7d0c5e2a9b4f1368\""));
    }

    /** The push devices the back end keeps for the member. */
    private static String pushDevices(String memberId) {
        // Reads the members table from the stub server and returns that member's pushDevices array
        // as JSON text. optJSONArray gives null when the member has none, which String.valueOf
        // turns into "null", and an unknown member gives an empty string; both make the caller's
        // contains checks false, so waitUntil keeps polling. Any request or parsing failure is
        // rethrown as an AssertionError and fails the test.
        try {
            JSONArray members = ReportTestSupport.server("GET", "/_stub/tables/members", null).getJSONArray("value");
            for (int i = 0; i < members.length(); i++) {
                if (memberId.equals(members.getJSONObject(i).getString("id"))) {
                    return String.valueOf(members.getJSONObject(i).optJSONArray("pushDevices"));
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return "";
    }

    @Test
    public void refusingThePolicyLeaves() {
        // With no agreement stored, the first start shows the dialog; disagreeing must neither
        // record agreement nor start a screen, and the splash finishes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertFalse(TimeProvider.INSTANCE.isPrivacyAgreed());
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void guideEntersInstitutionChoiceFromItsLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.view_pager);
        // The guide has three pages; jumping to index 2 without animation and idling the looper
        // lets the pager lay out and bind that last page.
        assertEquals(3, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // ViewPager2's single child is its internal RecyclerView, so the page view comes from that
        // list's holder at position 2.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("健康管理", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The last page's enter button starts institution choice and finishes the guide.
        page.findViewById(R.id.btn_enter).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChooseInstitutionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
