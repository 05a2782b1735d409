package com.tordania.main.ui.service.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.article.activity.ArticleTabActivity;
import com.tordania.common.R;
import com.tordania.common.config.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * K27: the service tab loads the service mall page under a toolbar that takes the page's title;
 * a phone link opens the dialer. Hosted in a Hilt screen until the newest main screen joins.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceWebFragmentTest {

    @Test
    public void serviceMallPageWithItsTitleAndPhoneLinks() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        ArticleTabActivity host = Robolectric.buildActivity(ArticleTabActivity.class).setup().get();
        ServiceWebFragment service = ServiceWebFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, service).commitNow();

        WebView web = service.requireView().findViewById(R.id.web_view);
        assertEquals(ServerConfig.INSTANCE.serviceUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("ddyk-android"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "服务商城");
        TextView title = service.requireView().findViewById(R.id.title);
        assertEquals("服务商城", title.getText().toString());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234"));
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
