/*
 * Checks the app's in-app browser as reached from the login screen. The first test reads the two
 * LinkSpans in the agreement text and clicks the second, then the first. Each click must start a
 * browser for the matching configured URL, and the privacy page must load with its title. The
 * second test starts the browser with an empty title, feeds its WebChromeClient a finished load
 * and a page title, then closes the screen through the JavaScript interface registered as
 * clientFunction.
 */
package com.tordania.common.web;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.common.R;
import com.tordania.common.config.ServerConfig;
import com.tordania.common.widget.LinkSpan;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login page's agreement links open the agreement and the privacy policy in the app's browser. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        // Prepares routing for the current app before the login screen is built.
        AppTestSupport.routeFromCurrentApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView protocol = login.findViewById(com.tordania.user.R.id.tv_protocol);
        LinkSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), LinkSpan.class);
        // Exactly two links: index 0 is the user agreement and index 1 the privacy policy, as the
        // assertions below check.
        assertEquals(2, links.length);

        links[1].onClick(protocol);
        // The browser is started with the page URL as the intent's data.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ServerConfig.INSTANCE.privacyAgreementUrl(), intent.getData().toString());
        // Building the browser from that intent loads the URL into its WebView and sets the screen
        // title.
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.web_view);
        assertEquals(ServerConfig.INSTANCE.privacyAgreementUrl(), shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", browser.getTitle().toString());

        links[0].onClick(protocol);
        assertEquals(ServerConfig.INSTANCE.userAgreementUrl(),
                shadowOf(login).getNextStartedActivity().getData().toString());
    }

    /** A page opened without a title takes the page's own; the page closes its screen through the bridge. */
    @Test
    public void pageTakesItsTitleAndClosesThroughTheBridge() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty title, so the page's own title is used instead.
        WebBrowserActivity.Companion.start(login, ServerConfig.INSTANCE.serviceUrl(), "");
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.web_view);
        assertEquals(ServerConfig.INSTANCE.serviceUrl(), shadowOf(webView).getLastLoadedUrl());
        // Reports the load as complete (100) before the title arrives.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "服务商城");
        assertEquals("服务商城", browser.getTitle().toString());

        ((ClientFunctionBridge) shadowOf(webView).getJavascriptInterface("clientFunction")).finishActivity();
        // Runs pending main-thread work so the bridge's close takes effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }
}
