package com.tordania.common.web;

import android.content.Intent;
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
import static org.robolectric.Shadows.shadowOf;

/** K9: the login page's agreement links open the agreement and the privacy policy in the app's browser. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView protocol = login.findViewById(com.tordania.user.R.id.tv_protocol);
        LinkSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), LinkSpan.class);
        assertEquals(2, links.length);

        links[1].onClick(protocol);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ServerConfig.INSTANCE.privacyAgreementUrl(), intent.getData().toString());
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.web_view);
        assertEquals(ServerConfig.INSTANCE.privacyAgreementUrl(), shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", browser.getTitle().toString());

        links[0].onClick(protocol);
        assertEquals(ServerConfig.INSTANCE.userAgreementUrl(),
                shadowOf(login).getNextStartedActivity().getData().toString());
    }
}
