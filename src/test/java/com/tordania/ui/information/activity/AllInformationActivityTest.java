package com.tordania.ui.information.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.ui.information.fragment.InformationFragment;
import com.tordania.ui.main.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Articles by channel from the home tab's 更多, a finger on a row opening one, and choosing the channels shown. */
@RunWith(RobolectricTestRunner.class)
public class AllInformationActivityTest {

    private AllInformationActivity all;
    private InformationFragment channels;

    /** Opens 更多 from the home tab and waits for the first channel's articles. */
    private ListView firstChannel() throws Exception {
        MainActivity main = startMain();
        home(main).getView().findViewById(R.id.more_information_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        all = Robolectric.buildActivity(AllInformationActivity.class, next).setup().get();
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationFragment) {
                channels = (InformationFragment) f;
            }
        }
        ViewPager pages = channels.getView().findViewById(R.id.content_viewPager);
        // the four channels under the server's article parent channel
        waitUntil("channels", () -> pages.getAdapter().getCount() == 4);
        Fragment first = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        ListView articles = first.getView().findViewById(R.id.xListView);
        // 饮食营养: the newer of its two articles in the banner, the other one a row (with the
        // refresh header, the banner header and the footer)
        waitUntil("articles of the first channel", () -> articles.getAdapter().getCount() == 1 + 3);
        // nothing lies over the articles: the list is the last view its frame draws
        android.view.ViewGroup frame = (android.view.ViewGroup) articles.getParent();
        assertSame(articles, frame.getChildAt(frame.getChildCount() - 1));
        return articles;
    }

    @Test
    public void channelsShowTheirArticlesAndAtLeastOneStaysChosen() throws Exception {
        firstChannel();
        View view = channels.getView();
        ViewPager pages = view.findViewById(R.id.content_viewPager);
        view.findViewById(R.id.add_info).performClick();
        GridView grid = view.findViewById(R.id.gridView);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 0);
        grid.performItemClick(null, 2, 0);
        grid.performItemClick(null, 3, 0);
        assertEquals("选择不能小于1个哦！", ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.save_text).performClick();
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void aFingerOnAnArticleRowOpensTheArticle() throws Exception {
        ListView articles = firstChannel();
        // the article row sits under the refresh header and the banner header
        View row = articles.getChildAt(2 - articles.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        articles.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        articles.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent open = shadowOf(all).getNextStartedActivity();
        assertEquals(InformationInfoActivity.class.getName(), open.getComponent().getClassName());
    }
}
