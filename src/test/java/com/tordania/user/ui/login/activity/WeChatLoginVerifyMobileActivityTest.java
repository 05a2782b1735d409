package com.tordania.user.ui.login.activity;

import android.content.Intent;
import android.widget.EditText;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.lastSmsCode;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K6 and K7: a WeChat authorisation not yet tied to a number asks for the number and its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginVerifyMobileActivityTest {

    @Test
    public void firstWeChatLoginVerifiesTheMobileNumber() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // WeChat hands its authorisation back to the login page (the WeChat SDK's answer).
        login.onNewIntent(new Intent().putExtra("auth_code", "auth-k6").putExtra("error_code", 0));
        Intent next = AppTestSupport.nextStarted(login);
        assertEquals(WeChatLoginVerifyMobileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-auth-k6", next.getStringExtra("open_id"));

        WeChatLoginVerifyMobileActivity verify = Robolectric.buildActivity(WeChatLoginVerifyMobileActivity.class, next).setup().get();
        ((EditText) verify.findViewById(R.id.et_phone)).setText("13911110021");
        verify.findViewById(R.id.btn_get_code).performClick();
        waitUntil("code input shown", () -> verify.findViewById(R.id.layout_code).isShown());
        ((EditText) verify.findViewById(R.id.et_code)).setText(lastSmsCode("13911110021", "login"));

        waitUntil("logged in", () -> !TimeProvider.INSTANCE.getToken().isEmpty());
        assertEquals("13911110021", TimeProvider.INSTANCE.getUserInfo().getMobile());
        assertTrue(TimeProvider.INSTANCE.isNewUser());
    }
}
