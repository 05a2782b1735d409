/*
 * Opens the old information tab and waits for the first channel's article list. That channel's
 * newest article is shown as a banner header, so it is left out of the list. The test taps the
 * first non-header row and checks that the information page opens with that article's id. Channel
 * lists live in InformationTypeFragment instances, found through the fragment manager.
 */
package com.tordania.fragment;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.activity.information.InformationInfoActivity;
import com.tordania.fragment.information.InformationTypeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;

/** The old information tab shows the server's channels; the first channel's newest article is its banner, the others open from the list. */
@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void channelArticlesListedAndOpened() throws Exception {
        stub("POST", "reset", null);
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        // A one-element array lets the lambda hand back the list it finds; assigning a plain local
        // variable inside a lambda would not compile.
        ListView[] first = new ListView[1];
        waitUntil("articles of 饮食营养", () -> {
            // The list is looked up on every poll, since the channel fragment and its view appear
            // only after the tab has loaded.
            first[0] = firstChannelList(main);
            return first[0] != null && articles(first[0]) == 1;       // the newest is the banner
        });
        // The first row after the headers is the first listed article, expected to have id 5002.
        tapItem(first[0], ((HeaderViewListAdapter) first[0].getAdapter()).getHeadersCount());
        Intent info = nextStarted(main);
        assertEquals(InformationInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("5002", info.getStringExtra("id"));
    }

    /**
     * Returns the list of the first InformationTypeFragment in fragment-manager order whose view
     * exists, or null if none has a view yet.
     */
    private static ListView firstChannelList(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationTypeFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.xListView);
            }
        }
        return null;
    }

    private static int articles(ListView list) {
        // Counts only the wrapped adapter's rows, leaving out header and footer views; the cast
        // holds only while the list carries headers or footers.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }
}
