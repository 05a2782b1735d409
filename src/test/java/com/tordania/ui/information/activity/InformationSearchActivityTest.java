/*
 * Exercises article search reached from the channel screen. openSearch goes from the main screen
 * through 更多 to AllInformationActivity, taps the right side of its InformationFragment's title
 * bar, and builds the search activity from the intent that tap started. One test types a character
 * to narrow the suggestion list, picks a word, and follows it into the result list and on to an
 * article. The other checks that searching with an empty keyword starts nothing, and that a
 * keyword with no matches ends on the empty-result state.
 */
package com.tordania.ui.information.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tordania.R;
import com.tordania.ui.information.fragment.InformationFragment;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.frameState;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.startMain;
import static com.tordania.HomeTabSupport.tapRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Searching articles from the channel screen: suggestions, results, an empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class InformationSearchActivityTest {

    private static InformationSearchActivity openSearch() throws Exception {
        MainActivity main = startMain();
        home(main).getView().findViewById(R.id.more_information_layout).performClick();
        AllInformationActivity all = Robolectric.buildActivity(AllInformationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationFragment) {
                // The fragment is found by type among the host's fragments; the intent its
                // title-bar tap starts is then read from the host activity.
                tapRight(f.getView().findViewById(R.id.title_bar));
            }
        }
        Intent next = shadowOf(all).getNextStartedActivity();
        return Robolectric.buildActivity(InformationSearchActivity.class, next).setup().get();
    }

    @Test
    public void suggestionsThenResultsThenAnArticle() throws Exception {
        InformationSearchActivity search = openSearch();
        ListView suggestions = search.findViewById(R.id.search_lisView);
        // before typing: every search word the server keeps (with the list's header and footer)
        waitUntil("all search words", () -> suggestions.getAdapter().getCount() == 8 + 2);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("血");
        // Typing 血 narrows the list to four words, again plus the header and footer, so the count
        // drops from 10 to 6.
        waitUntil("words with 血", () -> suggestions.getAdapter().getCount() == 4 + 2);

        // The header takes position 0, so the four words sit at positions 1 to 4, and position 4
        // is the last of them.
        suggestions.performItemClick(null, 4, 0);   // 空腹血糖
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("空腹血糖", next.getStringExtra("search"));
        InformationSearchResultActivity results = Robolectric.buildActivity(InformationSearchResultActivity.class, next)
                .setup().get();
        ListView found = results.findViewById(R.id.xListView);
        // One article plus the list's two extra entries gives 3; position 1 is that article, and
        // its id 5005 goes into the started intent.
        waitUntil("one article", () -> found.getAdapter().getCount() == 1 + 2);
        found.performItemClick(null, 1, 0);
        assertEquals("5005", shadowOf(results).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void emptyKeywordOpensNothingAndAnUnknownOneFindsNothing() throws Exception {
        InformationSearchActivity search = openSearch();
        EditText edit = search.findViewById(R.id.search_edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action on an empty field must start no activity, so getNextStartedActivity
        // returns null.
        assertNull(shadowOf(search).getNextStartedActivity());

        edit.setText("感冒");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        InformationSearchResultActivity results = Robolectric.buildActivity(InformationSearchResultActivity.class, next)
                .setup().get();
        // The search for 感冒 must end in frameState 2, the state this wait labels the empty result.
        waitUntil("empty result", () -> frameState(results.getWindow().getDecorView()) == 2);
    }
}
