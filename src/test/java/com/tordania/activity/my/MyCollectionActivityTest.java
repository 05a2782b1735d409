/*
 * Logs in, stubs one favourite for the account, and opens the old My tab's third row. Once the
 * list holds that item plus its header and footer, tapping it must start the article screen with
 * the favourite's content id.
 */
package com.tordania.activity.my;

import android.content.Intent;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.activity.information.InformationInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapItem;
import static com.tordania.OldHomeSupport.tapMyRow;
import static org.junit.Assert.assertEquals;

/** The old My tab's favourites list the account's kept articles; one opens. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void favouritesListedAndOpened() throws Exception {
        login();
        // One favourite row is stubbed for uid 10001, pointing at content 5003.
        stub("POST", "tables/articleFavorites", "{\"uid\":\"10001\",\"contentId\":\"5003\",\"time\":\"2025-03-05 10:00:00\"}");
        MyCollectionActivity favourites = tapMyRow(oldMain(), 2, MyCollectionActivity.class);
        ListView list = favourites.findViewById(R.id.mycollection_lv);
        waitUntil("favourites", () -> list.getAdapter().getCount() == 1 + 2);     // and the list's header and footer
        // Position 0 is the header, so position 1 is the stubbed favourite.
        tapItem(list, 1);
        Intent info = nextStarted(favourites);
        assertEquals(InformationInfoActivity.class.getName(), info.getComponent().getClassName());
        // The content id from the favourite row reaches the article screen as its "id" extra.
        assertEquals("5003", info.getStringExtra("id"));
    }
}
