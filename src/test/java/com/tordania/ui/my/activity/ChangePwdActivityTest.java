/*
 * Before each test the stub server is reset, the app starts from the launcher, a known account
 * logs in, and the password screen opens through the My tab row at index 4. One test changes the
 * password, waits for the success message, checks the stored password and that the screen is
 * closing, then logs in with the new password. The other walks through the form's checks in order.
 */
package com.tordania.ui.my.activity;

import com.tordania.R;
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
import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.tapMyRow;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Change my password with the old one from the My tab; the server then takes only the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    private ChangePwdActivity change;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        MainActivity main = startFromLauncher();
        logInAs("13800138000", "123456");
        change = open(ChangePwdActivity.class, tapMyRow(main, 4));
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Each call fills all three fields, so every check in the validation test sees exactly the
     * values given and never leftovers from the previous submit.
     */
    private void submit(String old, String pwd1, String pwd2) {
        type(change, R.id.edit_old_password, old);
        type(change, R.id.edit_new_password_1, pwd1);
        type(change, R.id.edit_new_password_2, pwd2);
        change.findViewById(R.id.changepwd_btn_confirm).performClick();
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        submit("123456", "secret9", "secret9");
        waitUntil("changed", () -> "修改成功".equals(hudMessage()));
        assertEquals("secret9", AppConfig.getInstance().getMyPassword());
        // isFinishing is checked only after this 500 wait, not straight after the success message.
        later(500);
        assertTrue(change.isFinishing());

        // Logging in again with the new password is the last step and covers the server side of
        // the change.
        logInAs("13800138000", "secret9");
    }

    @Test
    public void oldPasswordAndNewPasswordsAreChecked() {
        // Each submit breaks one rule at a time, in the order the screen checks them: empty old,
        // wrong old, empty new, empty repeat, mismatch. The latest toast names the rule that
        // failed.
        submit("", "secret9", "secret9");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        submit("654321", "secret9", "secret9");
        assertEquals("旧密码输入不正确", ShadowToast.getTextOfLatestToast());
        submit("123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        submit("123456", "secret9", "");
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        submit("123456", "secret9", "secret8");
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
    }
}
