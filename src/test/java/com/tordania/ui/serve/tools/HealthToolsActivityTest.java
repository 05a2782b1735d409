/*
 * Starts the health tools web screen with no extras. It checks the page its WebView loads and that
 * a JavaScript interface is registered under clientFunction, the name page scripts use to reach
 * the app.
 */
package com.tordania.ui.serve.tools;

import android.webkit.WebView;

import com.tordania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web health tools open the stand-in's tools page, with the app's bridge for its scripts. */
@RunWith(RobolectricTestRunner.class)
public class HealthToolsActivityTest {

    @Test
    public void opensTheToolsPageWithTheAppBridge() {
        HealthToolsActivity tools = Robolectric.buildActivity(HealthToolsActivity.class).setup().get();
        WebView web = tools.findViewById(R.id.web);
        assertEquals("https://app.example:9001/app/#/health-tools", shadowOf(web).getLastLoadedUrl());
        assertEquals(true, shadowOf(web).getJavascriptInterface("clientFunction") != null);
    }
}
