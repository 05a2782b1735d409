/*
 * Reaches the doctor login through the regular login page's doctor button. The started intent must
 * open DoctorLoginActivity, which setUp then builds with that same intent. logIn fills user name
 * and password, ticks the protocol box and taps login. A valid pair makes TimeProvider report a
 * logged-in doctor. An empty or wrong password puts a message in the error field under the form
 * and leaves the session closed.
 */
package com.tordania.user.ui.login.activity;

import android.content.Intent;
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

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A doctor logs in with user name and password from the login page's doctor button. */
@RunWith(RobolectricTestRunner.class)
public class DoctorLoginActivityTest {

    private DoctorLoginActivity doctorLogin;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_doctor_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DoctorLoginActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the screen whatever extras the login page put on
        // it.
        doctorLogin = Robolectric.buildActivity(DoctorLoginActivity.class, next).setup().get();
    }

    private void logIn(String userName, String pwd) {
        ((EditText) doctorLogin.findViewById(R.id.et_user_name)).setText(userName);
        ((EditText) doctorLogin.findViewById(R.id.et_pwd)).setText(pwd);
        ((CheckBox) doctorLogin.findViewById(R.id.cb_protocol)).setChecked(true);
        doctorLogin.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void doctorLogsIn() throws Exception {
        logIn("doctor01", "123456");
        waitUntil("logged in", () -> TimeProvider.INSTANCE.isLogin());
        assertTrue(TimeProvider.INSTANCE.isDoctor());
    }

    @Test
    public void wrongPasswordAndMissingFieldsShowUnderTheForm() throws Exception {
        TextView error = doctorLogin.findViewById(R.id.tv_error_msg);
        logIn("doctor01", "");
        // The empty-password message is checked at once with no wait, while the server's refusal
        // below has to be polled.
        assertEquals("请输入密码", error.getText().toString());
        Thread.sleep(600); // the login button takes one tap per half second
        logIn("doctor01", "654321");
        waitUntil("refusal shown", () -> error.getText().toString().equals("用户名或密码错误"));
        assertFalse(TimeProvider.INSTANCE.isLogin());
    }
}
