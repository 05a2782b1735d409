/*
 * Logs a member in, switches the main screen to the service tab and checks the embedded WebView:
 * the URL it loads, the ending of its user-agent string, the title callback that feeds the
 * toolbar, and a tel: link turned into a dial intent.
 */
package com.tordania.main.ui.service.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.common.R;
import com.tordania.common.config.ServerConfig;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service tab loads the service mall page under a toolbar that takes the page's title;
 * a phone link opens the dialer. Reached by the main screen's Service tab after the member's log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceWebFragmentTest {

    @Test
    public void serviceMallPageWithItsTitleAndPhoneLinks() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        // Clears any current user before the log-in that follows.
        UserManager.INSTANCE.setCurrentUser(null);
        MainActivity host = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        MainActivityTest.selectTab(host, com.tordania.main.R.id.navigation_service);
        // The tab's fragment is picked by type from the activity's fragments.
        ServiceWebFragment service = (ServiceWebFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServiceWebFragment).findFirst().get();
        // Discards the starts from log-in and tab switching, so the next start read is the dial
        // intent.
        shadowOf(host).clearNextStartedActivities();

        WebView web = service.requireView().findViewById(R.id.web_view);
        // Robolectric's WebView records the last URL passed to it without fetching it.
        assertEquals(ServerConfig.INSTANCE.serviceUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("ddyk-android"));
        // No page actually loads, so the test calls the title callback by hand on the chrome
        // client the fragment installed.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "服务商城");
        TextView title = service.requireView().findViewById(R.id.title);
        assertEquals("服务商城", title.getText().toString());

        // Returning true means the WebView does not load the tel: URL itself; the client starts
        // the dialer instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234"));
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
