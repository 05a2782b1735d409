/*
 * Loads the old home tab while logged out and checks its slides, its article list and two taps.
 * Tapping an article opens the information page with that article's id. Tapping a grid entry that
 * needs login opens the login screen instead. setIsLogin(false) marks the app logged out before
 * the old main screen is built.
 */
package com.tordania.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.activity.information.InformationInfoActivity;
import com.tordania.activity.login.LoginActivity;
import com.tordania.bean.information.InformationListBean;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tab;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;

/** The old home tab: slides and the home articles from the server; an article opens; a login-only entry asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void slidesAndArticlesLoadAndOpen() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
        MainActivity main = oldMain();
        View home = tab(main, HomeFragment.class);
        ViewGroup dots = home.findViewById(R.id.dotLayout);
        ListView articles = home.findViewById(R.id.listView);
        // Both the slide dots and the articles load asynchronously: three dots and five articles
        // are expected.
        waitUntil("home data", () -> dots.getChildCount() == 3 && articles.getAdapter().getCount() == 5);
        InformationListBean.ItemsEntity first = (InformationListBean.ItemsEntity) articles.getAdapter().getItem(0);
        // The first article must be 5006, the newest of channel 101.
        assertEquals("5006", first.getId());                            // the newest of channel 101

        tapItem(articles, 0);
        Intent info = nextStarted(main);
        assertEquals(InformationInfoActivity.class.getName(), info.getComponent().getClassName());
        // The article's id travels as the id string extra.
        assertEquals("5006", info.getStringExtra("id"));

        // Grid position 1 is a login-only entry, so with no login the next started screen is
        // LoginActivity.
        tapItem(home.findViewById(R.id.gridView), 1);                  // 健康评估, logged out
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
