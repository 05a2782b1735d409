/*
 * Tests the SMS-code login page on a LoginActivity built in setUp, where the page is added to the
 * content view and committed at once. sendCodeTo types a phone, taps send and idles the main
 * looper. The tests then read the code the stub server issued, watch the send label turn into a
 * count-down, and check both the host's local phone refusal and the server's unknown-account
 * refusal.
 */
package com.tordania.ui.login.fragment;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.smsCode;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SMS-code login page asks the server for a login code for the phone typed; its host, the
 * program's login screen, checks the phone. The page's own host is lost, so it is placed on the
 * login screen here, as its code expects.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginVerificationCodeFragmentTest {

    private LoginVerificationCodeFragment page;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        page = new LoginVerificationCodeFragment();
        // commitNow creates the fragment's view synchronously, which getView in sendCodeTo relies
        // on.
        login.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private void sendCodeTo(String phone) {
        ((EditText) page.getView().findViewById(R.id.login_phone_edit)).setText(phone);
        page.getView().findViewById(R.id.register_send_code_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsALoginCodeToTheAccountsPhone() throws Exception {
        sendCodeTo("13800138000");
        assertNotNull(smsCode("13800138000", "login"));
        TextView send = page.getView().findViewById(R.id.register_send_code_tv);
        // The label only has to leave its initial text; the count-down's value is not checked.
        waitUntil("count-down shown", () -> !"获取验证码".contentEquals(send.getText()));
    }

    @Test
    public void theHostChecksThePhoneAndTheServerKnowsNoSuchAccount() throws Exception {
        // A seven-digit phone is refused at once by the host; the well-formed unknown phone that
        // follows needs polling because its refusal comes from the server.
        sendCodeTo("1380013");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        sendCodeTo("13911112222");
        waitUntil("refused", () -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
