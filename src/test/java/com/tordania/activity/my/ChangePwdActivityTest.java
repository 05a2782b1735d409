/*
 * Logs in and opens the old My tab's fourth row to change the password. Confirming before a code
 * is fetched, and then with a code but no new password, each gives a toast. With the code from
 * smsCode and a new password the change must show the success message, and logInAs then signs in
 * with it. The "reset" stub in tearDown keeps the new password from carrying into other tests.
 */
package com.tordania.activity.my;

import com.tordania.MainActivity;
import com.tordania.R;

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
import static com.tordania.HomeTestSupport.login;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapMyRow;
import static org.junit.Assert.assertEquals;

/** The old My tab's 修改密码 sets a new password with an SMS code sent to my phone; it then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
        stub("POST", "reset", null);
    }

    @Test
    public void passwordChangedBySmsCode() throws Exception {
        login();
        MainActivity main = oldMain();
        // Row index 3 of the old My tab opens the password change screen.
        ChangePwdActivity change = tapMyRow(main, 3, ChangePwdActivity.class);
        change.findViewById(R.id.changepwd_btn_confirm).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        change.findViewById(R.id.changepwd_get_verify).performClick();
        // The code is looked up for the logged-in phone with "password" as its second argument.
        type(change, R.id.changepwd_verify, smsCode("13800138000", "password"));
        change.findViewById(R.id.changepwd_btn_confirm).performClick();
        // With a code but an empty new password, the confirm is refused by a toast and not by the
        // server.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.changepwd_et_pwdnew, "changed1");
        change.findViewById(R.id.changepwd_btn_confirm).performClick();
        waitUntil("changed", () -> "重置成功".equals(hudMessage()));
        // Signing in with "changed1" proves the password was changed.
        logInAs("13800138000", "changed1");
    }
}
