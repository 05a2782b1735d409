/*
 * Covers the home dashboard: the located city and the city picker, the banner's weight and water
 * pages, the article list, and a guest without location. HomeTabSupport sets the device location,
 * logs in and starts the main screen. Most checks poll, because the tab fills in from asynchronous
 * server answers. viewsWithId gathers every view with an id under a root, because findViewById
 * returns only the first match.
 */
package com.tordania.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.ui.city.activity.CityActivity;
import com.tordania.ui.information.activity.AllInformationActivity;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.adapter.HomeV2AutoPageAdapter;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.deviceAt;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.logIn;
import static com.tordania.HomeTabSupport.startMain;
import static com.tordania.HomeTabSupport.waitForBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard and a glass of water from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Walks the tree depth-first, parent before children, and includes the root itself; returns an
     * empty list when nothing matches.
     */
    static List<View> viewsWithId(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsWithId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    @Test
    public void dashboardShowsCityArticlesAndOpensTheirScreens() throws Exception {
        deviceAt("杭州市");
        logIn();
        MainActivity main = startMain();
        View view = home(main).getView();
        TextView city = view.findViewById(R.id.city_tv);
        waitUntil("city label", () -> "杭州市".equals(city.getText().toString()));

        // the banner's weight page shows my latest weight
        HomeV2AutoPageAdapter banner = (HomeV2AutoPageAdapter) ((ViewPager) view.findViewById(R.id.auto_viewpager))
                .getAdapter();
        // The weight page is read through the banner adapter at position 3, bound into the pager
        // as its parent.
        waitUntil("latest weight", () -> "70.5kg".equals(((TextView) banner.getView(3, null,
                (ViewGroup) view.findViewById(R.id.auto_viewpager)).findViewById(R.id.weight_value_tv)).getText().toString()));

        ListView list = view.findViewById(R.id.xListView);
        // the five newest articles of the home channel, below the refresh header and the dashboard
        waitUntil("articles", () -> list.getAdapter().getCount() == 2 + 5 + 1);
        // Position 2 is the first article row after the two rows above the articles, and it opens
        // the article with id 5006.
        list.performItemClick(null, 2, 0);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5006", article.getExtras().getString("id"));

        view.findViewById(R.id.more_information_layout).performClick();
        assertEquals(AllInformationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        view.findViewById(R.id.city_layout).performClick();
        // The city screen is started for a result, so its intent is reused both to build that
        // screen and to deliver the result back.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        // the city screen offers the located city first; choosing it hands it back to the label
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        ListView rows = cities.findViewById(R.id.city_lv);
        // Row 1 of the city list holds a grid whose first cell has to be the located city.
        waitUntil("located city", () -> "杭州市".equals(((TextView) ((AdapterView<?>) rows.getAdapter()
                .getView(1, null, rows).findViewById(R.id.gridView)).getAdapter().getView(0, null, rows)
                .findViewById(R.id.item_name)).getText().toString()));
        // Clearing the label means the final assertion can only pass if the returned result sets
        // it again.
        city.setText("");
        AdapterView<?> located = rows.getAdapter().getView(1, null, rows).findViewById(R.id.gridView);
        located.performItemClick(null, 0, 0);
        assertTrue(cities.isFinishing());
        // The city screen was built on its own, so its result code and intent are handed to main
        // by hand.
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("杭州市", city.getText().toString());
    }

    @Test
    public void glassOfWaterIsAddedToTheBanner() throws Exception {
        logIn();
        MainActivity main = startMain();
        View pager = home(main).getView().findViewById(R.id.auto_viewpager);
        // the tab loads the banner as it opens; a glass added before that answer came could be
        // overwritten by it
        waitForBanner(main);
        waitUntil("water card", () -> !viewsWithId(pager, R.id.add_image).isEmpty());
        viewsWithId(pager, R.id.add_image).get(0).performClick();

        assertEquals("添加一杯水？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content))
                .getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // the water card, bound from the banner data the upload has the tab reload
        HomeV2AutoPageAdapter banner = (HomeV2AutoPageAdapter) ((ViewPager) pager).getAdapter();
        // The water page at adapter position 0 is polled until it shows the added glass.
        waitUntil("a glass on the water card", () -> "约250ml".equals(((TextView) banner.getView(0, null,
                (ViewGroup) pager).findViewById(R.id.water_about_value_tv)).getText().toString()));
    }

    @Test
    public void guestWithoutLocationPermissionIsToldAndWaterNeedsLogin() throws Exception {
        MainActivity main = startMain();
        View view = home(main).getView();
        TextView city = view.findViewById(R.id.city_tv);
        // Without logIn or deviceAt, locating fails, and both the label and a toast report it.
        waitUntil("location answer", () -> "定位失败".equals(city.getText().toString()));
        assertEquals("定位失败，请确认定位权限是否打开", ShadowToast.getTextOfLatestToast());

        View pager = view.findViewById(R.id.auto_viewpager);
        waitUntil("water card", () -> !viewsWithId(pager, R.id.add_image).isEmpty());
        // A guest tapping the water card is sent to the login screen rather than shown the add
        // dialog.
        viewsWithId(pager, R.id.add_image).get(0).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
