/*
 * Logs a member in, opens the my tab and checks the assets, name and institution it shows, then
 * follows the to-pay orders entry into OrderWebActivity. setUp stores the institution name on
 * TimeProvider, and the test expects that same name back in tv_institution.
 */
package com.tordania.main.ui.my.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.common.config.ServerConfig;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.main.ui.my.activity.OrderWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The "my" page: the user, their assets at the institution, orders by status. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        TimeProvider.INSTANCE.setInstitutionName("第一社区卫生服务中心");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    /**
     * Reads the text of the view with the given id in main; it throws ClassCastException if that
     * view is not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void myPageShowsTheUserAssetsAndOrders() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        MainActivityTest.selectTab(main, R.id.navigation_my);
        // The assets arrive after the tab opens, so the test waits on the points text. The
        // balance, card count and name below are asserted without waiting and are expected to be
        // filled by then.
        waitUntil("assets", () -> "1280.00".equals(text(main, R.id.tv_accumulate_points)));
        assertEquals("56.50", text(main, R.id.tv_cash_balance));
        assertEquals("2", text(main, R.id.tv_health_card));
        assertEquals("张明", text(main, R.id.tv_user_name));
        assertEquals("第一社区卫生服务中心", text(main, R.id.tv_institution));

        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_order_pay).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderWebActivity.class.getName(), orders.getComponent().getClassName());
        // -1 is the fallback when the extra is missing, so an intent with no status fails this
        // check instead of matching a default.
        assertEquals(MyFragment.ORDER_TO_PAY, orders.getIntExtra(OrderWebActivity.ORDER_STATUS_KEY, -1));
        OrderWebActivity page = Robolectric.buildActivity(OrderWebActivity.class, orders).setup().get();
        // The status travels as an extra, while the WebView loads ServerConfig's order URL; the
        // WebView shadow records the last URL it was given.
        assertEquals(ServerConfig.INSTANCE.getOrderUrl(), shadowOf((WebView) page.findViewById(com.tordania.common.R.id.web_view)).getLastLoadedUrl());
    }
}
