/*
 * Covers the article module's screens. The first test routes to the tab screen and waits for four
 * channels and the first channel's two articles. It then opens the first article's detail page and
 * checks its title and web page. The second test calls the picture bridge that the detail page
 * exposes to JavaScript, which opens a full-screen picture pager that must keep its position
 * across recreation.
 */
package com.tordania.article.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.tordania.AppTestSupport;
import com.tordania.article.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article channels as tabs, a channel's articles newest first, an article's page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTabActivityTest {

    @Test
    public void channelArticlesOpenTheirPage() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        // Robolectric only records the activity ARouter starts, so the intent is taken from the
        // application shadow and the activity is built from it by hand.
        ARouter.getInstance().build("/article/activity_tab").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArticleTabActivity activity = Robolectric.buildActivity(ArticleTabActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitUntil("the channels", () -> tabs.getTabCount() == 4);
        assertEquals("饮食营养", tabs.getTabAt(0).getText().toString());

        RecyclerView list = activity.findViewById(com.tordania.common.R.id.recycler_view);
        // The list is filled asynchronously after the channels arrive, so the test polls until it
        // holds two articles.
        waitUntil("the first channel's articles", () -> list != null && list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates view holders only once laid out; without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("早餐怎么吃更健康", firstTitle.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail page is keyed by the id extra; the first, newest article carries 5006.
        assertEquals("5006", detail.getStringExtra("id"));
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        waitUntil("the article", () -> title.getText().length() > 0);
        assertEquals("早餐怎么吃更健康", title.getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The web view loads the content page path built from that same id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/discoveryapi/v1/content/5006/page"));
    }

    @Test
    public void pictureTapOpensThePicturesFullScreen() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("id", "5001")).setup().get();
        // The detail page registers a bridge under articleImage; the next statement calls it as
        // the page's script would, with a JSON array of two picture addresses and the tapped index
        // 1.
        WebView web = page.findViewById(R.id.web_view);
        ((ArticleDetailActivity.ImageBridge) shadowOf(web).getJavascriptInterface("articleImage"))
                .open("[\"https://api.example:9000/fileapi/v1/files/a.png\",\"https://api.example:9000/fileapi/v1/files/b.png\"]", 1);
        // Pending main-thread tasks run first, so anything the bridge posted has started the
        // picture screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActivityController<ArticleImageActivity> controller = Robolectric.buildActivity(ArticleImageActivity.class, intent).setup();
        ArticleImageActivity pictures = controller.get();
        ViewPager pager = pictures.findViewById(R.id.view_pager_img);
        // The pager opens on the tapped index, and there is one dot per picture, so two here.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((LinearLayout) pictures.findViewById(R.id.dot_layout)).getChildCount());
        // After recreation, both the page index and the dot count must match the values from
        // before.
        pictures = controller.recreate().get();                              // e.g. a rotation
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.view_pager_img)).getCurrentItem());
        assertEquals(2, ((LinearLayout) pictures.findViewById(R.id.dot_layout)).getChildCount());
    }
}
