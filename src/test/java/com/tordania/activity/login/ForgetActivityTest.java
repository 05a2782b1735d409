/*
 * Logs out, opens the old login by tapping a grid item that needs a login, and goes to the
 * forgotten password screen. Finishing before a code is fetched is refused with a toast. The code
 * from smsCode and a repeated new password reset the account, and logInAs then signs in with that
 * password. The "reset" stub runs before and after the test, so the changed password does not
 * carry into other tests.
 */
package com.tordania.activity.login;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.smsCode;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapGrid;
import static org.junit.Assert.assertEquals;

/** The old login's 忘记密码 resets the password by SMS code; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
        stub("POST", "reset", null);
    }

    @Test
    public void passwordResetBySmsCode() throws Exception {
        stub("POST", "reset", null);
        // Marked logged out so that tapping the grid item opens the login screen.
        AppConfig.getInstance().setIsLogin(false);
        MainActivity main = oldMain();
        LoginActivity login = tapGrid(main, 1, LoginActivity.class);
        login.findViewById(R.id.login_forget_password_text).performClick();
        ForgetActivity forget = open(login, ForgetActivity.class);
        type(forget, R.id.forget_phone_edit, "13800138000");
        forget.findViewById(R.id.forget_finish_btn).performClick();
        // The toast is read right after the click, so the refusal has to be shown on the same
        // pass, with no wait.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        forget.findViewById(R.id.forget_get_code_btn).performClick();
        // The code is looked up for the phone with "password" as its second argument, after the
        // get-code button has asked for it.
        type(forget, R.id.forget_code_edit, smsCode("13800138000", "password"));
        type(forget, R.id.forget_password_edit_1, "newpass");
        type(forget, R.id.forget_password_edit_2, "newpass");
        forget.findViewById(R.id.forget_finish_btn).performClick();
        waitUntil("reset", () -> "重置成功".equals(hudMessage()));
        // Signing in with the new password is what proves the reset took effect.
        logInAs("13800138000", "newpass");
    }
}
