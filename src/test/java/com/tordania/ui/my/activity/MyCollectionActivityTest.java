/*
 * Logs in, opens the main screen and keeps two home articles, then opens the kept list from the My
 * tab, checks its order and deletes one entry. likeAndKeep opens a home article, likes it and taps
 * keep, then waits for the keep count to change. withText searches a view tree depth-first for a
 * text view with exactly the given text. Besides the article rows, the kept list's adapter counts
 * a refresh header and a load-more footer, so two kept articles give four entries and one gives
 * three.
 */
package com.tordania.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordania.R;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.fragment.MyFragment;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The articles I keep, from the My tab: listed newest first, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        // The login flag is cleared so that logIn starts logged out, whatever an earlier test left
        // in the shared config.
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** Opens the home list's article at row, likes and keeps it. */
    private static void likeAndKeep(MainActivity main, int row) throws Exception {
        ListView list = home(main).getView().findViewById(R.id.xListView);
        waitUntil("articles", () -> list.getAdapter().getCount() > 3);
        // 2 + row skips the first two positions of the home list, so row 0 and row 1 open the
        // first two articles.
        list.performItemClick(null, 2 + row, 0);
        InformationInfoActivity info = Robolectric.buildActivity(InformationInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView keeps = info.findViewById(R.id.info_coll_count);
        waitUntil("article", () -> keeps.getText().length() > 0);
        String before = keeps.getText().toString();
        // The like comes first and its toast is awaited before keep is tapped. A change in the
        // keep count is what shows the keep was saved.
        info.findViewById(R.id.like_layout).performClick();
        waitUntil("liked", () -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        info.findViewById(R.id.coll_layout).performClick();
        waitUntil("kept", () -> !before.equals(keeps.getText().toString()));
    }

    /**
     * The root is tested first, then its children in order, recursively. The first match is
     * returned, or null if no text view matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void keptArticlesAreListedAndOneIsDeleted() throws Exception {
        logIn();
        MainActivity main = startMain();
        likeAndKeep(main, 0);   // 早餐怎么吃更健康
        likeAndKeep(main, 1);   // 空腹血糖偏高怎么办

        ViewGroup bottom = main.findViewById(R.id.bottom_view);
        // Child 3 of the bottom bar is the My tab; the idle lets the fragment switch run before
        // the fragments are searched.
        bottom.getChildAt(3).performClick();
        shadowOf(main.getMainLooper()).idle();
        MyFragment my = null;
        // If more than one MyFragment were present, the last one found would be used; if none
        // were, my would stay null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = (MyFragment) f;
            }
        }
        ListView entries = my.getView().findViewById(R.id.listView);
        // Position 2 in the My list opens the kept articles screen, which the intent's target
        // class confirms below.
        entries.performItemClick(null, 2, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCollectionActivity.class.getName(), next.getComponent().getClassName());

        MyCollectionActivity kept = Robolectric.buildActivity(MyCollectionActivity.class, next).setup().get();
        ListView rows = kept.findViewById(R.id.mycollection_lv);
        // refresh header, the two kept articles (the newest first), load-more footer
        waitUntil("kept articles", () -> rows.getAdapter().getCount() == 4);
        // getView builds a fresh row for position 1, the first after the header, which must be the
        // article kept second.
        View newest = rows.getAdapter().getView(1, null, rows);
        assertNotNull(withText(newest, "空腹血糖偏高怎么办"));

        // Tapping that row's delete text removes the article, leaving the header, one article and
        // the footer.
        withText(newest, "删除").performClick();
        waitUntil("deleted", () -> rows.getAdapter().getCount() == 3);
        assertNotNull(withText(rows.getAdapter().getView(1, null, rows), "早餐怎么吃更健康"));

        // the server keeps one: a new visit lists just that one
        MyCollectionActivity again = Robolectric.buildActivity(MyCollectionActivity.class, next).setup().get();
        ListView rowsAgain = again.findViewById(R.id.mycollection_lv);
        waitUntil("kept article", () -> rowsAgain.getAdapter().getCount() == 3);
    }
}
