/*
 * Drives the article screen opened from the home list. openFirstHomeArticle starts the main
 * screen, clicks a row of the home list and builds InformationInfoActivity from the intent that
 * click started, then waits until the title is filled. One test logs in first and then likes,
 * keeps, un-keeps and shares the article, checking the count and toast after each round trip. The
 * other test stays a guest and expects the like to send it to login. setUp and tearDown both make
 * the same reset stub call, and setUp also marks the app logged out, so each test starts as a
 * guest unless it logs in itself.
 */
package com.tordania.ui.information.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.logIn;
import static com.tordania.HomeTabSupport.startMain;
import static com.tordania.HomeTabSupport.tapRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading an article from the home list, liking, keeping and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class InformationInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        // Clearing the login flag matters for the guest test, which relies on no session being
        // left over from an earlier test.
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** Opens the home list's first article (5006, the newest of the home channel). */
    static InformationInfoActivity openFirstHomeArticle() throws Exception {
        MainActivity main = startMain();
        ListView list = home(main).getView().findViewById(R.id.xListView);
        // Position 2 is only clicked once the adapter holds more than three entries, so that
        // position is filled.
        waitUntil("articles", () -> list.getAdapter().getCount() > 3);
        list.performItemClick(null, 2, 0);
        // The click only records the started intent; building the activity from that intent is
        // what runs the article screen.
        InformationInfoActivity info = Robolectric.buildActivity(InformationInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView title = info.findViewById(R.id.info_name);
        // The title is filled asynchronously, so the test waits for non-empty text before any
        // assertion reads the screen.
        waitUntil("article", () -> title.getText().length() > 0);
        return info;
    }

    private static String text(InformationInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void likeKeepAndShareAnArticle() throws Exception {
        logIn();
        InformationInfoActivity info = openFirstHomeArticle();
        assertEquals("早餐怎么吃更健康", text(info, R.id.info_name));
        assertEquals("https://api.example:9000/discoveryapi/v1/content/5006/page",
                shadowOf((WebView) info.findViewById(R.id.info_content)).getLastLoadedUrl());
        ListView related = info.findViewById(R.id.listView);
        // Related articles load on their own; the list must be visible and must hold exactly two
        // entries.
        waitUntil("related articles", () -> related.getVisibility() == View.VISIBLE && related.getCount() == 2);

        info.findViewById(R.id.like_layout).performClick();
        // Liking moves the count from 260, which the guest test sees unchanged, to 261 once the
        // answer arrives; the toast is read after the count changes, so it is the like's own
        // toast.
        waitUntil("like counted", () -> "261赞".equals(text(info, R.id.info_like_count)));
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.coll_layout).performClick();
        // Keeping toggles: this first click raises 110 to 111, and the second click below brings
        // it back to 110, each with its own toast.
        waitUntil("kept", () -> "111收藏".equals(text(info, R.id.info_coll_count)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.coll_layout).performClick();
        waitUntil("no longer kept", () -> "110收藏".equals(text(info, R.id.info_coll_count)));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());

        // tapRight on the action bar starts a chooser that wraps a send intent; its text ends with
        // the same page URL the web view loaded for 5006.
        tapRight(info.findViewById(R.id.actionbar));
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://api.example:9000/discoveryapi/v1/content/5006/page"));
    }

    @Test
    public void guestWhoLikesIsSentToLogin() throws Exception {
        InformationInfoActivity info = openFirstHomeArticle();
        info.findViewById(R.id.info_like_btn).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The next started activity must be login, and the count stays at 260 because the guest's
        // like never counted.
        assertEquals("260赞", text(info, R.id.info_like_count));
    }
}
