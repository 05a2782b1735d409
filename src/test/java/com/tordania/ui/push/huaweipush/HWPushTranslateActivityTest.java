/*
 * Covers the push entry into the app's web screen, and how that screen handles its action bar and
 * script bridge. A push link carries its message as JSON in the data query parameter. The manifest
 * resolves that link to HWPushTranslateActivity, which starts CommonWebActivity with the url from
 * the message's extJson and then finishes. The other two tests start CommonWebActivity directly
 * with a url extra and check the bar and the bridge against that url.
 */
package com.tordania.ui.push.huaweipush;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.tordania.R;
import com.tordania.ui.web.CommonJavascriptInterface;
import com.tordania.ui.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The DD push path: a tapped Huawei notification's link opens the message's page in the common web screen. */
@RunWith(RobolectricTestRunner.class)
public class HWPushTranslateActivityTest {

    @Test
    public void tappedNotificationOpensTheMessagePage() {
        String json = "{\"extJson\":{\"url\":\"https://app.example:9001/app/#/help-feedback\"}}";
        // Uri.encode keeps the JSON's quotes and braces intact inside the query parameter, and
        // setPackage limits resolution to this app.
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("tintinhealthpush://com.tordania.android.huawei.push/notification?data="
                + Uri.encode(json))).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the manifest's filter takes the push link
        assertEquals(HWPushTranslateActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(tap, 0).activityInfo.name);
        HWPushTranslateActivity trampoline = Robolectric.buildActivity(HWPushTranslateActivity.class, tap).setup().get();
        // The trampoline must finish once it has handed off, leaving only the web screen.
        assertTrue(trampoline.isFinishing());

        Intent open = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), open.getComponent().getClassName());
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, open).setup().get();
        // The web screen must load exactly the url carried by the push and show its action bar.
        assertEquals("https://app.example:9001/app/#/help-feedback", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.actionbar).getVisibility());
    }

    @Test
    public void aPageLinkWithoutTheBarFlagHidesTheBar() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://app.example:9001/app/#/health-tools");
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, open).setup().get();
        // A page url without navbar=true hides the bar. The same screen rebuilt with navbar=true
        // in its query shows it.
        assertEquals(View.GONE, web.findViewById(R.id.actionbar).getVisibility());
        open.putExtra("url", "https://policy.example:9001/app/#/privacy-policy?navbar=true");
        web = Robolectric.buildActivity(CommonWebActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, web.findViewById(R.id.actionbar).getVisibility());
    }

    @Test
    public void theAppBridgeIsKeptFromOtherSites() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://app.example:9001/app/#/health-tools");
        WebView web = Robolectric.buildActivity(CommonWebActivity.class, open).setup().get().findViewById(R.id.web);
        // The bridge is registered under CLIENT_FUNCTION while the page is the app's own.
        assertNotNull(shadowOf(web).getJavascriptInterface(CommonJavascriptInterface.CLIENT_FUNCTION));
        // Navigating to another host through the screen's WebViewClient must remove the bridge. A
        // screen opened straight on that host must not register it at all.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.test/");
        assertNull(shadowOf(web).getJavascriptInterface(CommonJavascriptInterface.CLIENT_FUNCTION));
        web = Robolectric.buildActivity(CommonWebActivity.class, open.putExtra("url", "https://elsewhere.test/")).setup().get().findViewById(R.id.web);
        assertNull(shadowOf(web).getJavascriptInterface(CommonJavascriptInterface.CLIENT_FUNCTION));
    }
}
