/*
 * Drives the settings screen reached from the old main screen's My tab while logged in. It opens
 * about us and checks the dial intent, then submits feedback after an empty attempt is refused.
 * Finally it logs out and uses the same exit button to reach login. The steps share one logged-in
 * session, so they must run in this order: logout at the end undoes the login that the earlier
 * steps need.
 */
package com.tordania.activity.my;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.tordania.MainActivity;
import com.tordania.activity.login.LoginActivity;
import com.tordania.R;
import com.tordania.util.AppConfig;

import cn.jpush.android.api.JPushHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapMyRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the old My tab: about us calls the hotline, feedback is sent, logging out clears the push alias and the button then opens the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failed or not, so the old-home cleanup happens
        // whatever the assertions did.
        closeOld();
    }

    @Test
    public void aboutFeedbackAndLogout() throws Exception {
        login();
        MainActivity main = oldMain();
        // Row index 4 of the My tab must start SettingsActivity, and the helper hands back that
        // started activity.
        SettingsActivity settings = tapMyRow(main, 4, SettingsActivity.class);
        Button exit = settings.findViewById(R.id.settings_exit);
        // The label reflects the logged-in state; after logout the same button shows the login
        // label and starts login instead.
        assertEquals("退出登录", exit.getText().toString());

        settings.findViewById(R.id.settings_aboutus).performClick();
        AboutUsActivity about = open(settings, AboutUsActivity.class);
        about.findViewById(R.id.aboutus_call).performClick();
        assertEquals(Intent.ACTION_DIAL, org.robolectric.Shadows.shadowOf(about).getNextStartedActivity().getAction());

        settings.findViewById(R.id.settings_opinions).performClick();
        OpinionActivity opinion = open(settings, OpinionActivity.class);
        opinion.findViewById(R.id.opinion_confirm_btn).performClick();
        // The first submit, with both fields empty, must be refused with the empty-input toast.
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.opinion_yijian)).setText("旧版反馈");
        ((EditText) opinion.findViewById(R.id.opnion_phonenum)).setText("13800138000");
        opinion.findViewById(R.id.opinion_confirm_btn).performClick();
        // Submission finishes asynchronously, so the test polls the progress HUD until it shows
        // the success text.
        waitUntil("sent", () -> "提交成功".equals(hudMessage()));

        String phone = AppConfig.getInstance().getUserData().getUserPhone();
        // The alias accepting a message here is the baseline; the false result after logout then
        // shows that logout removed it.
        assertTrue(JPushHost.sendMessage(phone, "{}"));                     // the old main screen's alias
        exit.performClick();
        assertFalse(AppConfig.getInstance().getIsLogin());
        assertEquals("登录", exit.getText().toString());
        // Pending main-looper tasks run before the alias is checked again, so work queued by
        // logout is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(JPushHost.sendMessage(phone, "{}"));
        // Clicked again while logged out, the button starts LoginActivity from the settings
        // screen.
        exit.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
