/*
 * Tests resetting a forgotten password. openForget goes from row 0 of the My tab to LoginActivity
 * and through its forgot-password link. requestCode types a phone, asks for a code, and reads back
 * the code issued for that phone under password. reset fills the code and both passwords before
 * tapping finish. The first test resets the password, then logs in with the new one while the old
 * one is refused; the second runs the form's checks, a wrong code and an unknown phone.
 */
package com.tordania.ui.login.activity;

import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.later;
import static com.tordania.AccountTestSupport.logIn;
import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.smsCode;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.tapMyRow;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password with the SMS code the server sends; the new password is the one that works. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    /**
     * The account both tests reset; 123456 is the password the old-password check and the final
     * login use for it.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** My tab → login → 忘记密码. */
    private ForgetActivity openForget() throws Exception {
        LoginActivity login = open(LoginActivity.class, tapMyRow(startFromLauncher(), 0));
        login.findViewById(R.id.login_forget_password_text).performClick();
        return open(ForgetActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Types into all three fields on every call, so values from an earlier call are overwritten
     * rather than kept.
     */
    private void reset(ForgetActivity forget, String code, String pwd1, String pwd2) {
        type(forget, R.id.forget_code_edit, code);
        type(forget, R.id.forget_password_edit_1, pwd1);
        type(forget, R.id.forget_password_edit_2, pwd2);
        forget.findViewById(R.id.forget_finish_btn).performClick();
    }

    private String requestCode(ForgetActivity forget, String phone) throws Exception {
        type(forget, R.id.forget_phone_edit, phone);
        forget.findViewById(R.id.forget_get_code_btn).performClick();
        // The code is read only after the request, so it is the one just issued for this phone.
        return smsCode(phone, "password");
    }

    @Test
    public void resetBySmsCodeAndLogInWithTheNewPassword() throws Exception {
        ForgetActivity forget = openForget();
        reset(forget, requestCode(forget, PHONE), "newpass", "newpass");
        waitUntil("reset", () -> "重置成功".equals(hudMessage()));
        // later(600) lets time pass, because the screen is expected to finish only after the
        // success message.
        later(600);
        assertTrue(forget.isFinishing());

        logInAs(PHONE, "newpass");
        // A fresh LoginActivity with the login flag cleared makes the old password 123456 go
        // through a real login attempt, which must be refused.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppConfig.getInstance().setIsLogin(false);
        logIn(old, PHONE, "123456");
        waitUntil("old password refused", () -> "账号或密码错误".equals(hudMessage()));
    }

    @Test
    public void wrongCodeAndFormMistakesAreRefused() throws Exception {
        ForgetActivity forget = openForget();
        type(forget, R.id.forget_phone_edit, PHONE);
        reset(forget, "123456", "newpass", "newpass");
        // Finishing before any code was requested is refused on the form, even with a six-digit
        // code typed in.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        String code = requestCode(forget, PHONE);
        reset(forget, "", "newpass", "newpass");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        reset(forget, code, "newpass", "other");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the issued one: 000000, or 111111 if the real code is
        // 000000.
        reset(forget, code.equals("000000") ? "111111" : "000000", "newpass", "newpass");
        waitUntil("wrong code refused", () -> "重置失败".equals(hudMessage()));

        ForgetActivity unknown = openForget();
        type(unknown, R.id.forget_phone_edit, "13911112222");
        unknown.findViewById(R.id.forget_get_code_btn).performClick();
        // A phone with no account is refused as soon as a code is asked for.
        waitUntil("unknown phone", () -> "手机号不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The refused resets should have left the password as it was, so this login uses the
        // original 123456.
        logInAs(PHONE, "123456");
    }
}
