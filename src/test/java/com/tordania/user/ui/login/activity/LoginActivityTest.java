/*
 * Tests the phone login page after its phone-login button is tapped, with the institution id
 * preset in TimeProvider. An SMS code is requested, read back through lastSmsCode, and used to log
 * in. A new number then holds a token and its mobile but counts as a new user who is not logged
 * in. A wrong code leaves the token empty and shows the server's message in a dialog. A member
 * with a complete profile logs in by password and gets its user id.
 */
package com.tordania.user.ui.login.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.lastSmsCode;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with phone and SMS code, or phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        // Set before the activity is built, so any read of the institution while the screen sets
        // up already sees it.
        TimeProvider.INSTANCE.setInstitutionId("20001");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_phone_login).performClick();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog reads as empty text, so a wait on the dialog text passes
        // only while the message is showing.
        return dialog == null || !dialog.isShowing() ? ""
                : ((TextView) dialog.findViewById(com.tordania.common.R.id.tv_message)).getText().toString();
    }

    private void askCode(String phone) throws Exception {
        type(R.id.et_phone, phone);
        TextView getCode = login.findViewById(R.id.tv_get_sms_code);
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        // A sent code disables the button and shows a countdown ending in a fixed suffix, which
        // the helper takes as proof the request went through.
        waitUntil("code sent", () -> !getCode.isEnabled() && getCode.getText().toString().endsWith("后重新获取"));
    }

    @Test
    public void newNumberLogsInBySmsCodeAndMustCompleteItsProfile() throws Exception {
        askCode("13911110001");
        type(R.id.et_sms_code, lastSmsCode("13911110001", "login"));
        // Phone and code alone leave the login button disabled until the protocol box is ticked.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();

        waitUntil("logged in", () -> !TimeProvider.INSTANCE.getToken().isEmpty());
        assertEquals("13911110001", TimeProvider.INSTANCE.getUserInfo().getMobile());
        assertTrue(TimeProvider.INSTANCE.isNewUser());
        // A token alone does not mean logged in: the new user holds one, yet isLogin stays false.
        assertFalse(TimeProvider.INSTANCE.isLogin());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        askCode("13911110002");
        // The typed code is whichever of two fixed codes differs from the one sent, so it can
        // never match by chance.
        type(R.id.et_sms_code, "000000".equals(lastSmsCode("13911110002", "login")) ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        waitUntil("refusal shown", () -> dialogText().equals("验证码错误或已过期"));
        assertTrue(TimeProvider.INSTANCE.getToken().isEmpty());
    }

    @Test
    public void memberWithCompleteProfileLogsInByPassword() throws Exception {
        login.findViewById(R.id.tv_switch_pwd).performClick();
        type(R.id.et_phone, "13800138000");
        type(R.id.et_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        waitUntil("session open", () -> TimeProvider.INSTANCE.isLogin());
        assertFalse(TimeProvider.INSTANCE.isNewUser());
        assertEquals("30001", TimeProvider.INSTANCE.getUserInfo().getId());
    }
}
