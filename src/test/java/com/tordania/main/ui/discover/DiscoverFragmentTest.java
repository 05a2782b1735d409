/*
 * Logs a member in, selects the Discover tab and finds the DiscoverFragment among the main
 * screen's fragments. It checks there are two tabs, that the pager takes no swipes, and that page
 * 0 is the article tab fragment with four channels. Selecting tab 1 must move the pager to a
 * resumed circle fragment. page() looks up pager children by the tag f plus position, which is how
 * ViewPager2's FragmentStateAdapter names fragments when item ids equal positions.
 */
package com.tordania.main.ui.discover;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordania.AppTestSupport;
import com.tordania.article.fragment.ArticleTabFragment;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.main.ui.member.fragment.CircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Discover holds the health headlines (the article tabs by their route) and the member circle;
 * only a tab tap changes the page. Reached by the main screen's Discover tab after the member's log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void headlinesThenMemberCircle() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        MainActivityTest.selectTab(main, R.id.navigation_discover);
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoverFragment).findFirst().get();

        TabLayout tabs = discover.requireView().findViewById(R.id.tab_layout);
        ViewPager2 pager = discover.requireView().findViewById(R.id.view_pager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("健康头条", tabs.getTabAt(0).getText().toString());
        // With user input off, swiping cannot change the page; only a tab selection moves the
        // pager.
        assertFalse(pager.isUserInputEnabled());
        // Pager pages are created after layout, so page 0 is polled for.
        waitUntil("the headlines page", () -> page(discover, 0) instanceof ArticleTabFragment);
        TabLayout channels = page(discover, 0).requireView().findViewById(com.tordania.article.R.id.tab_layout);
        waitUntil("the article channels", () -> channels.getTabCount() == 4);

        tabs.getTabAt(1).select();
        waitUntil("the member circle", () -> page(discover, 1) instanceof CircleFragment);
        assertEquals(1, pager.getCurrentItem());
        // isResumed shows the selected page is the active one in the lifecycle, not just created.
        assertTrue(page(discover, 1).isResumed());
    }

    private static Fragment page(DiscoverFragment discover, int position) {
        // Returns null until the page at that position has been created.
        return discover.getChildFragmentManager().findFragmentByTag("f" + position);
    }
}
