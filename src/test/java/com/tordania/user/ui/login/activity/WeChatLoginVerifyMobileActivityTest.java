/*
 * Drives a first WeChat log-in through the app's screens under Robolectric. A successful SendAuth
 * response handed to WXEntryActivity starts LoginActivity, and on that intent LoginActivity opens
 * WeChatLoginVerifyMobileActivity carrying an open_id. The test then types a number, requests a
 * code, enters the SMS code the test support recorded for that number and purpose, and waits until
 * TimeProvider holds a token, the number and the new-user flag. Each screen is built from the
 * intent the previous one started, so the steps only work in this order.
 */
package com.tordania.user.ui.login.activity;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.lastSmsCode;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A WeChat authorisation not yet tied to a number asks for the number and its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginVerifyMobileActivityTest {

    @Test
    public void firstWeChatLoginVerifiesTheMobileNumber() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // WeChat's answer to the log-in request reaches the app's WeChat entry, which hands it to the login page.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-k6";
        // An errCode of 0 is the WeChat SDK's success code; any other value would be a failed or
        // cancelled authorisation.
        resp.errCode = 0;
        entry.onResp(resp);
        Intent answer = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), answer.getComponent().getClassName());
        // Robolectric only records started intents and does not deliver them, so the already-built
        // login activity is handed the intent by hand.
        login.onNewIntent(answer);
        Intent next = AppTestSupport.nextStarted(login);
        assertEquals(WeChatLoginVerifyMobileActivity.class.getName(), next.getComponent().getClassName());
        // The expected open_id is the auth code set above with a wx- prefix, so changing resp.code
        // means changing this value too.
        assertEquals("wx-auth-k6", next.getStringExtra("open_id"));

        WeChatLoginVerifyMobileActivity verify = Robolectric.buildActivity(WeChatLoginVerifyMobileActivity.class, next).setup().get();
        ((EditText) verify.findViewById(R.id.et_phone)).setText("13911110021");
        verify.findViewById(R.id.btn_get_code).performClick();
        // Polled rather than asserted, because the code field becomes visible asynchronously after
        // the code request.
        waitUntil("code input shown", () -> verify.findViewById(R.id.layout_code).isShown());
        ((EditText) verify.findViewById(R.id.et_code)).setText(lastSmsCode("13911110021", "login"));

        // Nothing is clicked after the code is typed, so entering the code alone is expected to
        // complete the log-in.
        waitUntil("logged in", () -> !TimeProvider.INSTANCE.getToken().isEmpty());
        assertEquals("13911110021", TimeProvider.INSTANCE.getUserInfo().getMobile());
        assertTrue(TimeProvider.INSTANCE.isNewUser());
    }
}
