/*
 * Tests cancelling an account from the settings screen. setUp makes the reset call, logs in a
 * known phone and password, checks the settings show the logged-in label, and opens
 * CancelAccountActivity from the write-off row. unregister fills both fields and taps the button,
 * and confirm accepts the latest dialog. The form's own checks answer with toasts before any
 * dialog appears, while the password is judged only after confirming. The accounts table is read
 * afterwards to see whether the cancellation was stored.
 */
package com.tordania.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.my.activity.SettingActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the settings, a logged-in user cancels the account with its phone and password, after confirming. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    private CancelAccountActivity screen;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        logInAs("13700137000", "abc123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings must show 退出登录 before the write-off row is used, which ties the rest of the
        // test to the login logInAs just made.
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.setting_login_tv)).getText().toString());
        settings.findViewById(R.id.write_off_user_layout).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(CancelAccountActivity.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(CancelAccountActivity.class, open).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private void unregister(String phone, String password) {
        ((EditText) screen.findViewById(R.id.forget_phone_edit)).setText(phone);
        ((EditText) screen.findViewById(R.id.forget_password_edit)).setText(password);
        screen.findViewById(R.id.unregister_btn).performClick();
        // Idling the main looper runs posted work, so the toast or the confirm dialog exists by
        // the time the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm() {
        // Takes whichever dialog was shown last, so confirm must follow an unregister call that
        // got past the form's checks.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.common_dialog_ok_btn).performClick();
    }

    @Test
    public void confirmedCancellationLogsOutAndEndsTheAccount() throws Exception {
        unregister("13700137000", "abc123");
        confirm();
        waitUntil("cancelled", () -> !AppConfig.getInstance().getIsLogin());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // The stored account record must carry cancelled true; a logged-out client alone is not
        // enough.
        assertTrue(table("accounts").toString().contains("\"cancelled\":true"));
    }

    @Test
    public void fieldsAreCheckedHereAndThePasswordByTheServer() throws Exception {
        unregister("", "abc123");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A seven-digit number is refused as malformed, unlike the eleven-digit number this test
        // uses for the account.
        unregister("1370013", "abc123");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        unregister("13700137000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        unregister("13700137000", "wrong1");
        confirm();
        waitUntil("refused", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses, the user stays logged in and no account is marked cancelled.
        assertTrue(AppConfig.getInstance().getIsLogin());
        assertFalse(table("accounts").toString().contains("\"cancelled\":true"));
    }
}
