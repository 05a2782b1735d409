/*
 * Opens the payment screen for the second chronic assessment, checks its price, picks a payment
 * method and pays. The wait ends on the cancellation toast. The stub's orders table then shows one
 * order with that assessment's fee id, still in the unpaid state.
 */
package com.tordania.ui.assessment.activity;

import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.assessment.fragment.SlowAssessmentV2Fragment;
import com.tordania.util.AppConfig;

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
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static org.junit.Assert.assertEquals;

/** Paying for a paid assessment ends unpaid with the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayAssessActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    public static PayAssessActivity openDiabetesPayment() throws Exception {
        AssessActivity centre = AssessActivityTest.openCentre();
        // The second chronic row is the paid assessment; the first opens the survey directly.
        AssessActivityTest.page(centre, SlowAssessmentV2Fragment.class, 2).performItemClick(null, 2, 0);
        return open(nextStarted(centre));
    }

    @Test
    public void paymentForAnAssessmentEndsUnpaid() throws Exception {
        PayAssessActivity pay = openDiabetesPayment();
        assertEquals("¥9.90", ((TextView) pay.findViewById(R.id.assess_price)).getText().toString());
        // A payment method must be chosen before the pay button is pressed.
        pay.findViewById(R.id.al_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // The wait polls for the cancellation toast that the payment result produces.
        waitUntil("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The first order in the stub's table is the one this test created, since the reset before
        // each test clears it.
        JSONObject order = server("GET", "/_stub/tables/orders", null).getJSONArray("value").getJSONObject(0);
        assertEquals("4201", order.getJSONObject("request").getString("feeId"));
        assertEquals("unpaid", order.getString("state"));
    }
}
