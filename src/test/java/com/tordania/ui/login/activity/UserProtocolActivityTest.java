/*
 * Follows the path from the login screen's action bar to the register form's agreement link. It
 * then checks that the agreement's WebView loaded the bundled HTML asset with JavaScript enabled,
 * and that the asset holds the expected heading text.
 */
package com.tordania.ui.login.activity;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.tapMyRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user agreement linked from the register form, loaded from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolActivityTest {

    @Test
    public void agreementLinkShowsTheBundledAgreement() throws Exception {
        // The path begins at the login screen, so the app is set to logged out first.
        AppConfig.getInstance().setIsLogin(false);
        LoginActivity login = open(LoginActivity.class, tapMyRow(startFromLauncher(), 0));
        ViewGroup actionbar = login.findViewById(R.id.actionbar);
        actionbar.getChildAt(actionbar.getChildCount() - 1).performClick();
        RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        register.findViewById(R.id.regi_user_p_text).performClick();
        UserProtocolActivity protocol = open(UserProtocolActivity.class, shadowOf(register).getNextStartedActivity());

        WebView web = protocol.findViewById(R.id.webView);
        // The WebView shadow records the last URL handed to the view, so no real page rendering is
        // needed.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/protocol/index.html", url);
        // Reading the asset through the activity's own AssetManager, decoded as UTF-8, shows that
        // the loaded file exists and carries the agreement text.
        try (InputStream in = protocol.getAssets().open("protocol/index.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
