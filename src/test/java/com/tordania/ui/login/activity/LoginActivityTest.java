/*
 * Tests the login screen reached from row 0 of the My tab. setUp makes the reset call, marks the
 * app logged out and clears the stored username and password, so nothing from an earlier test is
 * prefilled. One test logs in and checks that the user the server returned is kept in AppConfig
 * and that the screen finishes. One sends a wrong password and expects the refusal with the screen
 * left open. The last checks the form's own toasts and that none of those attempts reached the
 * server.
 */
package com.tordania.ui.login.activity;

import com.tordania.bean.UserDataBean;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.later;
import static com.tordania.AccountTestSupport.logIn;
import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.tapMyRow;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password from the My tab; the server's refusal and the form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
        AppConfig.getInstance().setMyUsername("");
        AppConfig.getInstance().setMyPassword("");
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private LoginActivity openFromMyTab() throws Exception {
        MainActivity main = startFromLauncher();
        return open(LoginActivity.class, tapMyRow(main, 0));
    }

    @Test
    public void logInFromMyTabKeepsTheServersUser() throws Exception {
        LoginActivity login = openFromMyTab();
        logIn(login, "13800138000", "123456");
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());

        UserDataBean user = AppConfig.getInstance().getUserData();
        // The ids and phone come back from the server's answer and are stored in AppConfig's user
        // data.
        assertEquals("10001", user.getUid());
        assertEquals("20001", user.getPeopleId());
        assertEquals("13800138000", user.getUserPhone());
        assertEquals("登录成功", hudMessage());
        // The phone is also stored as the username once the login succeeds.
        assertEquals("13800138000", AppConfig.getInstance().getMyUsername());
        // later(600) lets time pass, because the screen is expected to finish only after the
        // success message.
        later(600);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheRefusal() throws Exception {
        LoginActivity login = openFromMyTab();
        logIn(login, "13800138000", "654321");
        waitUntil("answer", () -> "账号或密码错误".equals(hudMessage()));
        assertFalse(AppConfig.getInstance().getIsLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyOrMalformedFieldsAreCheckedBeforeAnyRequest() throws Exception {
        LoginActivity login = openFromMyTab();
        logIn(login, "", "123456");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the phone format check; the eleven-digit number passes.
        logIn(login, "1380013", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800138000", "");
        assertEquals("密码不能空", ShadowToast.getTextOfLatestToast());
        shadowOf(login.getMainLooper()).idle();
        // After idling, a null HUD message shows that none of the three refused attempts got as
        // far as a request.
        assertNull(hudMessage());
        assertFalse(AppConfig.getInstance().getIsLogin());
    }
}
