/*
 * Logs out, opens the old login from a grid item that needs a login, and tries a wrong and then
 * the right password for the same phone. The wrong one must show a refusal message; the right one
 * must set the login flag, store the expected uid, and leave the login screen finishing.
 */
package com.tordania.activity.login;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.later;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A login-only home entry opens the old login; a wrong password is refused, the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    /**
     * Types the phone and the given password into the two fields and presses login; called once
     * for each attempt.
     */
    private static void logIn(LoginActivity login, String password) {
        type(login, R.id.login_edit_phone, "13800138000");
        type(login, R.id.login_edit_password, password);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void wrongPasswordRefusedRightOneLogsIn() throws Exception {
        stub("POST", "reset", null);
        // Logged out first, so the grid tap opens the login screen instead of the tool.
        AppConfig.getInstance().setIsLogin(false);
        MainActivity main = oldMain();
        LoginActivity login = tapGrid(main, 1, LoginActivity.class);     // 健康评估 needs a login
        logIn(login, "654321");
        // The refusal is read from the progress message helper and not from a toast.
        waitUntil("refusal", () -> "账号或密码错误".equals(hudMessage()));

        logIn(login, "123456");
        // The login flag is polled, since the answer arrives after the click returns.
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());
        assertEquals("10001", AppConfig.getInstance().getUserData().getUid());
        // later(600) is run before the finish check, because the screen is expected to be
        // finishing only after that wait.
        later(600);
        assertTrue(login.isFinishing());
    }
}
