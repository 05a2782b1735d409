/*
 * Logs out, opens the old login, and moves to registration through the action-bar button. The
 * first step takes a phone, the code from smsCode and the ticked check box. The second step takes
 * a repeated password and must end with the success message. logInAs then signs in with the new
 * account. The "reset" stub runs before and after the test, so the new account does not carry into
 * other tests.
 */
package com.tordania.activity.login;

import android.widget.CheckBox;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.smsCode;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapGrid;

/** Register from the old login with the SMS code, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
        stub("POST", "reset", null);
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        stub("POST", "reset", null);
        // Logged out first, so the grid tap opens the login screen.
        AppConfig.getInstance().setIsLogin(false);
        MainActivity main = oldMain();
        LoginActivity login = tapGrid(main, 1, LoginActivity.class);
        tapActionbarRight(login);
        RegisterActivity register = open(login, RegisterActivity.class);
        type(register, R.id.regi_phone_edit, "13912345678");
        register.findViewById(R.id.regi_send_code_text).performClick();
        // The code is looked up for this phone with "register" as its second argument, after the
        // send-code text was tapped.
        type(register, R.id.regi_code_edit, smsCode("13912345678", "register"));
        ((CheckBox) register.findViewById(R.id.regi_radioBtn)).setChecked(true);
        register.findViewById(R.id.regi_next_btn).performClick();
        // The password fields may not be found or shown until the second step appears, so the wait
        // checks for null before checking visibility.
        waitUntil("password step", () -> register.findViewById(R.id.reset_password_edit_1) != null
                && register.findViewById(R.id.reset_password_edit_1).isShown());
        type(register, R.id.reset_password_edit_1, "pass1234");
        type(register, R.id.reset_password_edit_2, "pass1234");
        register.findViewById(R.id.reset_finish_btn).performClick();
        waitUntil("registered", () -> "注册成功".equals(hudMessage()));
        // Signing in with the new phone and password proves the account was created.
        logInAs("13912345678", "pass1234");
    }
}
