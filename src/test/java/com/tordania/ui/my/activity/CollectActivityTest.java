/*
 * Before each test the stub server is reset, one favourite row for article 5001 is posted to it,
 * and the account logs in. The test waits for the kept list to fill, taps its row at position 1
 * and builds the article screen from the intent that tap started. Once the title shows, it checks
 * the web view's address for that article, taps like, and expects the count to rise by one and the
 * server to hold one thumb row.
 */
package com.tordania.ui.my.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.serve.information.activity.InformationDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The information copies: my kept articles open in the article screen, where a like reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        // The favourite is seeded before login, so the list's first load already finds it.
        stub("POST", "tables/articleFavorites", "{\"uid\":\"10001\",\"contentId\":\"5001\",\"time\":\"2026-12-01 08:00:00\"}");
        logInAs("13800138000", "123456");
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    @Test
    public void keptArticleOpensAndTakesALike() throws Exception {
        CollectActivity kept = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ListView list = kept.findViewById(R.id.collect_lv);
        waitUntil("kept article listed", () -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // populateItems lays out the list's children, so getChildAt(1) returns a real row view for
        // the click.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(kept).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), open.getComponent().getClassName());

        InformationDetailActivity article = Robolectric.buildActivity(InformationDetailActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.information_detail_title_tv);
        waitUntil("article shown", () -> "体检前需要注意什么".contentEquals(title.getText()));
        assertEquals("https://api.example:9000/discoveryapi/v1/content/5001/page",
                shadowOf((WebView) article.findViewById(R.id.information_detail_webview)).getLastLoadedUrl());
        TextView likes = article.findViewById(R.id.information_detail_like_number_tv);
        String before = likes.getText().toString();
        article.findViewById(R.id.information_like_layout).performClick();
        // Idling the main looper runs the work queued by the click before the counter is polled.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("like counted", () -> !before.contentEquals(likes.getText()));
        // Both texts are parsed as integers, so the like must raise the count by exactly one; for
        // example, 7 becomes 8.
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));
        // The server's thumb table must hold exactly one row, the like just sent.
        assertEquals(1, table("articleThumbs").length());
    }
}
