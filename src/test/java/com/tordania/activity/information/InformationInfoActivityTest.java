/*
 * Logs in, waits for the old home tab's article list, opens its first article and checks the title
 * the server sends. It then taps the like and favourite controls, waits for the counts shown to
 * change, and opens a row from the related list, checking that the new article screen gets that
 * row's id.
 */
package com.tordania.activity.information;

import android.widget.ListView;
import android.widget.TextView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.bean.information.InformationListBean;
import com.tordania.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tab;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;

/** In the old copy, a home article opens with the server's content; a like and a favourite are kept and counted; a 相关推荐 row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class InformationInfoActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void articleLikedKeptAndRecommends() throws Exception {
        // The login comes before the old home is opened, so the home tab and article screen load
        // as the logged-in account.
        login();
        MainActivity main = oldMain();
        ListView articles = tab(main, HomeFragment.class).findViewById(R.id.listView);
        // The article list must hold exactly five rows before the first one is tapped.
        waitUntil("home articles", () -> articles.getAdapter().getCount() == 5);
        tapItem(articles, 0);
        InformationInfoActivity info = open(main, InformationInfoActivity.class);
        TextView title = info.findViewById(R.id.info_name);
        TextView likes = info.findViewById(R.id.info_like_count);
        TextView keeps = info.findViewById(R.id.info_coll_count);
        waitUntil("article", () -> "早餐怎么吃更健康".contentEquals(title.getText()));

        info.findViewById(R.id.like_layout).performClick();
        // Each wait compares the whole count text, number and label, as the screen shows it after
        // one tap.
        waitUntil("liked", () -> "261赞".contentEquals(likes.getText()));
        info.findViewById(R.id.coll_layout).performClick();
        waitUntil("kept", () -> "111收藏".contentEquals(keeps.getText()));

        ListView related = info.findViewById(R.id.listView);
        // The related list must have two rows, and both it and the info_rele view must be visible,
        // before a row is tapped.
        waitUntil("相关推荐", () -> related.getAdapter().getCount() == 2 && related.isShown() && info.findViewById(R.id.info_rele).isShown());
        // The id is read from the adapter before the tap, then compared with the "id" extra of the
        // article screen the tap opened.
        String id = ((InformationListBean.ItemsEntity) related.getAdapter().getItem(1)).getId();
        tapItem(related, 1);
        assertEquals(id, open(info, InformationInfoActivity.class).getIntent().getStringExtra("id"));
    }
}
