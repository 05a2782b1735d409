/*
 * Starts the web report portal with no extras and checks the login page it loads. It then calls
 * the JavaScript bridge registered under clientFunction the way page scripts would. getHtmlPath
 * starts a new instance of the same activity, carrying the title given to setPDFUrl as its
 * shareTitle extra. That instance loads the requested page and hands the passed JSON to its own
 * bridge.
 */
package com.tordania.ui.report.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.tordania.R;
import com.tordania.ui.web.CommonJavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The report portal opens on its login page; a page that asks the bridge for another page opens it with its data. */
@RunWith(RobolectricTestRunner.class)
public class QueryReportWebActivityTest {

    @Test
    public void portalOpensTheNextPageWithItsJson() {
        QueryReportWebActivity portal = Robolectric.buildActivity(QueryReportWebActivity.class).setup().get();
        WebView web = portal.findViewById(R.id.web);
        assertEquals("https://api.example:9001/appreports/#/login", shadowOf(web).getLastLoadedUrl());

        CommonJavascriptInterface bridge = (CommonJavascriptInterface) shadowOf(web).getJavascriptInterface("clientFunction");
        // The title passed here is what the intent started by the next call carries as shareTitle.
        bridge.setPDFUrl("体检报告", "2026年度", "https://api.example:9001/integrateapi/v2.0.3/reports/pdf/r1.pdf");
        bridge.getHtmlPath("https://api.example:9001/appreports/#/health-reports", "{\"reportId\":\"r1\"}");
        Intent next = shadowOf(portal).getNextStartedActivity();
        assertEquals(QueryReportWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("体检报告", next.getStringExtra("shareTitle"));

        QueryReportWebActivity reports = Robolectric.buildActivity(QueryReportWebActivity.class, next).setup().get();
        WebView page = reports.findViewById(R.id.web);
        assertEquals("https://api.example:9001/appreports/#/health-reports", shadowOf(page).getLastLoadedUrl());
        assertEquals("{\"reportId\":\"r1\"}", ((CommonJavascriptInterface) shadowOf(page).getJavascriptInterface("clientFunction")).getJson());
    }
}
