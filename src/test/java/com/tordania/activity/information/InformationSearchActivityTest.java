/*
 * Opens the search screen from the old home tab's search bar and drives it through the keyboard's
 * search action. An empty field must start nothing, while a keyword opens the result screen, whose
 * list must end up with one matching article.
 */
package com.tordania.activity.information;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The old home's search bar: an empty keyword opens nothing, a keyword lists the matching articles. */
@RunWith(RobolectricTestRunner.class)
public class InformationSearchActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void keywordListsMatchingArticles() throws Exception {
        // The "reset" stub is sent before the old home is opened, so the search starts from that
        // state.
        stub("POST", "reset", null);
        MainActivity main = oldMain();
        tab(main, HomeFragment.class).findViewById(R.id.search_layout).performClick();
        InformationSearchActivity search = open(main, InformationSearchActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the field still empty, the search action must not start any activity.
        assertNull(shadowOf(search).peekNextStartedActivity());

        edit.setText("血压");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        InformationSearchResultActivity result = open(search, InformationSearchResultActivity.class);
        ListView list = result.findViewById(R.id.xListView);
        // The result list wraps its adapter with header and footer views, so the count is taken
        // from the wrapped adapter to leave those views out.
        waitUntil("results", () -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
    }
}
