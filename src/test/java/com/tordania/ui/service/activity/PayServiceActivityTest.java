/*
 * Buys the health-management service from the main screen's service entry while the stubbed
 * healthManager record is unpaid, so the entry starts the payment screen. After the two packages
 * load, the al_layout option is paid and its cancel toast is awaited. The server's orders table
 * must then hold exactly one unpaid order for 299.00. The wx_layout option fails at once with the
 * missing-client toast.
 */
package com.tordania.ui.service.activity;

import android.widget.GridView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.login;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static com.tordania.ReportTestSupport.startProgram;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Buying the health-management service ends unpaid, with the app's own messages. */
@RunWith(RobolectricTestRunner.class)
public class PayServiceActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    @Test
    public void unpaidPlanOffersPackagesAndPaymentEndsUnpaid() throws Exception {
        // a plan made from the person's assessment, not yet paid for
        stub("POST", "tables/healthManager", "{\"peopleId\":\"20001\",\"state\":2,\"isClosed\":0,\"payState\":0,"
                + "\"start\":\"\",\"finish\":\"\",\"abort\":7}");
        // The record is stubbed before login and start, so it is in place when the service entry
        // is tapped.
        login("13800138000", "123456");
        MainActivity main = startProgram();
        main.findViewById(R.id.service_layout).performClick();
        PayServiceActivity pay = open(nextStarted(main));
        GridView packages = pay.findViewById(R.id.gv);
        waitUntil("packages", () -> packages.getAdapter().getCount() == 2);

        pay.findViewById(R.id.al_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // The payment answer arrives asynchronously; a cancel must leave the screen open, which
        // isFinishing checks.
        waitUntil("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // The server exposes its orders table through a GET. One row shows that the single pay tap
        // created a single order, whose request carries the amount 299.00.
        JSONArray orders = server("GET", "/_stub/tables/orders", null).getJSONArray("value");
        assertEquals(1, orders.length());
        JSONObject order = orders.getJSONObject(0);
        assertEquals("unpaid", order.getString("state"));
        assertEquals("299.00", order.getJSONObject("request").getString("money"));

        pay.findViewById(R.id.wx_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // No wait is needed here: the test expects the toast as soon as the tap returns.
        assertEquals("微信客户端未安装，请确认", ShadowToast.getTextOfLatestToast());
    }
}
