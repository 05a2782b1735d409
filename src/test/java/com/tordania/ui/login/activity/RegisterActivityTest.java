/*
 * Drives the register screen through the app's own UI under Robolectric, from the My tab's login
 * screen to the onboarding start, against a stub server whose tables the tests read back.
 * openRegister reaches the form, requestCode asks for a code and returns the one smsCode fetches,
 * and next fills in the code and both passwords and submits. registered scans the server's
 * accounts table for a phone. Each test posts the reset stub before and after itself and starts
 * logged out.
 */
package com.tordania.ui.login.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tordania.R;
import com.tordania.util.AppConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.later;
import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.smsCode;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AccountTestSupport.tapMyRow;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a new phone with the SMS code the server sends, then the app logs in and opens the onboarding. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String PHONE = "13912345678";

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        // Starting logged out matters because the success test waits for the login flag to turn
        // true and the refusal test asserts that it stays false.
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** My tab → login → 注册 in the login screen's action bar. */
    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = open(LoginActivity.class, tapMyRow(startFromLauncher(), 0));
        ViewGroup actionbar = login.findViewById(R.id.actionbar);
        // The register button is taken to be the action bar's last child, so reordering that bar's
        // children would make this tap hit something else.
        actionbar.getChildAt(actionbar.getChildCount() - 1).performClick();
        return open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Returns the code that smsCode gives for this phone and the register purpose after the send
     * tap, so tests use the server's real code rather than a fixed one.
     */
    private String requestCode(RegisterActivity register, String phone) throws Exception {
        type(register, R.id.regi_phone_edit, phone);
        register.findViewById(R.id.regi_send_code_text).performClick();
        return smsCode(phone, "register");
    }

    private void next(RegisterActivity register, String code, String pwd1, String pwd2) {
        type(register, R.id.regi_code_edit, code);
        ((CheckBox) register.findViewById(R.id.regi_radioBtn)).setChecked(true);
        // The agreement box is ticked on every call just above this tap, so this helper can never
        // reach the agreement refusal; that case is driven by hand in the form-checks test.
        register.findViewById(R.id.regi_next_btn).performClick();
        // Idles the main looper so that whatever the next tap posted runs before the password
        // fields are typed into.
        shadowOf(register.getMainLooper()).idle();
        type(register, R.id.reset_password_edit_1, pwd1);
        type(register, R.id.reset_password_edit_2, pwd2);
        register.findViewById(R.id.reset_finish_btn).performClick();
    }

    private static boolean registered(String phone) throws Exception {
        JSONArray accounts = table("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            // optString gives an empty string for a record without a mobile, which never equals
            // the phone, so such records are skipped instead of throwing.
            if (phone.equals(accounts.getJSONObject(i).optString("mobile"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void newPhoneRegistersLogsInAndOpensOnboarding() throws Exception {
        RegisterActivity register = openRegister();
        next(register, requestCode(register, PHONE), "pass01", "pass01");
        // Polls the login flag, since registering and the login that follows finish
        // asynchronously.
        waitUntil("login after register", () -> AppConfig.getInstance().getIsLogin());

        assertTrue(registered(PHONE));
        assertEquals(PHONE, AppConfig.getInstance().getUserData().getUserPhone());
        assertEquals("注册成功", hudMessage());
        assertEquals(200, shadowOf(register).getResultCode());
        later(600);
        Intent onboarding = shadowOf(register).getNextStartedActivity();
        assertEquals(BaseDataGuideActivity.class.getName(), onboarding.getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        RegisterActivity register = openRegister();
        String code = requestCode(register, PHONE);
        // Replaces only the last digit with the next one, wrapping 9 to 0: 482519 becomes 482510
        // and 482513 becomes 482514. The code keeps its length and stays all digits but no longer
        // matches.
        String wrong = code.substring(0, code.length() - 1) + (char) ('0' + (code.charAt(code.length() - 1) - '0' + 1) % 10);
        next(register, wrong, "pass01", "pass01");
        waitUntil("refusal", () -> "验证码已过期".equals(hudMessage()));
        assertFalse(registered(PHONE));
        assertFalse(AppConfig.getInstance().getIsLogin());
    }

    @Test
    public void formChecksAndServerRefusalsShowTheirMessages() throws Exception {
        RegisterActivity register = openRegister();
        type(register, R.id.regi_phone_edit, PHONE);
        // Next is tapped before any code is requested, so this refusal comes from the screen
        // itself and is read without waiting.
        register.findViewById(R.id.regi_next_btn).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        requestCode(register, PHONE);
        type(register, R.id.regi_code_edit, "123456");
        register.findViewById(R.id.regi_next_btn).performClick();
        assertEquals("请确认是否已同意用户协议", ShadowToast.getTextOfLatestToast());

        // A second register screen tries the phone the server already knows, and that refusal is
        // polled for; the first screen stays open for the last check.
        RegisterActivity again = openRegister();
        type(again, R.id.regi_phone_edit, "13800138000");
        again.findViewById(R.id.regi_send_code_text).performClick();
        waitUntil("already registered", () -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // Back on the first screen, the mismatched passwords are refused synchronously, so the
        // toast is read at once.
        next(register, "123456", "pass01", "pass02");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
    }
}
